/*
 * Holds a user's consent choices and account identity as JSON-mapped fields that only the
 * constructors can set.
 */
package unnamed

import com.fennora.core.mapping.GsonMappableIso8601Date

class UserConsentRecord {
    @JsonField
    @JsonName("consents")
    var consentMap: Map<String, Boolean> = HashMap<String, Boolean>()
        private set

    @JsonField
    @JsonName("domain")
    var domain: AccountDomain? = null
        private set

    @JsonField
    @JsonName("domainUserId")
    var domainUserId: String? = null
        private set

    @JsonField
    @JsonName("userId")
    var userId: Long? = null
        private set

    @JsonField
    @JsonName("consent_matrix_version")
    var consentMatrixVersion: String? = null
        private set

    @JsonField
    @JsonName("ad_consents_last_seen")
    var adConsentsLastSeen: GsonMappableIso8601Date? = null
        private set

    constructor()

    /**
     * Only ECOMM_NA sets any field. Any other domain leaves every field at its default of null or
     * an empty map.
     */
    constructor(domain: AccountDomain) : this() {
        if (domain == AccountDomain.ECOMM_NA) {
            this.domain = domain
            domainUserId = "AUTO"
        }
    }

    constructor(userAccountLink: UserAccountLink) : this() {
        // The provider's map is assigned directly and not copied here.
        consentMap = userAccountLink.uacfUserConsentStatusProvider.updatedConsents
        domain = userAccountLink.domain
        domainUserId = userAccountLink.domainUserId
        userId = userAccountLink.userId
        // Both casts throw ClassCastException when the provider is not a ConsentStatusProvider, so
        // construction fails.
        consentMatrixVersion = (userAccountLink.uacfUserConsentStatusProvider as ConsentStatusProvider).consentMatrixVersion
        adConsentsLastSeen = (userAccountLink.uacfUserConsentStatusProvider as ConsentStatusProvider).adConsentsLastSeen
    }
}
