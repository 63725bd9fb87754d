package com.velvadex.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvadex.android.config.ForceUpdate
import com.velvadex.android.sync.engine.BackgroundSyncEngineCallback
import com.velvadex.android.sync.engine.MmfSyncGroup
import com.velvadex.android.sync.engine.MmfSyncScheduler
import java.util.concurrent.TimeUnit

/**
 * The sync while the app is in the background: every sync period of the scheduler's delegate (15
 * minutes) the default group (FOREGROUND: the sync v2 op, client events, rollouts) is enqueued on
 * the sync engine, and the run waits for it to finish; a failed sync is tried again later.
 */
class MmfSyncBackgroundWorker(
    context: Context,
    params: WorkerParameters,
    @Suppress("unused") private val forceUpdate: ForceUpdate,
    private val syncScheduler: MmfSyncScheduler,
    private val backgroundSyncCallback: BackgroundSyncEngineCallback
) : Worker(context, params) {

    override fun doWork(): Result {
        syncScheduler.enqueue(MmfSyncGroup.FOREGROUND, backgroundSyncCallback)
        val finished = backgroundSyncCallback.awaitCompleted(SYNC_TIMEOUT_MINUTES, TimeUnit.MINUTES)
        return if (finished != null && finished.isSuccessful) Result.success() else Result.retry()
    }

    companion object {
        private const val WORK_NAME = "mmf_sync_background"
        private const val SYNC_PERIOD_MINUTES = 15L
        private const val SYNC_TIMEOUT_MINUTES = 5L

        /** The periodic sync, once for the install: one already scheduled is kept. */
        @JvmStatic
        fun enqueue(context: Context) {
            val request = PeriodicWorkRequest.Builder(MmfSyncBackgroundWorker::class.java, SYNC_PERIOD_MINUTES, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
