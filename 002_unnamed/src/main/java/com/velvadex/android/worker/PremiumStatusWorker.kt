package com.velvadex.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.velvadex.android.premium.PremiumStatusProcess
import unnamed.UserManager2

/**
 * Refreshes the signed-in user's premium status from the web API (and the Google Play purchases)
 * through PremiumStatusProcess once the device is online.
 */
class PremiumStatusWorker(
    applicationContext: Context,
    params: WorkerParameters,
    private val premiumStatusProcess: PremiumStatusProcess,
    private val userManager: UserManager2
) : CoroutineWorker(applicationContext, params) {

    override suspend fun doWork(): Result {
        // Without a signed-in user there is no status to fetch.
        val user = userManager.currentUser ?: return Result.success()
        premiumStatusProcess.fetchPremiumStatus(user)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "premium_status"

        /** One refresh at a time: a refresh already waiting will read the same status. */
        @JvmStatic
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(PremiumStatusWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}
