/*
 * Obtains, caches and refreshes OAuth client and user tokens for one app id, and builds signed JWT
 * credentials for the token endpoints. The credential builders put claims into a JWTClaimsSet and
 * sign it with client keys from the client-server key handler. getClientToken and refreshUserToken
 * read a token from CacheRequestHandler and choose a refresh mode from how close it is to expiry.
 * They then fetch a new token synchronously, start a background fetch and return the cached token,
 * or just return the cached token. User-token network calls first get a client token through
 * getClientToken and run inside RequestHandlerFactory.handle401Or403ForClientTokenCall.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.nimbusds.jwt.JWTClaimsSet
import com.fennora.core.util.Ln

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.networkOperators.TokenNetworkOperator
import io.uacf.identity.internal.util.JWTUtility
import io.uacf.identity.sdk.model.UacfAuthToken

internal class TokenRequestHandler(
        private val networkOperatorParams: NetworkOperatorParams,
        private val appId: UacfAppId
) {

    companion object {

        /**
         * Both thresholds are passed to accessTokenWillExpireWithin. This one is smaller than
         * EXPIRATION_THRESHOLD_SOONISH, so a token inside it is also inside the soonish window,
         * and the when blocks must test it first.
         */
        const val EXPIRATION_THRESHOLD_IMMINENT = 60000
        const val EXPIRATION_THRESHOLD_SOONISH = 300000

    }

    //generating jwt signed credentials
    private fun generateCredentialsFromClaimSet(claimSet: JWTClaimsSet, clientKeyInfo: ClientKeyInfo): String {
        // Any failure while encoding, of any type, surfaces as UacfApiException with code
        // failed_to_create_jwt_credentials and the cause's message.
        try {
            return JWTUtility.encode(claimSet, clientKeyInfo.key)
        } catch (e: Exception) {
            throw UacfApiException("failed_to_create_jwt_credentials", e.message)
        }
    }

    fun generateJWTCredentials(context: Context, username: String, password: String): String {
        val claimSet = JWTClaimsSet.Builder()
                .claim("username", username)
                .claim("password", password)
                .build()
        // Client keys are resolved on every call before signing; a failure here propagates
        // unwrapped, because only the encode step is wrapped.
        val clientKeyInfo = RequestHandlerFactory.clientServerKeyRequestHandler.fetchAndCacheClientKeys(context)
        return generateCredentialsFromClaimSet(claimSet, clientKeyInfo)
    }

    fun generateJWTCredentialsFromAccessToken(context: Context, accessToken: String): String {
        val claimSet = JWTClaimsSet.Builder()
                .claim("source_token", accessToken)
                .build()
        val clientKeyInfo = RequestHandlerFactory.clientServerKeyRequestHandler.fetchAndCacheClientKeys(context)
        return generateCredentialsFromClaimSet(claimSet, clientKeyInfo)
    }

    fun generateJWTCredentialsFromSocialMediaCredentials(context: Context, socialMediaParams: SocialMediaParams): String {
        val claimSet = JWTClaimsSet.Builder()
                .claim("uacf_social_appid", socialMediaParams.socialNetworkAppId)
                .claim("uacf_social_provider", socialMediaParams.socialNetworkProvider.toString())
                .claim("uacf_social_oauthtoken", socialMediaParams.socialNetworkAccessToken)
                .build()
        val clientKeyInfo = RequestHandlerFactory.clientServerKeyRequestHandler.fetchAndCacheClientKeys(context)
        return generateCredentialsFromClaimSet(claimSet, clientKeyInfo)
    }

    @Synchronized
    fun getClientToken(context: Context, forceRefresh: Boolean): OAuthTokenInfo {
        // Runs before any cache or network access.
        RequestHandlerFactory.validateCallerThread()
        val tokenNetworkOperator = TokenNetworkOperator(context, networkOperatorParams)
        val tokenCache = CacheRequestHandler
        var clientToken = tokenCache.getCachedClientToken(context, appId)

        // decide whether the token is refreshed synchronously, in the background, or not at all
        var refreshSynchronous = false
        // If both flags end up set, refreshImmediate wins in the try below: the refresh goes to
        // the background and the cached token is returned.
        var refreshImmediate = false
        var tolerateRefreshFailure = false
        // Error code for the final throw. Every branch except clientToken == null overwrites it,
        // so only that branch keeps this default.
        var invalidError = "invalid_client_token_after_initial_refresh"
        val expiresIn = (clientToken?.timeUntilExpirationInSeconds ?: 0).toLong() // for logging only

        when {
            forceRefresh -> {
                invalidError = "invalid_client_token_after_explicit_refresh"
                refreshSynchronous = true
            }
            // With nothing cached there is nothing to return in the meantime, so the fetch must be
            // synchronous.
            clientToken == null -> refreshSynchronous = true
            // On the main thread an expired token is refreshed in the background and the expired
            // token is still returned. On any other thread the refresh runs synchronously.
            clientToken.hasAccessTokenExpired() -> {
                invalidError = "invalid_client_token_after_refresh"
                refreshImmediate = RequestHandlerFactory.isCurrentThreadMainThread
                refreshSynchronous = true
            }
            // Same as the expired case, except that a failed synchronous refresh counts as
            // tolerable.
            clientToken.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_IMMINENT) -> {
                invalidError = "invalid_client_token_after_implicit_refresh"
                refreshImmediate = RequestHandlerFactory.isCurrentThreadMainThread
                refreshSynchronous = true
                tolerateRefreshFailure = true
            }
            // Example: a token that is outside EXPIRATION_THRESHOLD_IMMINENT but inside
            // EXPIRATION_THRESHOLD_SOONISH gets a background refresh and is returned unchanged.
            clientToken.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_SOONISH) -> {
                invalidError = "invalid_client_token_after_implicit_refresh"
                refreshImmediate = true
            }
            else -> {
                invalidError = "invalid_client_token_before_refresh"
            }
        }

        try {
            if (refreshImmediate) {
                // Failures in the background block are only logged and never reach the outer
                // catch.
                RequestHandlerFactory.async {
                    try {
                        Ln.i("Proactive client token refresh, expiry in $expiresIn milliseconds")
                        val newClientToken = tokenNetworkOperator.fetchClientToken()
                        tokenCache.cacheClientToken(context, newClientToken, appId)
                    } catch (e: UacfApiException) {
                        Ln.e(e)
                    }
                }
            } else if (refreshSynchronous) {
                Ln.i("Synchronous client token refresh, expiry in $expiresIn milliseconds")
                // clientToken is reassigned only after fetchClientToken returns, so inside the
                // catch it still holds the cached token unless caching the new one failed.
                clientToken = tokenNetworkOperator.fetchClientToken()
                tokenCache.cacheClientToken(context, clientToken, appId)
            }
            if (clientToken != null) {
                return clientToken
            }
        } catch(e: UacfApiException) {
            Ln.e(e)
            // rethrow unless the failed refresh was for a token that is still valid
            val tolerated = clientToken?.run { tolerateRefreshFailure && !isExpired } ?: tolerateRefreshFailure
            if (!tolerated) {
                throw e
            }
        }
        // Reached after a tolerated failure. The logged exception is replaced by this one rather
        // than swallowed, so the caller still gets an error.
        throw UacfApiException(invalidError, "Client token is not valid")
    }

    @Throws(UacfApiException::class)
    fun getUserToken(context: Context): String? {
        // Returns null without any network call when nothing is cached. Otherwise it delegates to
        // refreshUserToken, which may refresh and throws if no usable token results.
        var userToken = CacheRequestHandler.getCachedUserToken(context, appId)
        if (userToken != null) {
            return refreshUserToken(false, context)
        } else {
            return null
        }
    }

    fun getUserTokenFromAuthCode(context: Context, jwtString: String, autoCreateAccountLink: Boolean = false): OAuthTokenInfo {
        RequestHandlerFactory.validateCallerThread()
        val tokenNetworkOperator = TokenNetworkOperator(context, networkOperatorParams)
        // The authorization code is fetched once, outside the wrapped call. Only the client-token
        // lookup and the code exchange run inside it.
        val authCode = tokenNetworkOperator.fetchAuthorizationCode(jwtString)
        return RequestHandlerFactory.handle401Or403ForClientTokenCall(context, appId, object : RequestHandlerFactory.UacfCall<OAuthTokenInfo> {
            override fun execute(): OAuthTokenInfo {
                // The client token is looked up inside execute() rather than captured beforehand,
                // so each run of the call uses whatever getClientToken currently returns.
                val clientToken = getClientToken(context = context, forceRefresh = false)
                return TokenNetworkOperator(context, networkOperatorParams).fetchUserToken(authCode, clientToken, autoCreateAccountLink)
            }
        })
    }

    /**
     * Nothing in this path writes the exchanged token to CacheRequestHandler; only its access and
     * refresh tokens are returned.
     */
    fun getUserTokenFromUAAcessTokenWithoutStoring(context: Context, accessToken: String): UacfAuthToken {
        RequestHandlerFactory.validateCallerThread()
        val jwtForUserToken = generateJWTCredentialsFromAccessToken(context, accessToken)
        val authToken = getUserTokenFromAuthCode(context, jwtForUserToken, false)
        return UacfAuthToken(accessToken = authToken.accessToken, refreshToken = authToken.refreshToken)
    }

    @Synchronized
    @Throws(UacfApiException::class)
    fun refreshUserToken(forceRefresh: Boolean, context: Context): String {
        RequestHandlerFactory.validateCallerThread()
        val tokenNetworkOperator = TokenNetworkOperator(context, networkOperatorParams)
        val tokenCache = CacheRequestHandler
        // This is a var so that the synchronous branch can replace it with the refreshed token
        // before its accessToken is returned.
        var userToken = tokenCache.getCachedUserToken(context, appId)
        val clientToken = tokenCache.getCachedClientToken(context, appId)
        val expiresIn = (userToken?.timeUntilExpirationInSeconds ?: 0).toLong() // for logging only
        var invalidError: String = "invalid_user_token_before_refresh"

        var refreshSynchronous = false
        var refreshImmediate = false
        var tolerateRefreshFailure = false

        // With no cached user token the method goes straight to the final throw with
        // invalid_user_token_before_refresh.
        if (userToken != null) {
            // This runs before the when, so a client-token failure propagates even when the user
            // token needs no refresh. After that, the value is used only for the tolerance check
            // in the catch.
            val currentClientToken = clientToken ?: getClientToken(context, false)
            when {
                forceRefresh -> {
                    invalidError = "invalid_user_token_after_explicit_refresh"
                    refreshSynchronous = true
                }
                // As in getClientToken, on the main thread an expired user token is returned while
                // the refresh runs in the background.
                userToken.hasAccessTokenExpired() -> {
                    invalidError = "invalid_user_token_after_refresh"
                    refreshImmediate = RequestHandlerFactory.isCurrentThreadMainThread
                    refreshSynchronous = true
                }
                userToken.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_IMMINENT) -> {
                    invalidError = "invalid_user_token_after_implicit_refresh"
                    refreshImmediate = RequestHandlerFactory.isCurrentThreadMainThread
                    refreshSynchronous = true
                    // Whether the failure is tolerated depends on the client token's expiry, not
                    // the user token's.
                    tolerateRefreshFailure = true
                }
                userToken.accessTokenWillExpireWithin(EXPIRATION_THRESHOLD_SOONISH) -> {
                    invalidError = "invalid_user_token_before_refresh"
                    refreshImmediate = true
                }
                else -> {
                    invalidError = "invalid_user_token_before_refresh"
                }
            }

            try {
                if (refreshImmediate) {
                    RequestHandlerFactory.async {
                        try {
                            Ln.i("Proactively refresh user token, expiry in $expiresIn milliseconds")
                            val newUserToken = handle401or403ForUserTokenRefresh(userToken, context, tokenNetworkOperator)
                            tokenCache.cacheUserToken(context, newUserToken, appId)
                        } catch (e: UacfApiException) {
                            Ln.e(e)
                        }
                    }
                } else if (refreshSynchronous) {
                    Ln.i("Synchronous user token refresh, expiry in $expiresIn milliseconds")
                    userToken = handle401or403ForUserTokenRefresh(userToken, context, tokenNetworkOperator)
                    // The refreshed token is cached before its access token is returned, so later
                    // calls read it from CacheRequestHandler.
                    tokenCache.cacheUserToken(context, userToken, appId)
                }
                return userToken.accessToken
            } catch (e: UacfApiException) {
                Ln.e(e)
                // rethrow unless the failed refresh was tolerable and the client token is still valid
                if (!(tolerateRefreshFailure && !currentClientToken.isExpired)) {
                    throw e
                }
            }
        }
        // Also reached after a tolerated refresh failure, which surfaces as this error instead of
        // the original one.
        throw UacfApiException(invalidError, "User token is not valid")
    }

    @Throws(UacfApiException::class)
    private fun handle401or403ForUserTokenRefresh(cachedUserToken: OAuthTokenInfo?, context: Context, tokenNetworkOperator: TokenNetworkOperator): OAuthTokenInfo {
        return RequestHandlerFactory.handle401Or403ForClientTokenCall(context, appId, object : RequestHandlerFactory.UacfCall<OAuthTokenInfo> {
            override fun execute(): OAuthTokenInfo {
                val clientToken = getClientToken(context = context, forceRefresh = false)
                // The cast requires a non-null token; both callers pass the userToken that was
                // already checked for null.
                return tokenNetworkOperator.refreshUserToken(cachedUserToken as OAuthTokenInfo, clientToken)
            }
        })
    }

    fun clearClientToken(context: Context) {
        CacheRequestHandler.clearCachedClientToken(context, appId)
    }

    fun getCachedClientToken(context: Context): String? {
        // Returns the cached access token without checking its expiry.
        return CacheRequestHandler.getCachedClientToken(context, appId)?.accessToken
    }

    fun getCachedUserToken(context: Context): OAuthTokenInfo? {
        return CacheRequestHandler.getCachedUserToken(context, appId)
    }

    fun hasUserTokenExpired(context: Context): Boolean? {
        // Returns null when no user token is cached, so callers can tell that case apart from
        // false.
        return CacheRequestHandler.getCachedUserToken(context, appId)?.isExpired
    }

}
