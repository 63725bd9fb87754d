/*
 * Relays sync events from the emitter to every registered SyncDataListener: finished group syncs,
 * periodic-sync scheduling requests and sync start requests each arrive on their own stream and go
 * to all listeners. Nothing is collected until setupListeners runs, and all three collections
 * share the one coroutine it launches in the consumer's scope.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.sync.engine.SyncDataEmitter
import kotlinx.coroutines.launch
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

class SyncDataConsumer(
    dispatcherProvider: DispatcherProvider,
    private val syncDataEmitter: SyncDataEmitter
) : DataConsumer<SyncDataListener>(dispatcherProvider) {

    public override fun setupListeners() {
        scope.launch {
            // The collectors are bound to the launched coroutine's own scope
            syncDataEmitter.mmfSyncFinished
                .collectLatestIn(this) { syncFinishedInfo ->
                    listeners.forEach {
                        it.mmfGroupSyncFinished(syncFinishedInfo)
                    }
                }

            syncDataEmitter.scheduleSync
                .collectLatestIn(this) {
                    listeners.forEach {
                        it.onSchedulePeriodicSync()
                    }
                }

            syncDataEmitter.startSync
                .collectLatestIn(this) {
                    listeners.forEach { listener ->
                        listener.startSync(it.groups, it.callback, it.startSyncType)
                    }
                }
        }
    }
}
