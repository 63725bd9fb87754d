package io.uacf.consentservices.sdk

/**
 * One consent of a region as the consent service lists it: whether the user accepted it, whether the
 * region requires it, and the text and link shown for it.
 */
class UacfConsent(
    val id: String?,
    val title: String?,
    val status: Boolean,
    val isRequired: Boolean,
    val contentSummary: String?,
    val contentUrl: String?,
)
