package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.UserSocialMediaLink

/**
 * Serializable wrapper for [UserSocialMediaLink].
 */
class UacfUserSocialMediaLink(
    socialMediaLink: UserSocialMediaLink
) {

    /**
     * The social provider.
     */
    @Expose
    @SerializedName("provider")
    val provider = socialMediaLink.provider

    /**
     * The environment appId from social provider.
     */
    @Expose
    @SerializedName("appId")
    val appId = socialMediaLink.appId

    /**
     * The user name of the user.
     */
    @Expose
    @SerializedName("username")
    val username = socialMediaLink.username

    /**
     * The authentication token to access social media provider on behalf of user.
     */
    @Expose
    @SerializedName("authToken")
    val authToken = socialMediaLink.authToken

    /**
     * The expiry of the authentication token.
     */
    @Expose
    @SerializedName("expiry")
    val expiry = socialMediaLink.expiry

    /**
     * The refresh token use to refresh the token.
     */
    @Expose
    @SerializedName("refreshToken")
    val refreshToken = socialMediaLink.refreshToken

    /**
     * The user id on the social media platform.
     */
    @Expose
    @SerializedName("userId")
    val userId = socialMediaLink.userId
}
