/*
 * Sends a verification email and changes the email address for the cached user of one app scope.
 * Both operations refuse to run on the main thread, load the profile through getCachedUser, get a
 * user token, and call the identity API. The API response is then unwrapped, and a missing token,
 * user or user id surfaces as HttpException. Only changeEmail writes anything back to the cache.
 */
package unnamed

import android.content.Context

class AccountEmailManager(
    private val networkOperatorParams: ApiConfig,
    private val appId: CacheScope
) {

    @Throws(HttpException::class)
    fun sendVerificationEmail(context: Context) {
        RequestHandlers.assertNotMainThread()
        val cachedUser = getCachedUser(context)
        val userToken = RequestHandlers.getTokenRequestHandler().getUserToken(context)
            ?: throw HttpException("invalid_user_token", "User token is not valid")
        val sendVerificationRequestBody = SendVerificationRequestBody(appId.name)
        ResponseUnwrapper.unwrap(
            IdentityApiProvider(context, networkOperatorParams).getApi(userToken).sendVerificationEmail(
                cachedUser.userId!!,
                sendVerificationRequestBody
            )
        )
    }

    @Throws(HttpException::class)
    fun changeEmail(context: Context, email: String) {
        RequestHandlers.assertNotMainThread()
        val cachedUser = getCachedUser(context)
        val userToken = RequestHandlers.getTokenRequestHandler().getUserToken(context)
            ?: throw HttpException("invalid_user_token", "User token is not valid")
        val changeEmailRequestBody = ChangeEmailRequestBody(appId.name, email)
        cachedUser.profileEmailContainer = ResponseUnwrapper.unwrap(
            IdentityApiProvider(context, networkOperatorParams).getApi(userToken).changeEmail(
                cachedUser.userId!!,
                changeEmailRequestBody
            )
        )
        // Saves the changed profile so the cache holds the new email container instead of the old
        // one.
        AuthCache.saveUser(context, appId, cachedUser)
    }

    @Throws(HttpException::class)
    fun getCachedUser(context: Context): UserProfileResponse {
        val cachedUserProfile = AuthCache.getUser(context, appId)
            ?: throw HttpException("invalid_user", "No cached user exists")
        // This check means the userId!! calls in both operations cannot throw.
        if (cachedUserProfile.userId == null) {
            throw HttpException("invalid_user_id", "User id cannot be null")
        }
        return cachedUserProfile
    }
}
