package com.pelritor.notificationinbox.domain.usecase

import javax.inject.Inject
import unnamed.InboxRepository

/** Marks the notifications that arrived since the inbox was last opened as unread. */
class OpenInboxUseCase @Inject constructor(private val repository: InboxRepository) {
    suspend operator fun invoke(): Result<Unit> = repository.open()
}
