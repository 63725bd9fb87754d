/*
 * initiateAccountVerification is the only method that returns a value, a String. The other five
 * return nothing and can report failure only by UacfApiException. sendVerificationEmail comes both
 * with and without an address.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException

/**
 * Email changes and verification, and account verification by SMS passcode.
 */
interface UacfVerifierIdentitySdk {
    @Throws(UacfApiException::class)
    fun changeEmail(newEmail: String)

    @Throws(UacfApiException::class)
    fun confirmAccountVerification(requestId: String, passcode: String)

    @Throws(UacfApiException::class)
    fun initiateAccountVerification(phoneNumber: String): String

    @Throws(UacfApiException::class)
    fun sendVerificationEmail(email: String)

    @Throws(UacfApiException::class)
    fun sendVerificationEmail()

    @Throws(UacfApiException::class)
    fun cancelEmailChange()
}
