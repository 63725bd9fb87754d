package com.velvadex.android.sync.engine

import unnamed.CoroutineScope
import unnamed.DispatcherProvider
import unnamed.EventFlow
import unnamed.FlowFactory
import unnamed.JobFactory
import unnamed.MainDispatchers
import unnamed.ReadOnlyFlowAdapter
import unnamed.ScopeFactory
import unnamed.SyncEngineCallback
import unnamed.SyncFinishedInfo
import unnamed.launch

/**
 * Exposes three event streams as read-only flows; only this class can emit into them.
 */
class SyncDataEmitter(
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Emits on the main dispatcher from a scope owned by this class, so the public methods never
     * suspend and return before delivery.
     */
    private val scope: CoroutineScope =
        ScopeFactory.create(MainDispatchers.dispatcher + JobFactory.createDefault())

    /**
     * MMF sync finished
     */
    private val mutableMmfSyncFinished = FlowFactory.createFlow<SyncFinishedInfo<MmfSyncGroup>>()
    val mmfSyncFinished: EventFlow<SyncFinishedInfo<MmfSyncGroup>> =
        ReadOnlyFlowAdapter(mutableMmfSyncFinished)

    /**
     * Schedule sync
     */
    private val mutableScheduleSync = FlowFactory.createFlow<Any>()
    /**
     * The payload carries no data; each new object only signals that a sync should be scheduled.
     */
    val scheduleSync: EventFlow<Any> = ReadOnlyFlowAdapter(mutableScheduleSync)

    /**
     * Start sync
     */
    private val mutableStartSync = FlowFactory.createFlow<StartSyncData>()
    val startSync: EventFlow<StartSyncData> = ReadOnlyFlowAdapter(mutableStartSync)

    /**
     * Each call launches its own coroutine, so ordering between calls is left to the launches.
     */
    fun scheduleSync() {
        scope.launch {
            mutableScheduleSync.emit(Any())
        }
    }

    /**
     * The three arguments are bundled into one StartSyncData so a collector receives them
     * together.
     */
    fun startSync(groups: List<MmfSyncGroup>, callback: SyncEngineCallback<MmfSyncGroup>?, startSyncType: StartSyncType) {
        scope.launch {
            mutableStartSync.emit(StartSyncData(groups, callback, startSyncType))
        }
    }

    fun updateMmfSyncFinished(mmfSyncFinished: SyncFinishedInfo<MmfSyncGroup>) {
        scope.launch {
            mutableMmfSyncFinished.emit(mmfSyncFinished)
        }
    }
}
