/*
 * Holds a user patch body: a profile patch, account links, a user id and a list of field names to
 * serialize. Assigning accountLinks records its name in that list; neither the property
 * initializer nor the conversion constructor calls that setter.
 */
package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.sdk.model.v2.patch.PatchUtils
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

/**
 * This model represent a V2 User patch
 */
internal class V2PatchUser : BasePatch {

    @Expose
    @SerializedName("profile")
    var profile: V2PatchUserProfile? = null

    @Expose
    @SerializedName("accountLinks")
    var accountLinks : MutableList<UserAccountLink> = mutableListOf()
        set(value) {
            field = value
            // Each assignment appends the name again, so it can repeat, and adding to the list in
            // place records nothing.
            fieldsToBeSerialized.add("accountLinks")
        }

    var userId: Long? = null

    var fieldsToBeSerialized : ArrayList<String> = PatchUtils.getFieldsToBeSerialized()

    constructor() : super()

    /**
     * Creates a new V2PatchUser
     */
    constructor(uacfV2PatchUser: UacfV2PatchUser) : super() {
        userId = uacfV2PatchUser.userId
        profile = UacfToInternalObjectConverter.convertToV2PatchUserProfile(uacfV2PatchUser.profile)
    }
}
