package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.core.consents.UacfUserConsentStatus
import io.uacf.identity.internal.model.User
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

import java.util.Date

/**
 * This class contains all the information we'd want to know about a user.
 */
class UacfUser(user: User) {
    /**
     * A unique ID for the User.
     */
    @Expose
    @SerializedName("userId")
    val userId: Long?
    /**
     * Retrieves the domain that the user belongs to.
     *
     * @return The user's domain.
     */
    /**
     * The user's domain. This says which application they signed up from.
     */
    @Expose
    @SerializedName("domain")
    val domain: UacfUserAccountDomain?
    /**
     * Retrieves the region or country that the user is coming from.
     *
     * @return The user's region.
     */
    /**
     * The user's home region or country.
     */
    @Expose
    @SerializedName("region")
    val region: String?
    /**
     * The date that this user object was created on the backend.
     *
     * @return The date timestamp.
     */
    val createdAtTimestamp: Date?
    /**
     * The user's profile.
     */
    @Expose
    @SerializedName("profile")
    val userProfile: UacfUserProfile?
    /**
     * A list of the user's links with third-parties.
     */
    @Expose
    @SerializedName("accountLinks")
    val userAccountLinks: MutableList<UacfUserAccountLink>
    /**
     * A list of the user's links with social media providers.
     *
     * @return The list of social media account links.
     */
    @Expose
    @SerializedName("socialMediaLinks")
    val userSocialMediaLinks: MutableList<UacfUserSocialMediaLink>
    /**
     * The user's profile emails.
     */
    @Expose
    @SerializedName("profileEmails")
    val profileEmails: UacfProfileEmails?
    /**
     * The user's status
     *
     * @return The user's status.
     */
    /**
     * The user's status
     */
    @Expose
    @SerializedName("status")
    var status: UacfUserStatus? = null
    /**
     * Primary email of the user.
     *
     * @return Primary email of the user
     */
    /**
     * Primary email of the user from [profileEmails].
     *
     * @param primaryEmail The primary email.
     */
    @Expose
    @SerializedName("primaryEmail")
    var primaryEmail: String? = null
        /**
         * Only the constructor assigns this, so it always reflects the first primary entry in
         * profileEmails.
         */
        private set

    /**
     * Default constructor.
     */
    init {
        userId = user.userId
        this.domain = user.domain
        this.region = user.region

        // createdAtTimestamp has no @Expose or @SerializedName, so a Gson instance that serializes
        // only exposed fields leaves it out.
        createdAtTimestamp = user.timestamps?.created
        userProfile = InternalToUacfObjectConverter.convertToUacfUserProfile(user.userProfile)
        userAccountLinks = ArrayList()
        userSocialMediaLinks = ArrayList()
        profileEmails = InternalToUacfObjectConverter.convertToUacfProfileEmails(
            user
                .profileEmailContainer
        )
        // The status is mapped by enum constant name, so UacfUserStatus must declare a constant
        // for every internal status name, or valueOf throws IllegalArgumentException.
        if (user.status != null) {
            status = UacfUserStatus.valueOf(user.status!!.name)
        }
        // region must already be assigned here, because each link's consent status takes it as its
        // ISO code.
        for (link in user.userAccountLinks) {
            val consentStatus = UacfUserConsentStatus()
            consentStatus.setConsentMatrixVersion(link.consentMatrixVersion)
            // Every link receives the user's region, not a per-link value.
            consentStatus.setIsoCode(region)
            consentStatus.setAdConsentsLastSeenDate(link.adConsentsLastSeen)
            for ((key, value) in link.consentMap) {
                // Consent entries are copied one at a time; if a key repeats, the last value
                // written wins.
                consentStatus.setConsentStatus(key, value)
            }
            val uacfUserAccountLink =
                InternalToUacfObjectConverter.convertToUacfUserAccountLink(link)
            if (uacfUserAccountLink != null) {
                // This replaces the provider that UacfUserAccountLink built in its own init, so
                // the stored status is the one that carries region and the ad consents last seen
                // date.
                uacfUserAccountLink.uacfUserConsentStatusProvider = consentStatus
                userAccountLinks.add(uacfUserAccountLink)
            }
        }
        // Social links are converted in one pass and null results are filtered out in a second
        // pass; only non-null links reach userSocialMediaLinks.
        val allUserSocialMediaLinks = user.userSocialMediaLinks
        val uacfUserSocialMediaLinks: MutableList<UacfUserSocialMediaLink?> = ArrayList()
        for (userSocialMediaLink in allUserSocialMediaLinks) {
            uacfUserSocialMediaLinks.add(
                InternalToUacfObjectConverter.convertToUacfUserSocialMediaLink(
                    userSocialMediaLink
                )
            )
        }
        for (userSocialMediaLink in uacfUserSocialMediaLinks) {
            if (userSocialMediaLink != null) {
                userSocialMediaLinks.add(userSocialMediaLink)
            }
        }
        // The first email flagged primary wins; if none is flagged, or there are no profile
        // emails, primaryEmail stays null.
        if (profileEmails != null) {
            for (email in profileEmails.emails) {
                if (email.primary) {
                    primaryEmail = email.email
                    break
                }
            }
        }
    }
}
