package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "user" part of a PatchUserInfo request body: which user, and the region to set.
 */
class PatchUser {
    @Expose
    @SerializedName("userId")
    var userId: Long? = null

    @Expose
    @SerializedName("region")
    var region: String? = null

    @Expose
    @SerializedName("password")
    var password: String? = null
}
