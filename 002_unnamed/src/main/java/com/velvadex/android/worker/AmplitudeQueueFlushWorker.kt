package com.velvadex.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvadex.android.analytics.queue.AmplitudeEventUploader
import com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher

/**
 * Uploads the Amplitude events buffered while the SDK was not set up, once the device is online;
 * a batch that failed for a reason worth retrying is tried again later.
 */
class AmplitudeQueueFlushWorker(
    context: Context,
    params: WorkerParameters,
    private val flusher: PendingAmplitudeEventFlusher
) : Worker(context, params) {

    override fun doWork(): Result =
        if (flusher.flush() == AmplitudeEventUploader.Result.RETRYABLE_FAILURE) Result.retry() else Result.success()

    companion object {
        private const val WORK_NAME = "amplitude_queue_flush"

        /** One flush at a time: a flush already waiting takes the events buffered since. */
        @JvmStatic
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(AmplitudeQueueFlushWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}
