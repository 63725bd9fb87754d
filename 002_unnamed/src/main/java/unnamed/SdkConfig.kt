package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Representation of the User Login data received from the authorization server
 */
class SdkConfig {
    @SerializedName("access_token")
    @Expose
    private var _accessToken: String? = null
    @SerializedName("refresh_token")
    @Expose
    private var _refreshToken: String? = null
    /**
     * Seconds; getExpiresAt multiplies it by 1000.
     */
    @SerializedName("expires_in")
    @Expose
    private var expiresIn: Int? = null

    @SerializedName("id_token")
    @Expose
    var idToken: String? = null

    @SerializedName("token_type")
    @Expose
    private var tokenType: String? = null

    @SerializedName("start_time")
    @Expose
    private var startTime = Calendar.getInstance().timeInMillis


    /**
     * Method to check if access token is expiring within given Interval
     *
     * @param timeFromExpiryInMilliseconds
     */
    fun isExpiringWithin(timeFromExpiryInMilliseconds: Int): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        // Example: startTime 1,000,000 and expires_in 3600 give 4,600,000; with a 60,000 ms margin
        // this is true from 4,540,001 on.
        return currentTime > getExpiresAt() - timeFromExpiryInMilliseconds
    }

    /**
     *
     * Access token needed to perform user Identity management operations with the Identity API server
     *
     * throw exception if access token is null or empty
     */
    val accessToken: String
        get() {
            // Null and empty are rejected alike; the caller gets a non-empty string or a
            // FetchException.
            if (_accessToken == null || _accessToken!!.isEmpty()) {
                throw FetchException("invalid_server_response", "Server sent null or empty access token")
            }
            return _accessToken!!
        }


    /**
     * Calculates expiry date of the access token
     */
    fun getExpiresAt(): Long {
        // A missing expires_in counts as zero, so the token expires at startTime.
        val expiresAt = expiresIn
        return (startTime
                + (if (expiresAt == null) 0 else expiresAt) * 1000L)
    }

    /**
     *  Refresh token needed to retrieve a new access token.
     *
     *  throw exception if refresh token is null or empty
     */
    val refreshToken: String
        get() {
            if (_refreshToken == null || _refreshToken!!.isEmpty()) {
                throw FetchException("invalid_server_response", "Server sent null or empty refresh token")
            }
            return _refreshToken!!
        }
}
