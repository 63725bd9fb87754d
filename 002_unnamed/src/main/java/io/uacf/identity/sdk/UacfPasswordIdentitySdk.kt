package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException

/**
 * Password changes for the signed-in user and password resets by email.
 */
interface UacfPasswordIdentitySdk {
    @Throws(UacfApiException::class)
    fun changePassword(newPassword: String)

    @Throws(UacfApiException::class)
    fun resetPassword(emailAddress: String, redirectUri: String?, passwordResetUri: String?)
}
