/*
 * Manages the signed-in user's profile for one app id. Most calls first check the calling thread,
 * get a token from tokenRequestHandler, build a new UserNetworkOperator for the request and write
 * the returned User to the cache with cacheUser. Reads use the cached user first and go to the
 * network only when a user token exists. Social link changes end in a full refresh, which needs a
 * cached user id, so they depend on an earlier login or fetch having cached the user.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.networkOperators.UserNetworkOperator
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.cacheUser
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.clientServerKeyRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.tokenRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.validateCallerThread

internal class UserRequestHandler(
    private val networkOperatorParams: NetworkOperatorParams,
    private val appId: UacfAppId
) {

    fun updateUser(context: Context, patchUserInfo: PatchUserInfo): User {
        validateCallerThread()
        // A missing user token means there is no session, so this throws before any network call
        // is made.
        val userToken = tokenRequestHandler.getUserToken(context) ?:
            throw UacfApiException(
                "invalid_user_token",
                "User token is not valid"
            )

        val user = UserNetworkOperator(context, networkOperatorParams).updateUser(patchUserInfo, userToken)
        // Caching the server's copy keeps getCachedUser and refreshCurrentUser in step with the
        // update.
        cacheUser(context, appId, user)
        return user
    }

    fun fetchAndCacheUser(context: Context, token: String): User? {
        validateCallerThread()
        // The user id comes from decodeUserId, not from the token argument, and both are passed to
        // fetchCurrentUser.
        val userId = clientServerKeyRequestHandler.decodeUserId(context)
        val user = UserNetworkOperator(context, networkOperatorParams).fetchCurrentUser(userId, token)
        cacheUser(context, appId, user)
        return user
    }

    fun findUserByEmailAddress(context: Context, emailAddress: String): User? {
        validateCallerThread()

        // The lookup is wrapped as a UacfCall so handle401Or403ForClientTokenCall can run it;
        // getClientToken is called inside execute, so each run reads the client token again.
        return RequestHandlerFactory.handle401Or403ForClientTokenCall(context, appId, object : RequestHandlerFactory.UacfCall<User> {
            override fun execute(): User? {
                val users = UserNetworkOperator(
                    context,
                    networkOperatorParams
                ).findUserByEmail(emailAddress, tokenRequestHandler.getClientToken(context, false))

                // With zero matches the result is null and with one match it is that user; a list
                // of 2 users throws multiple_user_accounts_for_single_email_and_domain.
                return when {
                    users.isEmpty() -> null
                    users.size > 1 -> throw UacfApiException(
                        "multiple_user_accounts_for_single_email_and_domain",
                        "User has multiple accounts for given email address and domain"
                    )
                    else -> users[0]
                }
            }
        })
    }

    fun getCachedUser(context: Context): User? {
        // This only reads the cache, so there is no caller-thread check here.
        return CacheRequestHandler.getCachedUser(context, appId)
    }

    fun getCurrentUser(context: Context): User? {
        validateCallerThread()

        // The cached copy wins. On a cache miss with no user token the result is null; otherwise
        // the user is fetched and cached.
        return getCachedUser(context) ?: tokenRequestHandler.getUserToken(context)?.let { liveToken ->
            fetchAndCacheUser(context, liveToken)
        }
    }

    fun refreshCurrentUser(context: Context): User {
        validateCallerThread()
        val id = CacheRequestHandler.getCachedUser(context, appId)?.userId
        val liveToken = tokenRequestHandler.getUserToken(context)

        // Both values are checked before the network call, and a missing id is reported first even
        // when the token is also missing, so the !! casts below cannot fail.
        when {
            id == null -> throw UacfApiException("failed_to_refresh_user", "User id cannot be null")
            liveToken == null -> throw UacfApiException("failed_to_refresh_user", "User token cannot be empty")
        }

        val user = UserNetworkOperator(context, networkOperatorParams).fetchCurrentUser(id!!, liveToken!!)

        cacheUser(context, appId, user)
        return user
    }

    fun addSocialMediaLink(context: Context, socialMediaParams: SocialMediaParams): User? {
        validateCallerThread()
        val userToken = tokenRequestHandler.getUserToken(context) ?:
            throw UacfApiException(
                "invalid_user_token",
                "User token is not valid"
            )
        UserNetworkOperator(context, networkOperatorParams).addSocialMediaLink(socialMediaParams, userToken)
        // Returns the refreshed user rather than the link response. With no cached user id this
        // throws failed_to_refresh_user after the link has already been added on the server.
        return refreshCurrentUser(context)
    }

    fun removeSocialMediaLink(context: Context, socialMediaParams: SocialMediaParams): User? {
        validateCallerThread()
        val userToken = tokenRequestHandler.getUserToken(context) ?:
            throw UacfApiException(
                "invalid_user_token",
                "User token is not valid"
            )
        UserNetworkOperator(context, networkOperatorParams).removeSocialMediaLink(socialMediaParams, userToken)
        // Same refresh as addSocialMediaLink, so it has the same need for a cached user id.
        return refreshCurrentUser(context)
    }
}
