package com.velvadex.android.sync.engine

import com.fennora.sync.engine.SyncEngine
import com.fennora.sync.engine.SyncFinishedInfo
import com.fennora.sync.engine.SyncProgressInfo
import javax.inject.Inject

/**
 * The callback of the syncs that the app starts while it is in the foreground: a finished sync is
 * handed to SyncDataEmitter's mmfSyncFinished, which the screens watch.
 */
class ForegroundSyncEngineCallback @Inject constructor(
    private val syncDataEmitter: SyncDataEmitter
) : SyncEngine.Callbacks<MmfSyncGroup> {

    override fun onProgress(syncProgress: SyncProgressInfo<MmfSyncGroup>) {
    }

    override fun onCompleted(syncFinished: SyncFinishedInfo<MmfSyncGroup>) {
        syncDataEmitter.updateMmfSyncFinished(syncFinished)
    }
}
