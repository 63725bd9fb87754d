package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.core.consents.UacfUserConsentStatus
import io.uacf.core.consents.UacfUserConsentStatusProvider
import io.uacf.identity.internal.model.UserAccountLink

/**
 * Field initializers run in declaration order before the init block, so the copied ids and domain
 * are set before the consent provider is built.
 */
class UacfUserAccountLink(userAccountLink: UserAccountLink) {
    /**
     * The UA user id
     */
    @SerializedName(value = "userId")
    @Expose
    val userId: Long? = userAccountLink.userId
    /**
     * The user id in the domain.
     */
    @SerializedName(value = "domainUserId")
    @Expose
    val domainUserId: String? = userAccountLink.domainUserId
    /**
     * The user account domain.
     */
    @SerializedName(value = "domain")
    @Expose
    val domain: UacfUserAccountDomain? = userAccountLink.domain
    /**
     * The version of the consent matrix used for the consent map.
     *
     * @return The version of the consent matrix
     */
    /**
     * Set the consent matrix version
     *
     * @param consentMatrixVersion the consent matrix version
     */
    @SerializedName(value = "consent_matrix_version")
    @Expose
    var consentMatrixVersion: String? = userAccountLink.consentMatrixVersion

    /**
     * Non-null with no initializer, so the init block below must assign it; UacfUser later
     * overwrites it with a provider that also has region data.
     */
    var uacfUserConsentStatusProvider: UacfUserConsentStatusProvider

    init {
        val consentStatus = UacfUserConsentStatus()
        consentStatus.setConsentMatrixVersion(userAccountLink.consentMatrixVersion)
        // This consent status has no ISO code or ad consents date; only the matrix version and the
        // consent map are set.
        consentStatus.setUpdatedConsents(userAccountLink.consentMap)
        uacfUserConsentStatusProvider = consentStatus
    }
}
