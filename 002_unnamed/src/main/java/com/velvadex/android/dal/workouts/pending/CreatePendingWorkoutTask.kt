package com.velvadex.android.dal.workouts.pending

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.ua.logging.tags.UaLogTags
import javax.inject.Inject
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.SaveCallback

/**
 * Saves a pending workout with its workout info and time series in the workouts database, off the
 * main thread, and reports the saved row (or the failure) to its callback on the main thread.
 */
class CreatePendingWorkoutTask @Inject constructor(dispatcherProvider: DispatcherProvider) :
    BaseWorkTask<Void?, PendingWorkout>(dispatcherProvider) {

    @Inject lateinit var pendingWorkoutManager: PendingWorkoutManager

    var pendingWorkout: PendingWorkout? = null
    var workoutInfo: WorkoutInfo? = null
    var callback: SaveCallback? = null

    private var failure: Throwable? = null

    override suspend fun doWork(input: Void?): PendingWorkout? {
        return try {
            pendingWorkoutManager.savePendingWorkoutInDatabaseSynchronous(pendingWorkout, workoutInfo)
            pendingWorkout
        } catch (e: Exception) {
            MmfLogger.error(CreatePendingWorkoutTask::class.java, "Failed to save pending workout", e, UaLogTags.DATABASE)
            failure = e
            null
        }
    }

    override fun onSuccess(result: PendingWorkout?) {
        if (result != null) {
            callback?.onSuccess(result)
        } else {
            callback?.onFailed(failure ?: IllegalStateException("No pending workout to save"))
        }
        super.onSuccess(result)
    }
}
