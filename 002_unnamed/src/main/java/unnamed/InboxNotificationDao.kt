/*
 * Declares per-user storage operations on inbox_notification rows. Every read or write takes the
 * user id, and changes are made in bulk by engagement id. One flow watches the list, while suspend
 * calls read one-off snapshots, including rows whose local deletes or state changes are still
 * waiting to be sent.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** Room DAO over inbox_notification; InboxNotificationDaoImpl is its generated implementation. */
abstract class InboxNotificationDao {
    abstract suspend fun upsertAll(entities: List<InboxNotificationEntity>)

    abstract fun observeNotifications(userId: String): Flow<List<InboxNotificationEntity>>

    abstract suspend fun getNotifications(userId: String): List<InboxNotificationEntity>

    abstract suspend fun getPendingDeletes(userId: String): List<InboxNotificationEntity>

    abstract suspend fun getPendingStateChanges(userId: String): List<InboxNotificationEntity>

    abstract suspend fun markPendingAsUnread(userId: String): Int

    abstract suspend fun markPendingState(userId: String, engagementIds: List<String>, pendingState: String)

    abstract suspend fun deleteByEngagementIds(userId: String, engagementIds: List<String>)

    abstract suspend fun markDeletedPending(userId: String, engagementIds: List<String>)
}
