package com.pelritor.notificationinbox.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.InboxClock
import unnamed.InboxDebugRepository
import unnamed.InboxEnvironment
import unnamed.InboxNotification
import unnamed.InboxNotificationDao
import unnamed.InboxNotificationEntity
import unnamed.InboxSettings
import unnamed.NotificationReadStatus

@Singleton
class InboxDebugRepositoryImpl @Inject constructor(
    private val dao: InboxNotificationDao,
    private val outbox: InboxOutbox,
    private val environment: InboxEnvironment,
    private val settingsStore: InboxSettingsStore,
    private val clock: InboxClock,
    private val dispatcherProvider: DispatcherProvider,
) : InboxDebugRepository {

    override suspend fun runForCurrentUser(block: suspend (String) -> Unit) {
        // Nothing runs while no user is signed in.
        val uacfUserId = environment.uacfUserId ?: return
        // The block runs on the IO dispatcher, and this call suspends until it finishes.
        withContext(dispatcherProvider.io) {
            block(uacfUserId)
        }
    }

    /** The user's notifications as stored, pending deletes included, beside the inbox's settings. */
    override fun observeDebugData(): Flow<Pair<List<InboxNotification>, InboxSettings>> {
        val notifications = environment.uacfUserId
            ?.let { userId -> dao.observeNotifications(userId).map { rows -> rows.map { it.toDomain() } }.flowOn(dispatcherProvider.io) }
            ?: flowOf(emptyList())
        return combine(notifications, settingsStore.state) { list, settings -> list to settings }
    }

    /** The dev tool's delete: the user's given notifications leave this device's store; the server is not told. */
    suspend fun deleteNotifications(ids: List<String>) = runForCurrentUser { userId -> dao.deleteByEngagementIds(userId, ids) }

    /** The dev tool's expire: the user's given notifications expire now. */
    suspend fun expireNotifications(ids: List<String>) {
        val now = clock.now()
        rewrite(ids) { it.copy(expiresAt = now, markedAsExpired = true) }
    }

    /** The dev tool's status change: the user's given notifications take the status on this device. */
    suspend fun updateStatus(ids: List<String>, status: NotificationReadStatus) = rewrite(ids) { it.copy(state = status.name) }

    private suspend fun rewrite(ids: List<String>, change: (InboxNotificationEntity) -> InboxNotificationEntity) =
        runForCurrentUser { userId -> dao.upsertAll(dao.getNotifications(userId).filter { it.engagementId in ids }.map(change)) }
}
