package com.velvadex.android.activity.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * Tells the activity feed's listeners (ActivityFeedSyncConsumer) that the feed changed on the
 * server, as when a workout was saved from its edit screen, so that they read it again.
 */
class ActivityFeedSyncEmitter(
    dispatcherProvider: DispatcherProvider
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)

    private val mutableActivityFeedSynced = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)
    val activityFeedSyncedFlow: SharedFlow<Boolean> = mutableActivityFeedSynced.asSharedFlow()

    /** Emits on the main dispatcher; callers on any thread return at once. */
    fun updateActivityFeedSynced() {
        scope.launch {
            mutableActivityFeedSynced.emit(true)
        }
    }
}
