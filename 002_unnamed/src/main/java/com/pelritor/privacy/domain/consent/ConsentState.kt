package com.pelritor.privacy.domain.consent

/**
 * One consent choice: of a purpose or of a vendor (only one of the two ids is set).
 */
data class ConsentState(
    val purposeId: String? = null,
    val vendorId: String? = null,
    val enabled: Boolean,
)
