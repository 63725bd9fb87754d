/*
 * A Gson-mapped token payload: the JSON keys in the annotations bind to the access token, expiry
 * and refresh token fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("access_token")
    String accessToken;
    @SerializedName("expires_in")
    Long expiresIn;
    @SerializedName("refresh_token")
    String refreshToken;
}
