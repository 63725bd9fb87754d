/*
 * Loads and changes the signed-in user through an IdentityApiConsumer that each call builds from
 * the context and networkOperatorParams, and keeps fetched users in AuthCache under appId. Every
 * method except getCachedUser first calls RequestHandlers.assertNotMainThread, so callers must run
 * them off the main thread. fetchUser and refreshUser store the user they receive in the cache,
 * and getUser2 uses the cache first before it falls back to a fetch.
 */
package unnamed

import android.content.Context
import io.uacf.identity.internal.api.IdentityApiConsumer

class UserRequestHandler(
    private val networkOperatorParams: ApiConfig,
    private val appId: ApiKey
) {

    fun fetchUser(context: Context, userToken: String): User {
        RequestHandlers.assertNotMainThread()

        val consumerFactory = ConsumerFactoryImpl(context, networkOperatorParams)

        // The user id comes from the client/server key handler rather than from the cache, while
        // the token is the one the caller passes; getUser asks for a fresh copy with traits.
        val id = RequestHandlers.getClientServerKeyRequestHandler().getUserId(context)
        val consumer: IdentityApiConsumer = consumerFactory.createConsumer(userToken)
        val userReturn = consumer.getUser(id, fresh = true, withTrait = true)
        val user = userReturn.unwrap()
        AuthCache.store(context, appId, user)
        return user
    }

    fun fetchUserWithLock(context: Context, userToken: String): User {
        RequestHandlers.assertNotMainThread()

        return RequestHandlers.executeWithReauth(context, appId, FetchUserBlock(context, this, userToken))
    }

    fun getCachedUser(context: Context): User? = AuthCache.getUser(context, appId)

    fun getUser2(context: Context): User? {
        RequestHandlers.assertNotMainThread()

        // A cached user is returned without any request. Otherwise a stored token leads to
        // fetchUser, and with no token the result is null.
        return AuthCache.getUser(context, appId) ?: run {
            val token = RequestHandlers.getTokenRequestHandler().getToken(context)
            token?.let {
                fetchUser(context, it)
            }
        }
    }


    fun refreshUser(context: Context): User {
        RequestHandlers.assertNotMainThread()

        val currentUserId = AuthCache.getUser(context, appId)?.id

        val userToken = RequestHandlers.getTokenRequestHandler().getToken(context)

        // The id check runs first, so when there is neither a cached user nor a token, the error
        // reports the null id.
        return when {
            currentUserId == null -> {
                throw FetchException(
                    errorCode = "failed_to_refresh_user",
                    errorMessage = "User id cannot be null"
                )
            }

            userToken == null -> {
                throw FetchException(
                    errorCode = "failed_to_refresh_user",
                    errorMessage = "User token cannot be empty"
                )
            }

            else -> {
                val consumer: IdentityApiConsumer = ConsumerFactoryImpl(context, networkOperatorParams)
                    .createConsumer(userToken)

                val userReturn = consumer.getUser(
                    userId = currentUserId,
                    fresh = true,
                    withTrait = true
                )
                val user = userReturn.unwrap()
                AuthCache.store(context, appId, user)
                user
            }
        }
    }

    @Throws(FetchException::class)
    fun updateUser(context: Context, userUpdate: UserUpdate): User {
        RequestHandlers.assertNotMainThread()

        val userToken = RequestHandlers.getTokenRequestHandler().getToken(context)
            ?: throw FetchException(errorCode = "invalid_user_token", errorMessage = "User token is not valid")

        val consumer: IdentityApiConsumer = ConsumerFactoryImpl(context, networkOperatorParams)
            .createConsumer(userToken)

        // The target id comes from userUpdate.identity, and the updated user is returned without
        // being written to AuthCache, unlike the results of fetchUser and refreshUser.
        val updatedUser = consumer.updateUser(
            userId = userUpdate.identity.id,
            user = userUpdate,
            withTrait = true
        ).unwrap()

        return updatedUser
    }

}
