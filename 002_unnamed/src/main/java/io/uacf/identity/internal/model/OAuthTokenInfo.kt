/*
 * Gson model of a token response that also works out expiry from a stored start time. The
 * accessToken and refreshToken getters throw a UacfApiException on null or empty values, and every
 * expiry check compares the current clock with startTime plus expiresIn seconds.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fennora.identity.sdk.model.UacfApiException
import java.util.Calendar

/**
 * Holds information about an OAuth access token.
 */
class OAuthTokenInfo {

    @Expose
    @SerializedName("access_token")
    private var _accessToken: String? = null

    @Expose
    @SerializedName("refresh_token")
    private var _refreshToken: String? = null

    @Expose
    @SerializedName("expires_in")
    internal var expiresIn: Int? = null

    @Expose
    @SerializedName("id_token")
    var idToken: String? = null

    @Expose
    @SerializedName("token_type")
    var tokenType: String? = null
        private set

    /**
     * Set to the current clock when the object is built, and Gson overwrites it when the JSON
     * carries start_time.
     */
    @Expose
    @SerializedName("start_time")
    internal var startTime = Calendar.getInstance().timeInMillis

    val accessToken: String
        get() {
            val accessToken = _accessToken
            if (accessToken == null || accessToken.isEmpty()) {
                throw UacfApiException("invalid_server_response", "Server sent null or empty access token")
            }
            return accessToken
        }

    val refreshToken: String
        get() {
            val refreshToken = _refreshToken
            if (refreshToken == null || refreshToken.isEmpty()) {
                throw UacfApiException("invalid_server_response", "Server sent null or empty refresh token")
            }
            return refreshToken
        }

    /**
     * @return the time until the access token will expire in seconds.
     */
    val timeUntilExpirationInSeconds: Long
        get() = (expirationTimeInMillis - Calendar.getInstance().timeInMillis) / 1000

    val expirationTimeInMillis: Long
        get() = startTime + (expiresIn ?: 0) * 1000L

    fun accessTokenWillExpireWithin(millis: Int): Boolean {
        // The comparison is strict, so with millis 0 this is true only after the expiry time,
        // while hasAccessTokenExpired is already true at that exact millisecond.
        return Calendar.getInstance().timeInMillis > expirationTimeInMillis - millis
    }

    fun hasAccessTokenExpired(): Boolean {
        return Calendar.getInstance().timeInMillis >= expirationTimeInMillis
    }

    val isExpired: Boolean
        get() = accessTokenWillExpireWithin(0)
}
