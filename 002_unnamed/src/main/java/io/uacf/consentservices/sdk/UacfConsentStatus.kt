package io.uacf.consentservices.sdk

import unnamed.ConsentLevel

/**
 * The consents of the user's region: the terms of service as the primary consent, the data
 * consents, the level they reach and whether the user accepted them.
 */
class UacfConsentStatus(
    val isoCode: String?,
    val consents: List<UacfConsent>?,
    val primaryConsent: UacfConsent?,
    val consentLevel: ConsentLevel?,
    val hasAccepted: Boolean,
    /** The version of the consent rules the region's consents come from. */
    val consentMatrixVersion: String? = null,
    /** The rules the region follows, e.g. "EU1", "EU2" or "US". */
    val consentStandard: String? = null,
)
