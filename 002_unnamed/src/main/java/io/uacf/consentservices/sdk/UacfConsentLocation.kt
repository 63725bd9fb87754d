package io.uacf.consentservices.sdk

/** A country/region for which the consent service holds consents. */
class UacfConsentLocation(val isoCode: String?, val displayName: String? = null)
