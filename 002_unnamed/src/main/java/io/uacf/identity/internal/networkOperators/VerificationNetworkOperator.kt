/*
 * Sends email-change, email-verification and phone-based account-verification calls for a
 * signed-in user. Every method authorizes with the user token, builds a request body from its
 * arguments and runs the call through UacfRetrofitHelper.execute, with UacfApiException declared
 * for failures. Phone verification takes two calls: initiateAccountVerification returns a request
 * ID, which must be passed to confirmAccountVerification together with the passcode.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitRequest
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitResponse
import io.uacf.identity.internal.model.apiRequest.ChangeEmailRequest
import io.uacf.identity.internal.model.apiRequest.VerifyEmailRequest
import com.fennora.identity.internal.api.UacfRetrofitHelper

internal class VerificationNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {
    /**
     * Wraps appName and newEmailAddress in a ChangeEmailRequest and casts the response to
     * ProfileEmailContainer.
     */
    @Throws(UacfApiException::class)
    fun sendChangeEmailRequest(userId: Long, userToken: String, appName: String, newEmailAddress: String): ProfileEmailContainer =
            UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer).changeEmail(userId, ChangeEmailRequest(appName, newEmailAddress))) as ProfileEmailContainer

    /**
     * Unlike sendChangeEmailRequest, this returns the result without a cast and is declared
     * nullable, so callers must handle a null container.
     */
    @Throws(UacfApiException::class)
    fun cancelEmailChange(userId: Long, userToken: String): ProfileEmailContainer? =
            UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer).cancelEmailChange(userId))

    @Throws(UacfApiException::class)
    fun sendVerificationEmail(userId: Long, appName: String, userToken: String) {
        // The response value is discarded, so only an exception signals failure.
        UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer).sendVerificationEmail(userId, VerifyEmailRequest(appName)))
    }

    /**
     * Returns only the requestId from the response, and the caller must keep it for
     * confirmAccountVerification.
     */
    @Throws(UacfApiException::class)
    fun initiateAccountVerification(phoneNumber: String, userToken: String): String = UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer).initiateAccountVerification(AccountVerificationInitRequest(phoneNumber))).requestId

    @Throws(UacfApiException::class)
    fun confirmAccountVerification(requestId: String, passcode: String, userToken: String) {
        // The requestId and passcode are sent together in an AccountVerificationInitResponse body.
        // Any result is dropped.
        UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer).confirmAccountVerification(AccountVerificationInitResponse(requestId, passcode)))
    }

    /**
     * Same consumer type as in the user operator, which the casts in each method above rely on.
     */
    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java
}
