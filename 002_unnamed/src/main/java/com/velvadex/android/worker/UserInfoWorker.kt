package com.velvadex.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.user.UserHeightWeightStorage
import com.velvadex.android.user.UserPreferredLanguageHelper
import unnamed.UserIdentitySdk
import unnamed.UserManager2

/**
 * Sends the height and weight that the user entered on this device (the height and weight dialog, which enqueues this
 * once connected) to their profile. Without a signed-in user there is nothing to send; a failed update is tried again.
 */
class UserInfoWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userIdentitySdk: UserIdentitySdk,
    private val userPreferredLanguageHelper: UserPreferredLanguageHelper,
    private val permissionsManager: PermissionsManager,
    private val userManager: UserManager2,
    private val userHeightWeightStorage: UserHeightWeightStorage
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val user = userManager.currentUser ?: return Result.success()
        if (userHeightWeightStorage.isHeightUpdated) {
            user.height = userHeightWeightStorage.height
        }
        if (userHeightWeightStorage.isWeightUpdated) {
            user.weight = userHeightWeightStorage.weight
        }
        return try {
            userManager.updateUser(user)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
