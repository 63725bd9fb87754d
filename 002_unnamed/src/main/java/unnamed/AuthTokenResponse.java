/*
 * Holds three strings, each bound to a JSON key through JsonKey.
 */
package unnamed;

public class AuthTokenResponse {
    @JsonKey("token")
    String token;
    @JsonKey("secret")
    String secret;
    @JsonKey("token_type")
    String tokenType;
}
