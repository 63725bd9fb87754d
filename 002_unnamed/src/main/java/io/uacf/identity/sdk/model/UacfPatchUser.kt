package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except userAccountLinks, which starts as an empty list, so a new
 * instance carries no values until callers set them.
 */
class UacfPatchUser {

    /**
     * The domain
     */
    @SerializedName("domain")
    @Expose
    var domain: String? = null

    /**
     * The user's region
     */
    @SerializedName("region")
    @Expose
    var region: String? = null

    /**
     * The user's status
     */
    @SerializedName("status")
    @Expose
    var status: UacfUserStatus? = null

    /**
     * The user's id
     */
    @SerializedName("userId")
    @Expose
    var userId: Long? = null

    /**
     * The user's user profile.
     */
    @SerializedName("userProfile")
    @Expose
    var userProfile: UacfUserProfile? = null

    /**
     * The user's account links.
     */
    @SerializedName("userAccountLinks")
    @Expose
    var userAccountLinks: MutableList<UacfUserAccountLink> = ArrayList()

}
