package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl
import com.pelritor.privacy.domain.model.PrivacySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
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

    /**
     * Changes the country/region, then gives the settings that follow from it (or the change's failure).
     * The language is not used by this repository.
     */
    operator fun invoke(countryRegion: CountryRegion, language: String?): Flow<Result<PrivacySettings>> = flow {
        val change = updateCountryRegion(countryRegion)
        emit(change.fold(onSuccess = { repository.getPrivacySettings().first() }, onFailure = { Result.failure(it) }))
    }
}
