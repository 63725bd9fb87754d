package com.velvadex.android.sync.engine

import com.fennora.sync.engine.SyncEngine
import com.fennora.sync.engine.SyncFinishedInfo
import com.fennora.sync.engine.SyncProgressInfo
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The callback of a sync that a background worker runs: the finished sync is handed to
 * SyncDataEmitter's mmfSyncFinished, as a foreground one is, and to the worker that waits for it.
 * One instance serves one sync.
 */
class BackgroundSyncEngineCallback @Inject constructor(
    private val syncDataEmitter: SyncDataEmitter
) : SyncEngine.Callbacks<MmfSyncGroup> {

    private val completed = CountDownLatch(1)

    @Volatile
    private var finished: SyncFinishedInfo<MmfSyncGroup>? = null

    override fun onProgress(syncProgress: SyncProgressInfo<MmfSyncGroup>) {
    }

    override fun onCompleted(syncFinished: SyncFinishedInfo<MmfSyncGroup>) {
        finished = syncFinished
        completed.countDown()
        syncDataEmitter.updateMmfSyncFinished(syncFinished)
    }

    /** The finished sync, or null when it has not finished within the time given. */
    fun awaitCompleted(timeout: Long, unit: TimeUnit): SyncFinishedInfo<MmfSyncGroup>? =
        if (completed.await(timeout, unit)) finished else null
}
