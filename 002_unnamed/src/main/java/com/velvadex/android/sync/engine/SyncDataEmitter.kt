/*
 * Relays sync events between components through three shared flows. Callers fire scheduleSync,
 * startSync or updateMmfSyncFinished, and each of these launches a coroutine on the main thread
 * that emits into the matching private flow, which collectors see read-only. The flows keep no
 * replay, so only collectors already subscribed see an event.
 */
package com.velvadex.android.sync.engine

import com.fennora.sync.engine.SyncEngine
import com.fennora.sync.engine.SyncFinishedInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

class SyncDataEmitter(
    dispatcherProvider: DispatcherProvider
) {
    /**
     * SupervisorJob keeps one failed emission from cancelling the scope and the emissions after
     * it.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * MMF sync finished
     */
    private val mutableMmfSyncFinished = MutableSharedFlow<SyncFinishedInfo<MmfSyncGroup>>()
    val mmfSyncFinished: SharedFlow<SyncFinishedInfo<MmfSyncGroup>> =
        mutableMmfSyncFinished.asSharedFlow()

    /**
     * Schedule sync
     */
    private val mutableScheduleSync = MutableSharedFlow<Any>()
    /**
     * Carries a fresh Any as a bare signal with no payload.
     */
    val scheduleSync: SharedFlow<Any> = mutableScheduleSync.asSharedFlow()

    /**
     * Start sync
     */
    private val mutableStartSync = MutableSharedFlow<StartSyncData>()
    val startSync: SharedFlow<StartSyncData> = mutableStartSync.asSharedFlow()

    fun scheduleSync() {
        // emit suspends until current subscribers take the value, so launching keeps the caller
        // from blocking.
        scope.launch {
            mutableScheduleSync.emit(Any())
        }
    }

    fun startSync(groups: List<MmfSyncGroup>, callback: SyncEngine.Callbacks<MmfSyncGroup>?, startSyncType: StartSyncType) {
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
