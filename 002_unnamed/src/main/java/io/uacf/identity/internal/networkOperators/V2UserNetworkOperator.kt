/*
 * Wraps the identity service's user calls. Each method gets an IdentityApiConsumer from the base
 * operator, authorized with a bearer token, builds the Retrofit call and runs it through
 * UacfRetrofitHelper.execute, casting the result to V2User. The two creation overloads authorize
 * with a client token's access token, while fetch and update take a user token string. Failures
 * surface as UacfApiException.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.mapper.UacfPatchUserExclusionStrategy
import io.uacf.identity.internal.model.v2.FacebookRegistrationRequest
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import com.fennora.identity.internal.api.UacfRetrofitHelper

internal class V2UserNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {
    /**
     * Authorizes with clientToken.accessToken rather than a user token, and posts the e-commerce
     * user info as the body.
     */
    @Throws(UacfApiException::class)
    fun createV2User(v2PostEcommUserInfo: V2PostEcommUserInfo, clientToken: OAuthTokenInfo): V2User =
            UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer).createV2User(v2PostEcommUserInfo)) as V2User

    @Throws(UacfApiException::class)
    fun fetchCurrentV2User(userId: Long, userToken: String): V2User =
            UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer).getV2User(userId)) as V2User

    /**
     * Unlike the other calls, builds the consumer with a UacfPatchUserExclusionStrategy over
     * v2PatchUser.fieldsToBeSerialized, so that strategy filters how the PATCH body is serialized.
     * The target user ID comes from v2PatchUser.userId.
     */
    @Throws(UacfApiException::class)
    fun updateV2User(v2PatchUser: V2PatchUser, userToken: String): V2User =
            UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuthForV2IdentityPatch(userToken, UacfPatchUserExclusionStrategy(v2PatchUser.fieldsToBeSerialized)) as IdentityApiConsumer).updateV2User(v2PatchUser.userId, v2PatchUser)) as V2User

    /**
     * Same client-token flow as the other createV2User overload, but sends a
     * FacebookRegistrationRequest body.
     */
    @Throws(UacfApiException::class)
    fun createV2User(facebookRegistrationRequest: FacebookRegistrationRequest, clientToken: OAuthTokenInfo): V2User =
            UacfRetrofitHelper.execute((getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer).createV2User(facebookRegistrationRequest)) as V2User

    /**
     * Reports IdentityApiConsumer as the consumer class, and every method above casts its consumer
     * to that type.
     */
    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java
}
