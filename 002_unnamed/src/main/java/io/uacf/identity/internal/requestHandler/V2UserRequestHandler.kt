/*
 * Creates, updates and reads the v2 user profile for one app id. Registration posts with the
 * client token and maps failures to registration error codes. It then logs in through
 * userSessionRequestHandler with isV2 true and cacheUser false, and caches the new user itself.
 * Updates need a user token. Reads use the cached V2User first and fetch only when a user token
 * exists. Each request builds a new V2UserNetworkOperator and stores its result with cacheV2User.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.v2.FacebookRegistrationRequest
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import io.uacf.identity.internal.networkOperators.V2UserNetworkOperator
import io.uacf.identity.internal.requestHandler.CacheRequestHandler.cacheV2User
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.clientServerKeyRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.tokenRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.userSessionRequestHandler
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory.validateCallerThread

internal class V2UserRequestHandler(
    private val networkOperatorParams: NetworkOperatorParams,
    private val appId: UacfAppId
) {

    fun createV2User(context: Context, v2PostEcommUser: V2PostEcommUserInfo): V2User {
        validateCallerThread()
        val newUser: V2User
        try {
            newUser = V2UserNetworkOperator(
                context,
                networkOperatorParams
            ).createV2User(v2PostEcommUser, tokenRequestHandler.getClientToken(context, false))
        } catch (e: UacfApiException) {
            // A 409 status becomes user_registration_unsuccessful_account_exists, and any other
            // UacfApiException becomes user_registration_unsuccessful. The server message is kept
            // in both cases, but the status code is not carried over.
            if (e.statusCode == 409) throw UacfApiException(
                "user_registration_unsuccessful_account_exists",
                e.message
            )
            throw UacfApiException("user_registration_unsuccessful", e.message)
        }

        // Logs in with the email and password just registered so that a user token gets cached. It
        // reads the first email entry, so emails must be non-empty and that entry's email
        // non-null, or this throws.
        userSessionRequestHandler.loginWithAppCredentials(
            context,
            v2PostEcommUser.emails[0].email!!,
            v2PostEcommUser.user.password,
            true,
            false
        )
        // The created user is cached here because the login above ran with cacheUser false. If the
        // login throws, the account exists on the server but nothing is cached.
        cacheV2User(context, appId, newUser)
        return newUser
    }

    fun createV2FacebookUser(context: Context, socialMediaParams: SocialMediaParams): V2User {
        validateCallerThread()
        val newUser: V2User
        try {
            // Same flow as createV2User, except the request body is built from the social media
            // params through FacebookRegistrationRequest.
            newUser = V2UserNetworkOperator(
                context,
                networkOperatorParams
            ).createV2User(
                FacebookRegistrationRequest(socialMediaParams),
                tokenRequestHandler.getClientToken(context, false)
            )
        } catch (e: UacfApiException) {
            if (e.statusCode == 409) throw UacfApiException(
                "user_registration_unsuccessful_account_exists",
                e.message
            )
            throw UacfApiException("user_registration_unsuccessful", e.message)
        }

        // Logs in with the same social credentials that were used to register, again with isV2
        // true and without fetching the user.
        userSessionRequestHandler.loginWithSocialMediaCredentials(
            context,
            socialMediaParams,
            true,
            false
        )
        cacheV2User(context, appId, newUser)
        return newUser
    }

    fun updateV2User(context: Context, patchUser: V2PatchUser): V2User {
        validateCallerThread()
        // A missing user token means there is no session, so this throws before any network call
        // is made.
        val userToken = tokenRequestHandler.getUserToken(context) ?:
            throw UacfApiException(
                "invalid_user_token",
                "User token is not valid"
            )

        val updatedUser = V2UserNetworkOperator(context, networkOperatorParams).updateV2User(patchUser, userToken)
        cacheV2User(context, appId, updatedUser)
        return updatedUser
    }

    fun fetchAndCacheV2User(context: Context, token: String): V2User? {
        validateCallerThread()
        // The id comes from decodeUserId while the token is the caller's argument; both are passed
        // to fetchCurrentV2User.
        val userId = clientServerKeyRequestHandler.decodeUserId(context)
        val user = V2UserNetworkOperator(context, networkOperatorParams).fetchCurrentV2User(userId, token)
        cacheV2User(context, appId, user)
        return user
    }

    fun getCachedV2User(context: Context): V2User? {
        return CacheRequestHandler.getCachedV2User(context, appId)
    }

    fun getCurrentV2User(context: Context): V2User? {
        validateCallerThread()

        // The cached copy wins. On a cache miss with no user token the result is null; otherwise
        // the user is fetched and cached.
        return getCachedV2User(context) ?: tokenRequestHandler.getUserToken(context)?.let { liveToken ->
            fetchAndCacheV2User(context, liveToken)
        }
    }

    fun refreshCurrentV2User(context: Context): V2User {
        validateCallerThread()
        val id = CacheRequestHandler.getCachedV2User(context, appId)?.userId
        val liveToken = tokenRequestHandler.getUserToken(context)

        // A missing cached id is reported before a missing token, and both checks run before the
        // network call, so the !! casts below cannot fail.
        when {
            id == null -> throw UacfApiException("failed_to_refresh_user", "User id cannot be null")
            liveToken == null -> throw UacfApiException("failed_to_refresh_user", "User token cannot be empty")
        }

        val user = V2UserNetworkOperator(context, networkOperatorParams).fetchCurrentV2User(id!!, liveToken!!)
        cacheV2User(context, appId, user)
        return user
    }
}
