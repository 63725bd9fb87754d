package unnamed

import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation
import io.uacf.consentservices.sdk.UacfConsentLocation
import io.uacf.consentservices.sdk.UacfConsentStatus
import io.uacf.core.consents.UacfUserConsentStatusProvider

/**
 * The consent service: the regions it knows and the consents of a region (the backend's choice
 * when no ISO code is given).
 */
interface ConsentServiceSdk {
    val consentLocations: List<UacfConsentLocation>

    fun getConsentStatus(isoCode: String? = null): UacfConsentStatus

    fun getAgeGateConsentLocation(isoCode: String): UacfAgeGateConsentLocation

    /** A mutable copy of the status's accepted consents and ISO code, to put on an account link. */
    fun getUacfUserConsentStatus(status: UacfConsentStatus): UacfUserConsentStatusProvider?
}
