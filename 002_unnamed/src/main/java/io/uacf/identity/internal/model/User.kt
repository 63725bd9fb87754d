/*
 * Holds a user record in the shape Gson reads and writes, with each field mapped to a JSON key,
 * and builds one from the SDK's UacfUser. The copying constructor sends nested emails and links
 * through UacfToInternalObjectConverter, so the two link lists hold only the entries the converter
 * could map.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

class User {
    @SerializedName("timestamps")
    @Expose
    var timestamps: Timestamps? = null

    @SerializedName("profile")
    @Expose
    var userProfile: UserProfile? = null

    /**
     * Starts as an empty list, so an object made by the no-argument constructor has no null link
     * lists, and the copying constructor appends to it.
     */
    @SerializedName("accountLinks")
    @Expose
    var userAccountLinks = mutableListOf<UserAccountLink>()

    @SerializedName("socialMediaLinks")
    @Expose
    var userSocialMediaLinks = mutableListOf<UserSocialMediaLink>()

    @SerializedName("userId")
    @Expose
    var userId: Long? = null

    @SerializedName("region")
    @Expose
    var region: String? = null

    @SerializedName("domain")
    @Expose
    var domain: UacfUserAccountDomain? = null

    @SerializedName("profileEmails")
    @Expose
    var profileEmailContainer: ProfileEmailContainer? = null

    @SerializedName("status")
    @Expose
    var status: UserStatus? = null

    constructor() {}
    constructor(uacfUser: UacfUser) {
        userId = uacfUser.userId
        region = uacfUser.region
        domain = uacfUser.domain
        if (uacfUser.profileEmails != null) {
            profileEmailContainer = UacfToInternalObjectConverter.convertToProfileEmails(uacfUser.profileEmails)
        }
        if (uacfUser.status != null) {
            // Status is mapped by enum constant name, so a source status whose name has no
            // UserStatus match throws IllegalArgumentException.
            status = UserStatus.valueOf(uacfUser.status!!.name)
        }
        // Both source link lists must be non-null or the !! throws; links the converter turns into
        // null are dropped, so a source with three links, one unconvertible, yields two.
        for (uacfUserAccountLink in uacfUser.userAccountLinks!!) {
            val userAccountLink = UacfToInternalObjectConverter.convertToUserAccountLink(uacfUserAccountLink)
            if (userAccountLink != null) {
                userAccountLinks.add(userAccountLink)
            }
        }
        for (uacfUserSocialMediaLink in uacfUser.userSocialMediaLinks!!) {
            val userSocialMediaLink = UacfToInternalObjectConverter.convertToUserSocialMediaLink(uacfUserSocialMediaLink)
            if (userSocialMediaLink != null) {
                userSocialMediaLinks.add(userSocialMediaLink)
            }
        }
    }
}
