/*
 * Models a user profile response whose fields carry v2b keys such as userId and profile; apart
 * from profileEmailContainer, they can be set only inside the class. The no-argument constructor
 * leaves every field null or an empty list. The UacfUser constructor assigns id, region and
 * domain, wraps emails and links in their own types and maps status by name.
 */
package unnamed

public class UserProfileResponse2() {

    @field:v2b("timestamps")
    @field:y24
    public var timestamps: StringKeyMap? = null
        private set

    @field:v2b("profile")
    @field:y24
    public var userProfile: UserProfileResponse? = null
        private set

    @field:v2b("accountLinks")
    @field:y24
    public var userAccountLinks = mutableListOf<UserConsentRecord>()
        private set

    @field:v2b("socialMediaLinks")
    @field:y24
    public var userSocialMediaLinks = mutableListOf<SocialMediaLink>()
        private set

    @field:v2b("userId")
    @field:y24
    public var userId: Long? = null
        private set
    @field:v2b("region")
    @field:y24
    public var region: String? = null
        private set
    @field:v2b("domain")
    @field:y24
    public var domain: AccountDomain? = null
        private set
    @field:v2b("profileEmails")
    @field:y24
    public var profileEmailContainer: ProfileEmails? = null
    @field:v2b("status")
    @field:y24
    public var status: AccountStatus? = null
        private set

    public constructor(uacfUser: UacfUser) : this() {
        userId = uacfUser.userId
        region = uacfUser.region
        domain = uacfUser.domain
        uacfUser.profileEmails?.let {
            profileEmailContainer =
                ProfileEmails(it)
        }
        uacfUser.status?.let {
            // valueOf throws IllegalArgumentException when AccountStatus has no constant with the
            // source status's name.
            status = AccountStatus.valueOf(it.name)
        }
        userAccountLinks.addAll(uacfUser.userAccountLinks.map { UserConsentRecord(it) })
        userSocialMediaLinks.addAll(uacfUser.userSocialMediaLinks.map { SocialMediaLink(it) })
    }
}
