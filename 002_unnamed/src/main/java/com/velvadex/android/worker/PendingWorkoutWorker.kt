package com.velvadex.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import unnamed.UserManager2

/**
 * Sends the saved workouts that wait on the device (the ready pending workouts) to the web API once
 * the device is online, for the signed-in user; a run that asks for a retry is tried again later.
 */
class PendingWorkoutWorker(
    context: Context,
    params: WorkerParameters,
    private val pendingWorkoutManager: PendingWorkoutManager,
    private val userManager: UserManager2
) : Worker(context, params) {

    override fun doWork(): Result {
        // Without a signed-in user there is no one to send them for; they wait for the next run.
        if (!userManager.hasCurrentUser()) return Result.success()
        return when (pendingWorkoutManager.saveAllReadyPendingWorkouts()) {
            PendingWorkoutManager.Result.RETRY, PendingWorkoutManager.Result.RETRY_BACKOFF -> Result.retry()
            else -> Result.success()
        }
    }

    companion object {
        private const val WORK_NAME = "pending_workout"

        /** A run already going or waiting is followed by this one, which takes the workouts saved since. */
        @JvmStatic
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(PendingWorkoutWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }
}
