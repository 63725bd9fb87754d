package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.domain.model.PrivacySettings
import com.pelritor.privacy.domain.repository.PrivacyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The privacy settings as they are and as they change.
 */
class GetPrivacySettingsUseCase @Inject constructor(
    private val repository: PrivacyRepository
) {
    operator fun invoke(): Flow<Result<PrivacySettings>> = repository.getPrivacySettings()
}
