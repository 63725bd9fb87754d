package io.uacf.consentservices.sdk

import com.google.gson.annotations.SerializedName

/** The age below which a country/region asks for a guardian's consent. */
class UacfAgeGateConsentLocation(
    @field:SerializedName("gdprIsoCode") val isoCode: String?,
    @field:SerializedName("age") val minimumAge: Int?,
)
