/*
 * Starts a password reset for an email address. The request is authorized with the client token's
 * access token, not a user token. It sends the email plus the optional redirect and reset URIs
 * under the initiate operation for the given app.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context
import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.apiRequest.PasswordResetRequest
import com.fennora.identity.internal.api.UacfRetrofitHelper

/**
 * Executes network operations related to user passwords.
 */
internal class PasswordNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {
  override fun getConsumerClass(): Class<IdentityApiConsumer> {
    return IdentityApiConsumer::class.java
  }

  @Throws(UacfApiException::class)
  fun resetPassword(emailAddress: String, redirectUri: String?, passwordResetUri: String?, appId: UacfAppId, clientToken: OAuthTokenInfo): Void? {
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer
    val request = PasswordResetRequest(emailAddress, redirectUri, passwordResetUri)
    // The result type is Void?, so callers get no data back, and failures reach them as
    // UacfApiException.
    return UacfRetrofitHelper.execute(consumer.resetPassword(OPERATION_INITIATE, appId.name, request))
  }

  companion object {
    /**
     * Operation value sent with every reset request made by this class.
     */
    const val OPERATION_INITIATE = "initiate"
  }
}
