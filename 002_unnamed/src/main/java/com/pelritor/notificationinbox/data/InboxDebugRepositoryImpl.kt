package com.pelritor.notificationinbox.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import unnamed.AppEnvironment
import unnamed.DispatcherProvider
import unnamed.InboxClock
import unnamed.InboxDebugRepository
import unnamed.InboxNotificationDao

@Singleton
class InboxDebugRepositoryImpl @Inject constructor(
    private val dao: InboxNotificationDao,
    private val outbox: InboxOutbox,
    private val environment: AppEnvironment,
    private val settingsStore: InboxSettingsStore,
    private val clock: InboxClock,
    private val dispatcherProvider: DispatcherProvider,
) : InboxDebugRepository {

    override suspend fun runForCurrentUser(block: suspend (String) -> Unit) {
        // Nothing runs while no user is signed in.
        val uacfUserId = environment.uacfUserId ?: return
        // The block runs on the IO dispatcher, and this call suspends until it finishes.
        withContext(dispatcherProvider.io()) {
            block(uacfUserId)
        }
    }
}
