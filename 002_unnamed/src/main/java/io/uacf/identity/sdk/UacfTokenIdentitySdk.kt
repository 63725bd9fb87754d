/*
 * The getCached methods return nullable strings and declare no exception. The current and refresh
 * calls declare UacfApiException, and all of them except getCurrentUserToken promise a non-null
 * result.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.sdk.model.UacfAuthToken

/**
 * The client and user access tokens: cached, current (fetched when needed) and refreshed.
 */
interface UacfTokenIdentitySdk {
    fun clearCurrentClientToken()

    fun getCachedClientToken(): String?

    fun getCachedRefreshToken(): String?

    fun getCachedUserToken(): String?

    @Throws(UacfApiException::class)
    fun getCurrentClientToken(): String

    @Throws(UacfApiException::class)
    fun getCurrentUserToken(): String?

    @Throws(UacfApiException::class)
    fun getUserTokenFromUAAccessTokenWithoutStoring(accessToken: String): UacfAuthToken

    /**
     * Returns a nullable Boolean, so callers must handle null apart from true and false.
     */
    fun hasUserTokenExpired(): Boolean?

    @Throws(UacfApiException::class)
    fun refreshClientToken(): String

    @Throws(UacfApiException::class)
    fun refreshUserToken(): String
}
