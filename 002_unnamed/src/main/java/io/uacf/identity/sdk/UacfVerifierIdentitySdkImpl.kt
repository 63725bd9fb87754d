/*
 * Starts and confirms account verification, sends verification email, and requests or cancels an
 * email change. Each method checks its string inputs, then forwards them to
 * verificationRequestHandler along with the configured context. Only initiateAccountVerification
 * returns a value, the handler's String.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory

internal class UacfVerifierIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams) : BaseUacfIdentitySdkImpl<UacfVerifierIdentitySdk?>(sdkInitParams), UacfVerifierIdentitySdk {

  @Throws(UacfApiException::class)
  override fun changeEmail(newEmail: String) {
    // The address is validated by the manager before the change request is sent.
    UacfIdentitySdkManager.validateEmailAddress(newEmail)
    RequestHandlerFactory.verificationRequestHandler.sendChangeEmailRequest(sdkInitParams.baseConfig.context, newEmail)
  }

  @Throws(UacfApiException::class)
  override fun confirmAccountVerification(requestId: String, passcode: String) {
    // The request id is checked before the passcode, so when both are empty the error is about the
    // request id.
    if (requestId.isEmpty()) {
      throw UacfApiException("invalid_account_verification_request_id", "Request Id cannot be null or empty")
    }

    if (passcode.isEmpty()) {
      throw UacfApiException("invalid_account_verification_passcode", "Passcode cannot be null or empty")
    }

    RequestHandlerFactory.verificationRequestHandler.confirmAccountVerification(sdkInitParams.baseConfig.context, requestId, passcode)
  }

  @Throws(UacfApiException::class)
  override fun initiateAccountVerification(phoneNumber: String): String {
    // Like the other checks here, isEmpty does not trim, so a whitespace-only number passes.
    if (phoneNumber.isEmpty()) {
      throw UacfApiException("invalid_phone_number", "Phone number cannot be null or empty")
    }

    return RequestHandlerFactory.verificationRequestHandler.initiateAccountVerification(sdkInitParams.baseConfig.context, phoneNumber)
  }

  /**
   * The email argument is ignored, so both overloads send the same request.
   */
  @Throws(UacfApiException::class)
  override fun sendVerificationEmail(email: String) {
    // email is no longer needed
    sendVerificationEmail()
  }

  @Throws(UacfApiException::class)
  override fun sendVerificationEmail() {
    RequestHandlerFactory.verificationRequestHandler.sendVerificationEmail(sdkInitParams.baseConfig.context)
  }

  @Throws(UacfApiException::class)
  override fun cancelEmailChange() {
    RequestHandlerFactory.verificationRequestHandler.cancelEmailChange(sdkInitParams.baseConfig.context)
  }
}
