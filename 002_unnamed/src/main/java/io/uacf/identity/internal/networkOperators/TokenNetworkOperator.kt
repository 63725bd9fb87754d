package io.uacf.identity.internal.networkOperators

import android.content.Context
import android.net.Uri
import com.fennora.core.util.Strings
import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import com.fennora.identity.internal.api.UacfApiRetrofitBuilder
import com.fennora.identity.internal.api.UacfRetrofitHelper
import java.security.SecureRandom

/**
 * Executes network operations related to tokens.
 */
internal class TokenNetworkOperator(context: Context, val networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {
  override fun getConsumerClass(): Class<*> {
    return IdentityApiConsumer::class.java
  }

  /**
   * Given a JWT, retrieves the authorization code.
   */
  @Throws(UacfApiException::class)
  fun fetchAuthorizationCode(jwtString: String): String {

    // locally note that the client will not follow the redirects
    // this is necessary because we need to be able to detect
    // an error in oauth/authorize, and correspondingly disambiguate them from success
    val consumer = (getBuilder(null).followRedirects(false) as UacfApiRetrofitBuilder).build() as IdentityApiConsumer
    // This is checked after the consumer is built but before any request, so a missing redirect
    // URI never reaches the server.
    val redirectUri = networkOperatorParams.redirectUri
    if (redirectUri.isNullOrEmpty()) {
      throw UacfApiException("invalid_redirect_uri", "redirectUri cannot be null or empty")
    }
    // A fresh random value in the range 0 to Integer.MAX_VALUE-1 goes with each authorize call.
    // Only the redirect target and the request id are read back, never a body.
    val redirectResponse = UacfRetrofitHelper.executeForRedirectOnly(consumer.getAuthorizationCode(clientId, jwtString, SecureRandom().nextInt(Integer.MAX_VALUE), networkOperatorParams.redirectUri, "code", "openid"))
    val redirectDestination = redirectResponse.item1
    val redirectRequestId = redirectResponse.item2
    var errorMessage: String? = null
    var errorCode: String? = null
    if (Strings.notEmpty(redirectDestination)) {
      val redirectDestinationUri = Uri.parse(redirectDestination)
      val authorizationCode = redirectDestinationUri.getQueryParameter("code")
      // A redirect with a non-empty "code" query parameter means success. Anything else is handled
      // as an error.
      if (authorizationCode != null && Strings.notEmpty(authorizationCode)) {
        return authorizationCode
      } else {
        // A missing or empty "error" or "error_description" falls back to a fixed text, so the
        // thrown exception never has an empty code or message.
        errorCode = redirectDestinationUri.getQueryParameter("error")
        if (Strings.isEmpty(errorCode)) {
          errorCode = "unknown"
        }
        errorMessage = redirectDestinationUri.getQueryParameter("error_description")
        if (Strings.isEmpty(errorMessage)) {
          errorMessage = "An unknown error occurred"
        }
      }
    }
    // An empty redirect destination also ends here, with errorCode null and the message "null"
    // after the request id. For example, it reads "REQUEST ID: abc; null".
    errorMessage = String.format("REQUEST ID: %s; %s", redirectRequestId, Strings.toString(errorMessage))
    throw UacfApiException(errorCode, errorMessage)
  }

  /**
   * Retrieves a new client token using credentials from `current app`.
   * client token is a special access token for the client accessing the Identity service.
   */
  @Throws(UacfApiException::class)
  fun fetchClientToken(): OAuthTokenInfo {
    // The client token request uses a plain builder with no default auth. The client id and secret
    // are sent as client_credentials.
    val consumer = getBuilder(null).build() as IdentityApiConsumer
    return UacfRetrofitHelper.execute(consumer.getClientToken(clientId, clientSecret, "client_credentials"))
  }

  /**
   * Exchanges an authorization code for a new user token.
   * user token is a special access token for the user accessing the Identity service.
   */
  @Throws(UacfApiException::class)
  fun fetchUserToken(authCode: String, clientToken: OAuthTokenInfo, autoCreateAccountLink: Boolean = false): OAuthTokenInfo {
    // An empty auth code is rejected before any network call.
    if (Strings.isEmpty(authCode)) {
      throw UacfApiException("unable_fetch_authorization_code", "Unable to obtain authorization code")
    }
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer
    val redirectUri = networkOperatorParams.redirectUri
    if (redirectUri.isNullOrEmpty()) {
      throw UacfApiException("invalid_redirect_uri", "redirectUri cannot be null or empty")
    }
    val oAuthTokenInfo = UacfRetrofitHelper.execute(consumer.getUserToken("authorization_code", authCode, networkOperatorParams.redirectUri, autoCreateAccountLink))
    // A null body from execute becomes an invalid_user_token exception instead of being returned.
    if (oAuthTokenInfo != null) {
      return oAuthTokenInfo
    }
    throw UacfApiException("invalid_user_token", "User token is not valid")
  }

  /**
   * Retrieves a refreshed user token from the previous user token.
   */
  @Throws(UacfApiException::class)
  fun refreshUserToken(userToken: OAuthTokenInfo, clientToken: OAuthTokenInfo): OAuthTokenInfo {
    val refreshToken = userToken.refreshToken
    val refreshAuthTokenCall = (getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer).refreshAuthToken("refresh_token", refreshToken)
    // The id token is kept from the old user token and copied onto the refreshed one, so the
    // caller still has an id token after a refresh.
    val idToken = userToken.idToken
    val refreshTokenInfo = UacfRetrofitHelper.execute(refreshAuthTokenCall)
    refreshTokenInfo.idToken = idToken
    return refreshTokenInfo
  }
}
