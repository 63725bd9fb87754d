/*
 * Signs a user in for one app id. Credentials are turned into a JWT string by tokenRequestHandler,
 * and login trades that string for an OAuth user token. login makes sure a client token is cached
 * first, caches the user token, and can fetch and cache the profile through the v1 or v2 user
 * handler, chosen by isV2. Each login returns the access token string, and logout clears all
 * cached data for the app id.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.cacheClientToken
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.cacheUserToken
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.clearAllCache
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.clearCachedClientToken
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.getCachedClientToken
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.tokenRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.userRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.v2UserRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.validateCallerThread

internal class UserSessionRequestHandler(
    private val appId: UacfAppId
) {

    fun loginWithAppCredentials(
        context: Context,
        username: String,
        password: String,
        isV2: Boolean = false,
        cacheUser: Boolean = true
    ): String {
        validateCallerThread()

        val jwtString = tokenRequestHandler.generateJWTCredentials(context, username, password)
        return login(context, appId, jwtString, isV2, cacheUser)
    }

    fun loginWithSocialMediaCredentials(
        context: Context,
        socialMediaParams: SocialMediaParams,
        isV2: Boolean = false,
        cacheUser: Boolean = true
    ): String {
        validateCallerThread()
        val jwtString = tokenRequestHandler.generateJWTCredentialsFromSocialMediaCredentials(context, socialMediaParams)
        return login(context, appId, jwtString, isV2, cacheUser)
    }

    /**
     * Unlike the other logins, this one skips the caller-thread check, and cacheUser keeps its
     * default of true.
     */
    fun loginWithAccessTokenFromOtherUAApp(context: Context, accessToken: String, isV2: Boolean = false): String {
        val jwtString = tokenRequestHandler.generateJWTCredentialsFromAccessToken(context, accessToken)
        return login(context, appId, jwtString, isV2)
    }

    fun logout(context: Context) {
        clearAllCache(context, appId)
    }

    private fun login(
        context: Context,
        appId: UacfAppId,
        jwtString: String,
        isV2: Boolean = false,
        cacheUser: Boolean = true
    ): String {
        // Declared lateinit because it is assigned inside the try block; the catch rethrows, so it
        // is always set by the time it is read below.
        lateinit var userToken: OAuthTokenInfo
        //check if we need to get client token from the server
        if (getCachedClientToken(context, appId) == null) {
            cacheClientToken(context, tokenRequestHandler.getClientToken(context, false), appId)
        }
        try {
            userToken = tokenRequestHandler.getUserTokenFromAuthCode(context, jwtString, isV2)
            cacheUserToken(context, userToken, appId)
        } catch (e: UacfApiException) {
            // If the token exchange fails, the cached client token is dropped too, so the next
            // login fetches a new one; the same exception is then rethrown.
            clearCachedClientToken(context, appId)
            throw e
        }

        // Registration in V2UserRequestHandler passes false here because it caches the created
        // user itself.
        if (cacheUser) {
            if (isV2) {
                v2UserRequestHandler.fetchAndCacheV2User(context, userToken.accessToken)
            } else {
                userRequestHandler.fetchAndCacheUser(context, userToken.accessToken)
            }
        }

        // The access token is returned even when cacheUser is false.
        return userToken.accessToken
    }
}
