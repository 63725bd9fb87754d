/*
 * Gson request body for patching a user; the secondary constructor copies the id and region into a
 * fresh PatchUser and converts each account link, leaving userProfile null.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

/**
 * The request body for patching a user
 */
class PatchUserInfo {
    @Expose
    @SerializedName("profile")
    var userProfile: UserProfile? = null

    @Expose
    @SerializedName("user")
    var user: PatchUser

    @Expose
    @SerializedName("accountLinks")
    var userAccountLinks: MutableList<UserAccountLink>

    /**
     * Starts with an empty PatchUser and an empty list, so the secondary constructor can fill them
     * in place.
     */
    constructor() {
        user = PatchUser()
        userAccountLinks = ArrayList()
    }

    constructor(uacfUser: UacfPatchUser) : this() {
        user.userId = uacfUser.userId
        user.region = uacfUser.region

        val uacfLinks = uacfUser.userAccountLinks
        val ydnLinks = ArrayList<UserAccountLink>()
        for (uacfLink in uacfLinks) {
            val ydnLink = UacfToInternalObjectConverter.convertToUserAccountLink(uacfLink)
            // Links that the converter maps to null are dropped, so the list can be shorter than
            // the input.
            ydnLink?.let { ydnLinks.add(it) }
        }
        for (ydnLink in ydnLinks) {
            userAccountLinks!!.add(ydnLink)
        }
    }
}
