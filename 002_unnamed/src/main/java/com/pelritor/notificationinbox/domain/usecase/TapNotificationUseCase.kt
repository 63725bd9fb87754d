/*
 * Forwards a tap on one notification, by engagement id, to the repository and returns its Result.
 */
package com.pelritor.notificationinbox.domain.usecase

import javax.inject.Inject
import unnamed.InboxRepository

/** Marks a tapped notification as read. */
class TapNotificationUseCase @Inject constructor(private val repository: InboxRepository) {
    suspend operator fun invoke(engagementId: String): Result<Unit> = repository.tap(engagementId)
}
