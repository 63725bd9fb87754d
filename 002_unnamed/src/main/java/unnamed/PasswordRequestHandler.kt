package unnamed

import android.content.Context

import io.uacf.identity.internal.api.IdentityApiConsumer

/**
 * Handles password changes for the signed-in user.
 */
class PasswordRequestHandler(
    private val networkOperatorParams: ApiConfig,
    private val appId: AppIdentifier
) {

    /**
     * Change the users password.
     *
     * @param context      the context that you are in
     * @param userId       the users id
     * @param userPassword the users password
     */
    @Throws(FetchException::class)
    public fun changeUserPassword(
        context: Context,
        userId: Long,
        userPassword: String
    ) {
        // The request object carries both id and password; its id is read back below as the path
        // argument.
        val request = UpdatePasswordRequest()
        request.setUserId(userId)
        request.setPassword(userPassword)

        // Fails before any client is built when no user token is stored, so no call goes out
        // unauthenticated.
        val authKey = RequestHandlers.getTokenStore().getUserToken(context)
            ?: throw FetchException(
                "invalid_user_token",
                "User token is not valid"
            )

        val client: IdentityApiConsumer = ApiConsumerFactory(context, networkOperatorParams).create(authKey)
        // The server answers with a fresh user, which replaces the cached one for this app id.
        val responseUser = CallExecutor.execute(
            client.updateUserPassword(request.getUserId(), request, null)
        ) as IdentityUser
        // this returns us a new user so time to update everything
        AuthCache.updateUser(context, appId, responseUser)
    }

    /**
     * Change the users password asyncronously
     *
     * @param context
     * @param userId
     * @param userPassword
     */
    public fun changeUserPasswordAsync(
        context: Context,
        userId: String,
        userPassword: String?
    ) {
        // Runs through the reauth wrapper, so an expired token can be renewed before the task
        // retries.
        RequestHandlers.executeWithReauth(
            context, appId, ChangeUserPasswordTask(
                context,
                this,
                userId,
                userPassword,
                null
            )
        )
    }
}
