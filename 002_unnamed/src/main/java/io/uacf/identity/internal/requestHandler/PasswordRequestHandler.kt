/*
 * Runs the two password operations. changePassword needs a user token: it sends a PatchUser
 * carrying the user id and new password through UserNetworkOperator and stores the returned User
 * in CacheRequestHandler. resetPassword uses a client token instead, and its request runs inside
 * RequestHandlerFactory's handle401Or403ForClientTokenCall together with the context and appId.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.PatchUser
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.networkOperators.PasswordNetworkOperator
import io.uacf.identity.internal.networkOperators.UserNetworkOperator

class PasswordRequestHandler(private val networkOperatorParams: NetworkOperatorParams,
                             private val appId: UacfAppId) {

    @Throws(UacfApiException::class)
    fun changePassword(context: Context, userId: Long, newPassword: String): User {
        val patchUser = PatchUser()
        patchUser.userId = userId
        patchUser.password = newPassword
        val userToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
        // A missing user token ends the call here, before any network request or cache change.
        if(userToken == null) {
            throw UacfApiException("invalid_user_token", "User token is not valid")
        }
        val user: User = UserNetworkOperator(context, networkOperatorParams).updatePassword(patchUser, userToken)
        // The returned User replaces the cached one, so later getCachedUser calls see the server's
        // copy.
        CacheRequestHandler.cacheUser(context, appId, user)
        return user
    }

    @Throws(UacfApiException::class)
    fun resetPassword(context: Context,
                      emailAddress: String,
                      redirectUri: String?,
                      passwordResetUri: String?) {
        RequestHandlerFactory.handle401Or403ForClientTokenCall(context, appId, object : RequestHandlerFactory.UacfCall<Void> {
            @Throws(UacfApiException::class)
            public override fun execute(): Void? {
                // The client token is read inside execute, so each run of execute fetches it
                // afresh instead of reusing one read before the wrapper.
                val clientToken = RequestHandlerFactory.tokenRequestHandler.getClientToken(context, false)
                return PasswordNetworkOperator(context, networkOperatorParams).resetPassword(
                        emailAddress, redirectUri, passwordResetUri, appId, clientToken)
            }
        })

    }
}
