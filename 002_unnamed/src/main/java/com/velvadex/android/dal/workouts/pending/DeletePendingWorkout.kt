/*
 * Removes pending workouts and their dependent rows one at a time, stopping at the first
 * exception. doWork collects the ones it removed, and onSuccess reports them and then any failure.
 * The failure field carries the exception from doWork to onSuccess.
 */
package com.velvadex.android.dal.workouts.pending

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.BaseWorkTask
import unnamed.DeleteCallback
import unnamed.DispatcherProvider

/**
 * Deletes pending workouts with their workout info and time series; each deleted one (or the error
 * that stopped the deletion) goes to the callback on the main thread.
 */
class DeletePendingWorkout @Inject constructor(dispatcherProvider: DispatcherProvider) :
    BaseWorkTask<List<PendingWorkout>, List<PendingWorkout>>(dispatcherProvider) {

    @Inject lateinit var workoutDataSource: WorkoutDataSource

    var callback: DeleteCallback<PendingWorkout>? = null

    private var failure: ActivityTypeException? = null

    /**
     * Deletes the pending row first, then its workout info, then the time series under the info's
     * local id. With no workout info only the pending row goes, and an exception partway through
     * leaves the earlier deletions done.
     */
    fun delete(pendingWorkout: PendingWorkout) {
        workoutDataSource.deletePendingWorkout(pendingWorkout)
        pendingWorkout.workoutInfo?.let { workoutInfo ->
            workoutDataSource.deleteWorkoutInfo(workoutInfo)
            workoutInfo.localId?.let { workoutDataSource.deleteTimeSeries(it) }
        }
    }

    override suspend fun doWork(input: List<PendingWorkout>?): List<PendingWorkout>? {
        val deleted = ArrayList<PendingWorkout>()
        try {
            input?.forEach {
                delete(it)
                deleted.add(it)
            }
        } catch (e: Exception) {
            MmfLogger.error(DeletePendingWorkout::class.java, "Failed to delete pending workout", e)
            failure = ActivityTypeException(e)
        }
        return deleted
    }

    override fun onSuccess(result: List<PendingWorkout>?) {
        result?.forEach { callback?.onDeleted(it, null) }
        // Reported after the successes: three inputs with the second failing give onDeleted(first,
        // null), then onDeleted(null, failure).
        failure?.let { callback?.onDeleted(null, it) }
        super.onSuccess(result)
    }
}
