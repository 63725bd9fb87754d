/*
 * Builds a Gson-serializable user from a UserProfileResponse. Property initializers copy the
 * simple fields first, and the init block then fills in status, account links with per-link
 * consent providers, social media links and the primary email. Initializers run in declaration
 * order before the init block, so region and profileEmails are already set when init reads them.
 */
package unnamed

import io.uacf.identity.sdk.model.UacfUserSocialMediaLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.util.Date
import java.util.TimeZone

class UacfUser(user: UserProfileResponse) {

    @Expose
    @SerializedName("userId")
    val userId: Long? = user.userId

    @Expose
    @SerializedName("domain")
    val domain: AccountDomain = user.domain

    @SerializedName("region")
    @Expose
    val region: String = user.region

    /**
     * Parsed from the CREATED entry when it is a String. A missing map, a missing key or a
     * non-string value gives null, and so does unparsable text, which is also logged. It is
     * private and has no Expose, so it stays out of the Gson output.
     */
    private val createdAtTimestamp: Date? = user.timestamps?.let { timestampsMap ->
        timestampsMap["CREATED"]?.let { timestamp ->
            timestamp as? String
        }?.let { timestampString ->
            try {
                // The pattern expects one fractional-second field and a literal Z, and it is read
                // as UTC.
                DateFormats.createFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(timestampString)
            } catch (exception: ParseException) {
                ErrorLogger.logError(exception, null, null)
                null
            }
        }
    }

    @Expose
    @SerializedName("profile")
    val userProfile: UserProfileDto? = Mappers.map(user.userProfile)

    @Expose
    @SerializedName("accountLinks")
    var userAccountLinks: MutableList<UserAccountLink> = mutableListOf()
        private set

    @Expose
    @SerializedName("socialMediaLinks")
    var userSocialMediaLinks: MutableList<UacfUserSocialMediaLink> = mutableListOf()
        private set

    @Expose
    @SerializedName("profileEmails")
    val profileEmails: ProfileEmails? = user.profileEmailContainer?.let { ProfileEmails(it) }

    @Expose
    @SerializedName("status")
    var status: UserStatus? = null
        private set

    @Expose
    @SerializedName("primaryEmail")
    var primaryEmail: String? = null
        private set

    init {
        user.status?.apply {
            // Matched by enum name; valueOf throws IllegalArgumentException if UserStatus has no
            // constant with that name.
            status = UserStatus.valueOf(this.name)
        }
        user.userAccountLinks.forEach {
            val consentStatusProvider = UacfConsentStatusProvider().apply {
                this.consentMatrixVersion = it.consentMatrixVersion
                // region is already set by its initializer above.
                this.isoCode = region
                this.adConsentsLastSeen = it.adConsentsLastSeen
                for ((consentKey, consentValue) in it.consentMap) {
                    setConsentStatus(consentKey, consentValue)
                }
            }
            val accountLink = UserAccountLink(it).apply {
                setUacfUserConsentStatusProvider(consentStatusProvider)
            }
            userAccountLinks.add(accountLink)
        }
        // Null entries in the response list are skipped.
        user.userSocialMediaLinks.mapNotNull {
            it?.let { dto ->
                UacfUserSocialMediaLink(dto)
            }
        }.forEach { userSocialMediaLinks.add(it) }
        profileEmails?.apply {
            for (email in emails) {
                // The first email flagged as primary is used; if none is flagged, primaryEmail
                // stays null.
                if (email.isPrimary) {
                    primaryEmail = email.email
                    break
                }
            }
        }
    }
}
