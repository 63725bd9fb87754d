package com.pelritor.privacy.domain.model

import unnamed.ConsentStatus
import unnamed.CountryRegion

/**
 * The user's privacy settings: the country/region whose privacy rules apply, the consents asked
 * there and whether they were accepted, and when they were last read (null for the defaults).
 */
data class PrivacySettings(
    val countryRegion: CountryRegion,
    val consents: List<ConsentStatus> = emptyList(),
    val hasAcceptedConsents: Boolean = false,
    val updatedAt: Long? = null,
)
