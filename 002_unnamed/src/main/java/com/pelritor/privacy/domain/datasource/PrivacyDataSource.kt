package com.pelritor.privacy.domain.datasource

import com.pelritor.privacy.domain.model.PrivacySettings
import kotlinx.coroutines.flow.Flow
import unnamed.CountryChangeResult
import unnamed.CountryRegion

/**
 * Where the privacy choices are kept and changed; failures are thrown.
 */
interface PrivacyDataSource {
    /** The current settings, and each change of them. */
    val state: Flow<PrivacySettings>

    suspend fun acceptAllConsents(isSignupFlow: Boolean)

    suspend fun getAvailableCountries(): List<CountryRegion>

    suspend fun updateCountryRegion(countryRegion: CountryRegion): CountryChangeResult
}
