package unnamed

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation
import io.uacf.consentservices.sdk.UacfConsentLocation
import io.uacf.consentservices.sdk.UacfConsentStatus
import io.uacf.core.consents.UacfUserConsentStatusProvider

/**
 * The consent service: the regions it knows and the consents of a region (the backend's choice
 * when no ISO code is given).
 */
interface ConsentServiceSdk {
    @get:Throws(UacfApiException::class)
    val consentLocations: List<UacfConsentLocation>

    @Throws(UacfApiException::class)
    fun getConsentStatus(isoCode: String? = null): UacfConsentStatus

    @Throws(UacfApiException::class)
    fun getAgeGateConsentLocation(isoCode: String): UacfAgeGateConsentLocation

    /** The level the user's consents reach in the backend's region of choice. */
    @get:Throws(UacfApiException::class)
    val consentLevel: ConsentLevel?
        get() = getConsentStatus().consentLevel

    /** A mutable copy of the status's accepted consents and ISO code, to put on an account link. */
    fun getUacfUserConsentStatus(status: UacfConsentStatus): UacfUserConsentStatusProvider?
}
