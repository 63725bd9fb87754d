package com.pelritor.privacy.domain.datasource

import unnamed.CountryChangeResult
import unnamed.CountryRegion

/**
 * Where the privacy choices are kept and changed; failures are thrown.
 */
interface PrivacyDataSource {
    suspend fun acceptAllConsents(isSignupFlow: Boolean)

    suspend fun getAvailableCountries(): List<CountryRegion>

    suspend fun updateCountryRegion(countryRegion: CountryRegion): CountryChangeResult
}
