/*
 * Passes the accept-all choice to the repository's acceptAllConsents, reaching it through the
 * concrete PrivacyRepositoryImpl type rather than the interface.
 */
package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl
import com.pelritor.privacy.domain.repository.PrivacyRepository
import javax.inject.Inject

class AcceptAllConsentsUseCase @Inject constructor(
    private val repository: PrivacyRepository
) {
    suspend fun acceptAll(accept: Boolean) =
        (repository as PrivacyRepositoryImpl).acceptAllConsents(accept)
}
