package unnamed;

public class TokenResponse {
    @JsonKey("access_token")
    String accessToken;
    @JsonKey("expires_in")
    Long expiresIn;
    @JsonKey("refresh_token")
    String refreshToken;
}
