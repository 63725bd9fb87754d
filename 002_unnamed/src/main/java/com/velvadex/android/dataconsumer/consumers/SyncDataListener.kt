/*
 * Base listener for sync events whose hooks all default to doing nothing, so a subclass overrides
 * only the events it handles.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener
import com.velvadex.android.sync.engine.MmfSyncGroup
import com.velvadex.android.sync.engine.StartSyncType
import com.fennora.sync.engine.SyncEngine
import com.fennora.sync.engine.SyncFinishedInfo

abstract class SyncDataListener: DataListener() {
    /**
     * The groups list may hold null entries, and the callback may be null.
     */
    open fun startSync(
        groups: List<MmfSyncGroup?>,
        callback: SyncEngine.Callbacks<MmfSyncGroup>?,
        syncType: StartSyncType
    ) {
    }

    open fun onSchedulePeriodicSync() {}
    open fun mmfGroupSyncFinished(syncFinishedInfo: SyncFinishedInfo<MmfSyncGroup>) {}
}
