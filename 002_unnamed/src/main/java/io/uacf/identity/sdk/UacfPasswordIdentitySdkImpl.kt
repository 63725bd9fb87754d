/*
 * Changes and resets passwords by checking input locally and then forwarding to
 * RequestHandlerFactory's password handler, along with the context from the init params. Failures
 * at either stage surface as UacfApiException.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory

@Suppress("UNUSED")
class UacfPasswordIdentitySdkImpl( private val sdkInitParams: UacfIdentitySdkInitParams ): BaseUacfIdentitySdkImpl<UacfPasswordIdentitySdk>(sdkInitParams), UacfPasswordIdentitySdk {

    @Throws(UacfApiException::class)
    override fun changePassword(newPassword: String) {
        // Only the empty string is rejected here, and this happens before the cached-user lookup.
        if (newPassword.isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty")
        }

        val user = RequestHandlerFactory.userRequestHandler.getCachedUser(sdkInitParams.baseConfig.context)
        // Throws if no user is cached or the cached user has no ID, so no password request is made
        // without a user ID.
        if (user?.userId == null) {
            throw UacfApiException("invalid_user_id", "User id cannot be null")
        }
        RequestHandlerFactory.passwordRequestHandler.changePassword(
            sdkInitParams.baseConfig.context,
            user.userId as Long,
            newPassword
        )
    }

    @Throws(UacfApiException::class)
    override fun resetPassword(emailAddress: String, redirectUri: String?, passwordResetUri: String?) {
        // The email is validated first; redirectUri and passwordResetUri go to the handler
        // unchanged, even when null.
        UacfIdentitySdkManager.validateEmailAddress(emailAddress)

        RequestHandlerFactory.passwordRequestHandler.resetPassword(
            sdkInitParams.baseConfig.context,
            emailAddress,
            redirectUri,
            passwordResetUri
        )
    }
}
