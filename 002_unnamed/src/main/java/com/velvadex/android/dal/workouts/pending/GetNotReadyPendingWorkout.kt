package com.velvadex.android.dal.workouts.pending

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import unnamed.BaseWorkTask
import unnamed.DataLoadCallback
import unnamed.DispatcherProvider

/**
 * Loads the oldest pending workout that is not ready yet (the recording being finished) off the
 * main thread and hands it, or null when there is none, to the callback on the main thread.
 */
class GetNotReadyPendingWorkout(
    private val workoutDataSource: WorkoutDataSource,
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Void?, PendingWorkout>(dispatcherProvider) {

    var callback: DataLoadCallback<PendingWorkout>? = null

    private var failed = false

    override suspend fun doWork(input: Void?): PendingWorkout? {
        return try {
            workoutDataSource.nextNotReadyPendingSaveWithWorkoutInfo
        } catch (e: Exception) {
            MmfLogger.error(GetNotReadyPendingWorkout::class.java, "Failed to load the not ready pending workout", e)
            failed = true
            null
        }
    }

    override fun onSuccess(result: PendingWorkout?) {
        if (failed) {
            callback?.onDataError(ERROR_LOAD_FAILED)
        } else {
            callback?.onDataReceived(result)
        }
        super.onSuccess(result)
    }

    companion object {
        const val ERROR_LOAD_FAILED = -1
    }
}
