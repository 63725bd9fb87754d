/*
 * Models one account link in Gson-serializable form: domain, domain user id, user id and consent
 * data. The copying constructor reads the consent map, matrix version and ad-consent date from the
 * source link's consent status provider, while the domain-only constructor builds a placeholder
 * link.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fennora.core.mapping.GsonMappableIso8601Date

import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.identity.sdk.model.UacfUserAccountLink

class UserAccountLink {
    @SerializedName("consents")
    @Expose
    var consentMap: Map<String, Boolean> = HashMap()

    @SerializedName("domain")
    @Expose
    var domain: UacfUserAccountDomain? = null

    @SerializedName("domainUserId")
    @Expose
    var domainUserId: String? = null

    @SerializedName("userId")
    @Expose
    var userId: Long? = null

    @SerializedName("consent_matrix_version")
    @Expose
    var consentMatrixVersion: String? = null

    @SerializedName("ad_consents_last_seen")
    @Expose
    var adConsentsLastSeen: GsonMappableIso8601Date? = null

    constructor() {}
    constructor(userAccountLink: UacfUserAccountLink) {
        // Consents come from getUpdatedConsents on the provider rather than from a field stored on
        // the link itself.
        consentMap = userAccountLink.uacfUserConsentStatusProvider.getUpdatedConsents()
        domain = userAccountLink.domain
        domainUserId = userAccountLink.domainUserId
        userId = userAccountLink.userId
        consentMatrixVersion = userAccountLink.uacfUserConsentStatusProvider.consentMatrixVersion
        adConsentsLastSeen = userAccountLink.uacfUserConsentStatusProvider.getAdConsentsLastSeenDate()
    }

    // Only the ECOMM_NA domain gets an automatically assigned link; other domains leave the fields unset.
    constructor(domain: UacfUserAccountDomain) {
        if (domain == UacfUserAccountDomain.ECOMM_NA) {
            this.domain = domain
            // For ECOMM_NA the user id stays null and the consent map stays empty; only the domain
            // and the fixed domain user id are set.
            domainUserId = "AUTO"
        }
    }
}
