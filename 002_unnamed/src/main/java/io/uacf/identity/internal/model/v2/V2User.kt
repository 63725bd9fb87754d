package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.Timestamps
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.sdk.model.UacfUserStatus
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

@Suppress("PropertyName")
/**
 * Internal model for V2 User. Used for gson parsing into and out of Api.
 *
 * @property timestamps Timestamps on User's account.
 * @property profile V2UserProfile profile on the User's account.
 * @property userAccountLinks List of UserAccountLinks associated with the User's account.
 * @property emails List of Emails associated with the User's account.
 * @property userId The User's ID.
 */
internal class V2User() {

    @Expose
    @SerializedName("timestamps")
    var timestamps: Timestamps? = null

    @Expose
    @SerializedName("profile")
    var profile: V2UserProfile = V2UserProfile()

    @Expose
    @SerializedName("accountLinks")
    var userAccountLinks: MutableList<UserAccountLink> = ArrayList()

    @Expose
    @SerializedName("emails")
    var emails: List<Email> = ArrayList()

    @Expose
    @SerializedName("userId")
    var userId: Long? = null

    @Expose
    @SerializedName("region")
    var region: String? = null

    @Expose
    @SerializedName("domain")
    var domain: UacfUserAccountDomain? = null

    @Expose
    @SerializedName("status")
    var status: UacfUserStatus? = null

    /**
     * Copies the SDK user into the API model. Profile and timestamps are not copied and keep their
     * defaults.
     */
    constructor(uacfUser: UacfV2User) : this() {
        userId = uacfUser.userId
        region = uacfUser.region
        domain = uacfUser.domain
        emails = UacfToInternalObjectConverter.convertToProfileEmails(uacfUser.emails)
        // A null status leaves the current value unchanged, which is null on a fresh instance.
        uacfUser.status?.let {
            status = it
        }
        // Links the converter returns as null are dropped. The rest are appended to the existing
        // list, which starts empty in a fresh instance.
        uacfUser.userAccountLinks.mapNotNull { UacfToInternalObjectConverter.convertToUserAccountLink(it) }.apply {
            forEach {
                userAccountLinks.add(it)
            }
        }
    }
}
