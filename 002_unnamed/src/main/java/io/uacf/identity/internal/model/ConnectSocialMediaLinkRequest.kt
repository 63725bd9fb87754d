/*
 * Gson request body that names a social provider, an app id and an optional access token; the
 * two-argument constructor passes a null token to the three-argument one.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider

/**
 * The request body for connecting a social media link.
 */
internal class ConnectSocialMediaLinkRequest {

    @Expose
    @SerializedName("uacf_social_provider")
    val uacfSocialProvider: UacfSocialNetworkProvider

    @Expose
    @SerializedName("uacf_social_appid")
    val uacfSocialAppId: String

    /**
     * Null when built with the two-argument constructor, and Gson leaves null fields out of the
     * JSON unless its instance was set to serialize nulls.
     */
    @Expose
    @SerializedName("uacf_social_oauthtoken")
    val socialNetworkAccessToken: String?

    constructor(uacfSocialProvider: UacfSocialNetworkProvider, uacfSocialAppId: String) :
            this(uacfSocialProvider, uacfSocialAppId, null)

    constructor(uacfSocialProvider: UacfSocialNetworkProvider, uacfSocialAppId: String,
                socialNetworkAccessToken: String?) {
        this.uacfSocialProvider = uacfSocialProvider
        this.uacfSocialAppId = uacfSocialAppId
        this.socialNetworkAccessToken = socialNetworkAccessToken
    }
}
