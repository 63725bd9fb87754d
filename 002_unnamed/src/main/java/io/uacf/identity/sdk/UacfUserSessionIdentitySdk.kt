/*
 * Each sign-in method returns a non-null String and declares UacfApiException, while logout alone
 * returns nothing and declares none. The three v2LoginAndCreateAccountIfNeeded overloads take the
 * same inputs as the three V1 sign-ins: a username and password, a social network's provider, app
 * id and token, or another app's access token.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider

/**
 * Signing in (by app credentials, social media or another app's token) and out; each sign-in
 * answers with the user's access token.
 */
interface UacfUserSessionIdentitySdk {
    @Throws(UacfApiException::class)
    fun loginWithAccessTokenFromOtherUAApp(accessToken: String): String

    @Throws(UacfApiException::class)
    fun loginWithAppCredentials(username: String, password: String): String

    @Throws(UacfApiException::class)
    fun loginWithSocialMediaCredentials(socialNetworkProvider: UacfSocialNetworkProvider, socialNetworkAppId: String, socialNetworkAccessToken: String): String

    @Throws(UacfApiException::class)
    fun v2LoginAndCreateAccountIfNeeded(username: String, password: String): String

    @Throws(UacfApiException::class)
    fun v2LoginAndCreateAccountIfNeeded(socialNetworkProvider: UacfSocialNetworkProvider, socialNetworkAppId: String, socialNetworkAccessToken: String): String

    @Throws(UacfApiException::class)
    fun v2LoginAndCreateAccountIfNeeded(accessToken: String): String

    fun logout()
}
