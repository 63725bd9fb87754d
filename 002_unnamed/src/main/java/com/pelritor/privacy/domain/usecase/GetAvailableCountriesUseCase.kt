package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.domain.repository.PrivacyRepository
import javax.inject.Inject

/**
 * Holds the repository but exposes no operation yet.
 */
class GetAvailableCountriesUseCase @Inject constructor(
    private val repository: PrivacyRepository
) {
}
