/*
 * Runs as a WorkManager worker that fetches achievement collections through the achievements SDK,
 * calling getCollections with true, but only when the user manager reports a current user. It gets
 * both collaborators through its constructor and does no other work. A missing user or an SDK API
 * error makes the run fail. Otherwise it logs completion and succeeds.
 */
package com.velvadex.android.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.premium.user.UserManager
import com.fennora.achievements.sdk.UacfAchievementsSdk

import unnamed.WorkerAssistedFactory

import com.fennora.identity.sdk.model.UacfApiException

/**
 * Both SDK and user manager come in through the constructor so that a WorkerAssistedFactory can build
 * the worker.
 */
class AchievementWorker(
    private val context: Context,
    private val params: WorkerParameters,
    internal val uacfAchievementsSdk: UacfAchievementsSdk,
    internal val userManager: UserManager
) : Worker(context, params) {

    override fun doWork(): Result {
        MmfLogger.info(AchievementWorker::class.java, "AchievementWorker running")

        // Without a current user no fetch is tried, and the run fails with nothing logged.
        if (userManager.hasCurrentUser()) {
            try {
                uacfAchievementsSdk.getCollections(true)
                MmfLogger.info(AchievementWorker::class.java, "AchievementWorker running")
            } catch (e: UacfApiException) {
                // Only UacfApiException is caught, and it becomes Result.failure(), so WorkManager
                // does not retry this run.
                MmfLogger.error(AchievementWorker::class.java, "Error fetching achievement collections", e)
                return Result.failure()
            }
        } else {
            return Result.failure()
        }

        MmfLogger.info(AchievementWorker::class.java, "AchievementWorker finished")
        return Result.success()
    }

    interface Factory : WorkerAssistedFactory<AchievementWorker>
}
