package io.uacf.consentservices.sdk

import com.google.gson.annotations.SerializedName

/**
 * One consent of a region as the consent service lists it: whether the user accepted it, whether the
 * region requires it, and the text and link shown for it.
 */
class UacfConsent(
    val id: String?,
    val title: String?,
    val status: Boolean,
    val isRequired: Boolean,
    @field:SerializedName("contentSummary") val contentSummary: String?,
    @field:SerializedName("contentUrl") val contentUrl: String?,
)
