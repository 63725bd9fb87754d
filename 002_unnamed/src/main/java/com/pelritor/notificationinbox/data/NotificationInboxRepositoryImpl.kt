/*
 * Implements the inbox repository over the local inbox_notification table, InboxOutbox and
 * InboxApiClient. Reads come from the DAO's flow, filtered and sorted. Each user action first
 * writes its change to the row, either the state with pendingState or the delete mark, and then
 * asks the outbox to send everything pending. A refresh passes through RefreshCoordinator's
 * throttle, sends pending changes, fetches, and merges the fetched notifications with the local
 * rows so unsent changes survive. withUser resolves the user, fails with IllegalStateException
 * when none is signed in, and runs the work on the IO dispatcher.
 */
package com.pelritor.notificationinbox.data

import com.google.gson.Gson
import com.pelritor.notificationinbox.data.api.InboxApiClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.InboxClock
import unnamed.InboxEnvironment
import unnamed.InboxNotification
import unnamed.InboxNotificationDao
import unnamed.InboxNotificationEntity
import unnamed.InboxRepository
import unnamed.NotificationDto
import unnamed.NotificationReadStatus

/**
 * The signed-in user's inbox: the notifications kept in inbox_notification, fetched from the inbox web API, with the
 * user's changes (read, deleted) made here first and sent through the outbox.
 */
@Singleton
class NotificationInboxRepositoryImpl @Inject constructor(
    private val dao: InboxNotificationDao,
    private val api: InboxApiClient,
    private val outbox: InboxOutbox,
    private val environment: InboxEnvironment,
    private val settingsStore: InboxSettingsStore,
    private val refreshCoordinator: RefreshCoordinator,
    private val clock: InboxClock,
    private val dispatchers: DispatcherProvider,
    private val featureLogger: FeatureLogger,
) : InboxRepository {
    /**
     * Turns each notification's analytic data into a JSON string for its column.
     */
    private val gson = Gson()

    override fun observeNotifications(): Flow<List<InboxNotification>> {
        // The user is resolved once, when the flow is built; with no user signed in the flow emits
        // a single empty list.
        val userId = environment.uacfUserId ?: return flowOf(emptyList())
        // Rows marked for deletion or hidden by collapse are left out, newest createdAt first. A
        // notification that arrived without a createdAt is stored as 0, so it sorts last.
        return dao.observeNotifications(userId)
            .map { rows ->
                rows.filter { !it.pendingDelete && !it.hiddenByCollapse }
                    .sortedByDescending { it.createdAt }
                    .map { it.toDomain() }
            }
            .flowOn(dispatchers.io)
    }

    /**
     * force skips the coordinator's five-minute throttle, but it still waits behind any refresh
     * already running.
     */
    override suspend fun refresh(force: Boolean): Result<Unit> = withUser { userId ->
        refreshCoordinator.refresh(force) { fetchNotifications(userId) }
    }

    override suspend fun open(): Result<Unit> = withUser { userId ->
        dao.markPendingAsUnread(userId)
        // The result is the outbox's, so a failed send returns a failure while the local change
        // stays marked for the next send.
        outbox.send(userId)
    }

    /**
     * An unknown engagement id fails with NoSuchElementException, and nothing is sent.
     */
    override suspend fun tap(engagementId: String): Result<Unit> = withUser { userId ->
        val row = dao.getNotifications(userId).firstOrNull { it.engagementId == engagementId }
            ?: return@withUser Result.failure(NoSuchElementException("No notification $engagementId"))
        // A row that is already read is not rewritten, but the outbox still runs and sends any
        // other pending changes.
        if (row.state != NotificationReadStatus.READ.name) {
            val read = NotificationReadStatus.READ.name
            // state changes so the UI shows the row as read at once; pendingState marks it for the
            // outbox.
            dao.upsertAll(listOf(row.copy(state = read, pendingState = read)))
        }
        outbox.send(userId)
    }

    override suspend fun delete(engagementId: String): Result<Unit> = withUser { userId ->
        dao.markDeletedPending(userId, listOf(engagementId))
        // The delete mark hides the row from observeNotifications at once. The outbox makes the
        // server call and removes the row when that call succeeds.
        outbox.send(userId)
    }

    override suspend fun simulateNewNotification(priority: Boolean) {
        val userId = environment.uacfUserId ?: return
        val now = clock.now()
        withContext(dispatchers.io) {
            // The id carries the current millisecond, so two simulations in the same millisecond
            // write the same row.
            dao.upsertAll(listOf(InboxNotificationEntity(
                userId, "simulated-$now", null, NotificationReadStatus.PENDING.name, null, priority, now, 0L, false,
                "Simulated notification", null, null, null, null, null, null, null, false, false,
            )))
        }
    }

    private suspend fun withUser(block: suspend (String) -> Result<Unit>): Result<Unit> {
        val userId = environment.uacfUserId ?: return Result.failure(IllegalStateException("No user is signed in"))
        return withContext(dispatchers.io) { block(userId) }
    }

    /** Sends the local changes first, then stores the fetched notifications; a row with a change not yet sent keeps it. */
    private suspend fun fetchNotifications(userId: String): Result<Unit> {
        // Pending changes are sent before the fetch; the send's result is ignored because changes
        // that fail stay marked and the merge keeps them.
        outbox.send(userId)
        // On failure nothing is stored and the last-refreshed time stays as it was; the failed
        // Result also stops RefreshCoordinator from recording the attempt.
        val fetched = api.fetchInbox(userId).getOrElse {
            featureLogger.error(TAG, "Inbox refresh failed", it)
            return Result.failure(it)
        }
        val local = dao.getNotifications(userId).associateBy { it.engagementId }
        // This is an upsert only, so local rows missing from the fetched list are not deleted.
        // DTOs without an engagement id are dropped.
        dao.upsertAll(fetched.mapNotNull { it.toEntity(userId, local[it.engagementId]) })
        settingsStore.setLastRefreshedAt(clock.now())
        return Result.success(Unit)
    }

    private fun NotificationDto.toEntity(userId: String, local: InboxNotificationEntity?): InboxNotificationEntity? {
        val id = engagementId
        if (id.isNullOrEmpty()) return null
        // A local row with an unsent state or delete mark keeps its local state. For example, a
        // row read locally but not yet sent stays READ even when the server still reports PENDING.
        val changed = local != null && (local.pendingState != null || local.pendingDelete)
        return InboxNotificationEntity(
            userId,
            id,
            collapseKey,
            if (changed) local!!.state else state ?: NotificationReadStatus.PENDING.name,
            category,
            priority ?: false,
            createdAt?.toLongOrNull() ?: 0L,
            expiresAt?.toLongOrNull() ?: 0L,
            markedAsExpired ?: false,
            content?.bodyText,
            content?.bodyLink,
            content?.primaryImageUri,
            content?.primaryImageLink,
            content?.secondaryImageUri,
            content?.secondaryImageLink,
            analyticData?.let { gson.toJson(it) },
            local?.pendingState,
            local?.pendingDelete ?: false,
            local?.hiddenByCollapse ?: false,
        )
    }

    private companion object {
        const val TAG = "NotificationInbox"
    }
}
