/*
 * Wraps the user-related identity calls: linking and unlinking social accounts, reading the
 * current user, finding users by email, and patching a profile or password. Each method builds a
 * consumer with default fields and bearer auth, then runs one call synchronously through
 * UacfRetrofitHelper. Most calls authorize with the user's token string, while the email lookup
 * uses the client token's access token.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context
import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.ConnectSocialMediaLinkRequest
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.PatchUser
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.User
import com.fennora.identity.internal.api.UacfRetrofitHelper

/**
 * Executes network operations related to users.
 */
internal class UserNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {
  override fun getConsumerClass(): Class<*> {
    return IdentityApiConsumer::class.java
  }

  @Throws(UacfApiException::class)
  fun addSocialMediaLink(socialMediaParams: SocialMediaParams, userToken: String) {
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
    // The link request carries the provider, its app id and the provider access token.
    val socialMediaLinkRequest = ConnectSocialMediaLinkRequest(socialMediaParams.socialNetworkProvider,
            socialMediaParams.socialNetworkAppId,
            socialMediaParams.socialNetworkAccessToken)
    // The response is not used, so success means only that no exception was thrown.
    UacfRetrofitHelper.execute(consumer.addSocialLink(socialMediaLinkRequest))
  }

  @Throws(UacfApiException::class)
  fun fetchCurrentUser(userId: Long, userToken: String): User {
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
    // Both boolean arguments are fixed at true for every lookup.
    return UacfRetrofitHelper.execute(consumer.getUser(userId, true, true))
  }

  @Throws(UacfApiException::class)
  fun findUserByEmail(emailAddress: String, clientToken: OAuthTokenInfo): List<User> {
    // The catch only rethrows, so any UacfApiException reaches the caller unchanged.
    try {
      val consumer = getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer
      return UacfRetrofitHelper.execute(consumer.findUserByEmail(emailAddress))
    } catch (e: UacfApiException) {
      throw e
    }

  }

  @Throws(UacfApiException::class)
  fun removeSocialMediaLink(socialMediaParams: SocialMediaParams, userToken: String) {
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
    // Unlinking sends only the provider and app id, without the provider access token.
    val socialMediaLinkRequest = ConnectSocialMediaLinkRequest(socialMediaParams.socialNetworkProvider, socialMediaParams.socialNetworkAppId)
    UacfRetrofitHelper.execute(consumer.removeSocialLink(socialMediaLinkRequest))
  }

  @Throws(UacfApiException::class)
  fun updatePassword(patchUser: PatchUser, userToken: String): User {
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
    // The target id comes from patchUser itself, so the path id and the body always refer to the
    // same user.
    return UacfRetrofitHelper.execute(consumer.updateUserPassword(patchUser.userId, patchUser))
  }

  @Throws(UacfApiException::class)
  fun updateUser(patchUserInfo: PatchUserInfo, userToken: String): User {
    val consumer = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer
    // The target id is read from patchUserInfo.user, and the whole patch object is sent as the
    // body.
    return UacfRetrofitHelper.execute(consumer.updateUser(patchUserInfo.user.userId, patchUserInfo))
  }
}
