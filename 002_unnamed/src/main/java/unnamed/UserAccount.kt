package unnamed

class UserAccount (user: UserResponse) {
    @Exposed @Json("userId")
    val userId: Long? = user.userId

    @Exposed
    @Json("domain")
    val domain: AccountDomain? = user.domain

    @Exposed @Json("region")
    val region: String? = user.region

    /**
     * Never null despite the nullable type, because a model is always constructed here.
     */
    @Exposed
    @Json("profile")
    private val userProfile: UserProfileModel? = UserProfileModel(user.profile)

    @Exposed
    @Json("accountLinks")
    val userAccountLinks: MutableList<UserAccountLink> = mutableListOf()

    @Exposed
    @Json("emails")
    val emails: List<EmailInfo> = user.emails.map { EmailInfo(it) }

    @Exposed
    @Json("status")
    var status: AccountStatus? = null

    @Exposed
    @Json("primaryEmail")
    private var primaryEmail: String? = null

    init {
        if (user.status != null) {
            status = user.status
        }
        // Each link gets its own consent provider, built from that link's matrix version,
        // ad-consent timestamp and consent map.
        user.userAccountLinks.forEach { userAccountLink ->
            val userAccountConsentStatusProvider = UacfUserConsentStatusProvider().apply {
                setConsentMatrixVersion(userAccountLink.consentMatrixVersion)
                // region is declared above this init block, so it already holds user.region here.
                setIsoCode(region)
                setAdConsentsLastSeen(userAccountLink.adConsentsLastSeen)
                userAccountLink.consentMap.forEach { (key, value) ->
                    setConsentStatus(key, value)
                }
            }
            val userAccountLinkModel = UserAccountLink(userAccountLink).apply {
                setUacfUserConsentStatusProvider(userAccountConsentStatusProvider)
            }
            userAccountLinks.add(userAccountLinkModel)
        }

        // The first email marked primary wins; primaryEmail stays null if none is marked.
        for (email in emails) {
            if (email.isPrimary) {
                primaryEmail = email.email
                break
            }
        }
    }
}
