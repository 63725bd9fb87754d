/*
 * Injectable class that the injector builds with a PrivacyRepository constructor parameter; it has
 * no members.
 */
package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.domain.repository.PrivacyRepository
import javax.inject.Inject

class UpdateConsentUseCase @Inject constructor(
    repository: PrivacyRepository
) {
}
