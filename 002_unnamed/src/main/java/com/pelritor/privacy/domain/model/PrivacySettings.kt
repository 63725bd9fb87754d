package com.pelritor.privacy.domain.model

import unnamed.CountryRegion

/**
 * The user's privacy settings: the country/region whose privacy rules apply.
 */
data class PrivacySettings(
    val countryRegion: CountryRegion,
)
