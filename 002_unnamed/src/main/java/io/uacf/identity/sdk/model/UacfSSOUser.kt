package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.UacfV2User

/**
 * Class that encapsulates the user and authentication token.
 */
class UacfSSOUser(uacfUser: UacfUser?, uacfV2User: UacfV2User?, accessToken: String, refreshToken: String) {

    /**
     * Allows for retrieval of the user object associated with the credentials.
     *
     * @return The user object.
     */
    @SerializedName(value = "uacfUser")
    @Expose
    val uacfUser: UacfUser?

    /**
     * Allows retrieval of the extra fields not yet mapped for the V2User
     *
     * @return The UacfV2User
     */
    @SerializedName(value = "uacfV2User")
    @Expose
    val uacfV2User: UacfV2User?

    /**
     * Allows for retrieval of the access token, needed for making authorized calls.
     *
     * @return The accessToken.
     */
    @SerializedName(value = "accessToken")
    @Expose
    val accessToken: String

    /**
     * Allows for retrieval of the refresh token this is needed for refreshing a user access token if needed.
     *
     * @return The refresh Token.
     */
    @SerializedName(value = "refreshToken")
    @Expose
    val refreshToken: String

    /**
     * Either user object may be null, but both tokens must be present to construct the value.
     */
    init {
        this.uacfUser = uacfUser
        this.uacfV2User = uacfV2User
        this.accessToken = accessToken
        this.refreshToken = refreshToken
    }
}
