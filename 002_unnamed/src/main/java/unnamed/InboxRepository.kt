/*
 * Declares the signed-in user's inbox as a live list plus refresh, open, tap and delete calls that
 * report their outcome as a Result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** The notification inbox of the signed-in user. */
interface InboxRepository {
    fun observeNotifications(): Flow<List<InboxNotification>>

    suspend fun refresh(force: Boolean): Result<Unit>

    suspend fun open(): Result<Unit>

    suspend fun tap(engagementId: String): Result<Unit>

    suspend fun delete(engagementId: String): Result<Unit>

    suspend fun simulateNewNotification(priority: Boolean)
}
