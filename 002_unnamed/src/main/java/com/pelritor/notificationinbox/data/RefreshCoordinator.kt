package com.pelritor.notificationinbox.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.InboxClock

/**
 * Runs one refresh at a time, and skips a refresh that is not forced while the last successful one is less than
 * [MIN_INTERVAL_MILLIS] old.
 */
@Singleton
class RefreshCoordinator @Inject constructor(private val clock: InboxClock) {
    private val mutex = Mutex()
    private var lastRefreshAt: Long? = null

    suspend fun refresh(force: Boolean, block: suspend () -> Result<Unit>): Result<Unit> = mutex.withLock {
        val last = lastRefreshAt
        if (!force && last != null && clock.now() - last < MIN_INTERVAL_MILLIS) return Result.success(Unit)
        block().onSuccess { lastRefreshAt = clock.now() }
    }

    companion object {
        const val MIN_INTERVAL_MILLIS = 5 * 60 * 1000L
    }
}
