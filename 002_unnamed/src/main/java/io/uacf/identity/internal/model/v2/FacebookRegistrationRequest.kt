/*
 * Builds a registration request body from SocialMediaParams. The app id and access token are
 * copied in at construction, while provider, domain and domain user id are fixed values set the
 * same way in every instance.
 */
package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.identity.internal.model.SocialMediaParams

/*
 * Request body carrying Facebook credentials for registration
 */
internal class FacebookRegistrationRequest(socialMediaParams: SocialMediaParams) {

    @Expose
    @SerializedName("uacf_social_provider")
    val socialNetworkProvider: UacfSocialNetworkProvider = UacfSocialNetworkProvider.FACEBOOK

    @Expose
    @SerializedName("uacf_social_appid")
    val socialAppId: String = socialMediaParams.socialNetworkAppId

    @Expose
    @SerializedName("uacf_social_oauthtoken")
    val socialAuthToken: String = socialMediaParams.socialNetworkAccessToken

    @Expose
    @SerializedName("domain")
    val domain: UacfUserAccountDomain = UacfUserAccountDomain.UACF

    /**
     * Sent as the literal AUTO, since no constructor argument reaches this field.
     */
    @Expose
    @SerializedName("domain_user_id")
    val domainUserId: String = "AUTO"
}
