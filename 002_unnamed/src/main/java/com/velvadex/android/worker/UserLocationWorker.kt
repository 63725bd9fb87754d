package com.velvadex.android.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvadex.android.sensor.gps.LocationManager
import com.velvadex.android.user.UserLocationStore

/**
 * Finds where the signed-in user is: the address of the device's best last known location gives the
 * country and postal code that UserLocationStore keeps. Without a location or an address the stored
 * values stay as they were.
 */
class UserLocationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userLocationStore: UserLocationStore,
    private val locationManager: LocationManager
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val address = locationManager.getAddressForLocation(applicationContext, locationManager.getBestLocation())
            ?: return Result.success()
        userLocationStore.countryCode = address.countryCode
        userLocationStore.postalCode = address.postalCode
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "user_location"

        @JvmStatic
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(UserLocationWorker::class.java).build())
        }
    }
}
