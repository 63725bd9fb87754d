/*
 * Runs as a WorkManager worker that syncs the current user's achievements through the achievements
 * SDK, keyed by the user's uacfId. Both the user and the uacfId must be present before the sync is
 * tried. A missing user, a missing uacfId or an SDK API error ends the run as a failure.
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

class UserAchievementWorker(
    private val context: Context,
    private val params: WorkerParameters,
    internal var userManager: UserManager,
    internal var uacfAchievementsSdk: UacfAchievementsSdk
) : Worker(context, params) {

    override fun doWork(): Result {

        MmfLogger.info(UserAchievementWorker::class.java, "UserAchievementWorker running")

        // if the UserManager has a user and their UACF ID (used to query for achievements) is not null, sync UserAchievements.
        if (userManager.getCurrentUser() != null && userManager.getCurrentUser().uacfId != null) {
            try {
                // getCurrentUser() is read again here for the id that was just checked as
                // non-null.
                uacfAchievementsSdk.syncUserAchievements(userManager.getCurrentUser().uacfId)
            } catch (e: UacfApiException) {
                // The SDK error is logged with its exception, and Result.failure() keeps
                // WorkManager from retrying.
                MmfLogger.error(UserAchievementWorker::class.java, "Error syncing userAchievements", e)
                return Result.failure()
            }
        } else {
            // A null user and a null uacfId both end here with a warning, whereas
            // AchievementWorker fails silently when no user exists.
            MmfLogger.warn(
                UserAchievementWorker::class.java,
                "No user found. Unable to sync User Achievements."
            )
            return Result.failure()
        }

        MmfLogger.info(UserAchievementWorker::class.java, "UserAchievementWorker finished")
        return Result.success()
    }

    interface Factory : WorkerAssistedFactory<UserAchievementWorker>
}
