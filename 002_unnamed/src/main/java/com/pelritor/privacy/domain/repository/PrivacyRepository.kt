package com.pelritor.privacy.domain.repository

import unnamed.CountryChangeResult
import unnamed.CountryRegion

/**
 * The user's privacy choices: consents and the country/region they fall under.
 */
interface PrivacyRepository {
    suspend fun acceptAllConsents(isSignupFlow: Boolean): Result<Unit>

    suspend fun getAvailableCountries(): List<CountryRegion>

    suspend fun updateCountryRegion(countryRegion: CountryRegion): Result<CountryChangeResult>
}
