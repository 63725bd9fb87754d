package com.pelritor.notificationinbox.domain.usecase

import javax.inject.Inject
import unnamed.InboxRepository

/** Fetches the inbox; a refresh that is not forced is skipped while the last one is recent. */
class RefreshInboxUseCase @Inject constructor(private val repository: InboxRepository) {
    suspend fun refresh(force: Boolean = false): Result<Unit> = repository.refresh(force)
}
