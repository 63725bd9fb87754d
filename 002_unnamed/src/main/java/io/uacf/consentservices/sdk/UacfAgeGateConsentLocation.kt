package io.uacf.consentservices.sdk

/** The age below which a country/region asks for a guardian's consent. */
class UacfAgeGateConsentLocation(val isoCode: String?, val minimumAge: Int?)
