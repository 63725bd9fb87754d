/*
 * Passes each value of the emitter's activity feed sync flow to every registered
 * ActivityFeedSyncListener, collecting the flow with collectLatestIn in the consumer's scope.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

class ActivityFeedSyncConsumer(
    dispatcherProvider: DispatcherProvider,
    private val activityFeedSyncEmitter: ActivityFeedSyncEmitter
) : DataConsumer<ActivityFeedSyncListener>(dispatcherProvider) {

    override fun setupListeners() {
        // The listeners are read again on each emission, so each value reaches whichever listeners
        // are registered at that moment.
        activityFeedSyncEmitter.activityFeedSyncedFlow.collectLatestIn(scope) { synced ->
            listeners.forEach {
                it.onActivityFeedSynced(synced)
            }
        }
    }
}
