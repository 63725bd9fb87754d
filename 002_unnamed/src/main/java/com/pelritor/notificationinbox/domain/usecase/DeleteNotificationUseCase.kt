/*
 * Forwards the deletion of one notification, by engagement id, to the repository and returns its
 * Result.
 */
package com.pelritor.notificationinbox.domain.usecase

import javax.inject.Inject
import unnamed.InboxRepository

/** Deletes a notification from the inbox. */
class DeleteNotificationUseCase @Inject constructor(private val repository: InboxRepository) {
    suspend operator fun invoke(engagementId: String): Result<Unit> = repository.delete(engagementId)
}
