package com.velvadex.android.worker

import android.content.Context

import androidx.work.WorkManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import unnamed.UserManager2

/**
 * The app's background work with WorkManager: the work that each start enqueues, and the clearing
 * of all of it when the app is upgraded from a version whose workers are gone.
 */
class MmfWorkManager @Inject constructor() {

    @Inject @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var userManager: UserManager2

    /**
     * Runs after the start's sync is enqueued: the Amplitude events that were buffered before the
     * analytics SDK was set up (in this run or an earlier one) are sent once the device is online;
     * for a signed-in user, the premium status is refreshed from the web API, the background sync
     * is scheduled and the user's country and postal code are looked up.
     */
    fun enqueueStartUpWork() {
        AmplitudeQueueFlushWorker.enqueue(context)
        if (userManager.hasCurrentUser()) {
            PremiumStatusWorker.enqueue(context)
            MmfSyncBackgroundWorker.enqueue(context)
            UserLocationWorker.enqueue(context)
        }
    }

    /**
     * Cancels every work request the app has enqueued, waiting or periodic.
     */
    fun clearAllWorkers() {
        WorkManager.getInstance(context).cancelAllWork()
    }
}
