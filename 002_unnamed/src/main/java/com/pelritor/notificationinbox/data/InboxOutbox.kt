package com.pelritor.notificationinbox.data

import com.pelritor.notificationinbox.data.api.InboxApiClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.InboxNotificationDao

/**
 * Sends the changes that the inbox made on this device (pending_state, pending_delete) to the inbox web API, and clears
 * each row's mark once the server has it. A change that fails stays marked and goes with the next send.
 */
@Singleton
class InboxOutbox @Inject constructor(
    private val dao: InboxNotificationDao,
    private val api: InboxApiClient,
) {
    private val mutex = Mutex()

    suspend fun send(userId: String): Result<Unit> = mutex.withLock { processItems(userId) }

    private suspend fun processItems(userId: String): Result<Unit> {
        var failure: Throwable? = null
        dao.getPendingStateChanges(userId).groupBy { it.pendingState!! }.forEach { (state, rows) ->
            val ids = rows.map { it.engagementId }
            // Clears the mark only where it still holds the state sent, so a newer change stays queued.
            api.updateState(userId, ids, state)
                .onSuccess { dao.markPendingState(userId, ids, state) }
                .onFailure { failure = it }
        }
        val deletes = dao.getPendingDeletes(userId).map { it.engagementId }
        if (deletes.isNotEmpty()) {
            api.delete(userId, deletes)
                .onSuccess { dao.deleteByEngagementIds(userId, deletes) }
                .onFailure { failure = it }
        }
        return failure?.let { Result.failure(it) } ?: Result.success(Unit)
    }
}
