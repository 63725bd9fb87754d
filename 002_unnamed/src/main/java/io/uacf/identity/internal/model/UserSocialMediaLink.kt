/*
 * Carries one social media link, including its auth and refresh tokens, in Gson-serializable form,
 * built either empty for Gson or by copying every field of the SDK's UacfUserSocialMediaLink.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.UacfUserSocialMediaLink

class UserSocialMediaLink {
    @SerializedName("appId")
    @Expose
    var appId: String? = null

    @SerializedName("provider")
    @Expose
    var provider: String? = null

    @SerializedName("authToken")
    @Expose
    var authToken: String? = null

    /**
     * Expiry is held as a string and copied unparsed, so its format is whatever the source
     * supplies.
     */
    @SerializedName("expiry")
    @Expose
    var expiry: String? = null

    @SerializedName("refreshToken")
    @Expose
    var refreshToken: String? = null

    @SerializedName("userId")
    @Expose
    var userId: Long? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    constructor() {}
    /**
     * Copies values one to one with no checks, so nulls in the source stay null here.
     */
    constructor(uacfUserSocialMediaLink: UacfUserSocialMediaLink) {
        appId = uacfUserSocialMediaLink.appId
        provider = uacfUserSocialMediaLink.provider
        authToken = uacfUserSocialMediaLink.authToken
        expiry = uacfUserSocialMediaLink.expiry
        refreshToken = uacfUserSocialMediaLink.refreshToken
        userId = uacfUserSocialMediaLink.userId
        username = uacfUserSocialMediaLink.username
    }
}
