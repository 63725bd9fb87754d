/*
 * Exposes the privacy settings and their changes as a flow of Results. Accepting all consents and
 * changing the country/region report failure in a Result, while the available countries come back
 * as a plain list.
 */
package com.pelritor.privacy.domain.repository

import com.pelritor.privacy.domain.model.PrivacySettings
import kotlinx.coroutines.flow.Flow
import unnamed.CountryChangeResult
import unnamed.CountryRegion

/**
 * The user's privacy choices: consents and the country/region they fall under.
 */
interface PrivacyRepository {
    fun getPrivacySettings(): Flow<Result<PrivacySettings>>

    suspend fun acceptAllConsents(isSignupFlow: Boolean): Result<Unit>

    suspend fun getAvailableCountries(): List<CountryRegion>

    suspend fun updateCountryRegion(countryRegion: CountryRegion): Result<CountryChangeResult>
}
