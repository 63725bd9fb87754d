/*
 * Serializable profile model whose fields map to the keys profile, user and accountLinks; the
 * secondary constructor fills it from a UserAccountProfile.
 */
package unnamed

class UserProfileData() {

    @SerializedField("profile") @Exposed private var userProfile: UserProfileResponse? = null

    @SerializedField("user") @Exposed var user: ProfileUser = ProfileUser()
        private set

    @SerializedField("accountLinks")
    @Exposed
    private var userAccountLinks: MutableList<UserConsentRecord> = ArrayList()

    /** Builds the model from a [UserAccountProfile]. */
    constructor(uacfUser: UserAccountProfile) : this() {
        user.assignUserId(uacfUser.userId())
        user.assignUserName(uacfUser.userName())
        // Each source link is wrapped in a UserConsentRecord and appended in its original order.
        uacfUser.userAccountLinks.map { UserConsentRecord(it) }.forEach { userAccountLinks.add(it) }
    }

}
