package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl
import unnamed.CountryRegion
import com.pelritor.privacy.domain.repository.PrivacyRepository
import javax.inject.Inject

/**
 * Casts to the concrete repository, so a different PrivacyRepository binding fails with
 * ClassCastException at call time.
 */
class UpdateCountryRegionUseCase @Inject constructor(
    private val repository: PrivacyRepository
) {
    suspend fun updateCountryRegion(countryRegion: CountryRegion) =
        (repository as PrivacyRepositoryImpl).updateCountryRegion(countryRegion)
}
