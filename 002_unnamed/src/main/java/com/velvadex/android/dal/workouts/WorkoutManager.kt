/*
 * Hands out retriever and delete tasks for workout data, each got from its injected Provider when
 * a method is called rather than held in a field. Time series come back in two ways: started in
 * the background with a callback, where the task is returned to the caller, or read directly over
 * a time range. Deleting local workouts runs as a task that clears itself when it finishes.
 */
package com.velvadex.android.dal.workouts

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesResponse

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import unnamed.DataLoadCallback
import unnamed.TimeSeriesTask
import unnamed.DispatcherProvider
import unnamed.BaseWorkTask

@Singleton
class WorkoutManager @Inject constructor() {

    @Inject lateinit var workoutInfoByLocalIdRetrieverProvider: Provider<WorkoutInfoByLocalIdRetriever>
    @Inject lateinit var recordTimeSeriesRetrieverProvider: Provider<RecordTimeSeriesRetriever>
    @Inject lateinit var deleteAllLocalWorkoutInfoProvider: Provider<DeleteAllLocalWorkoutInfoTask>


    /**
     * Delete all WorkoutInfo objects that aren't the Pending Workout.
     */
    fun deleteAllLocalWorkoutInfo() {
        deleteAllLocalWorkoutInfoProvider.get().execute()
    }

    /*********************************************************************************************
     * Time Series retrieval
     */

    fun getRecordTimeSeries(localId: String?, callback: RecordTimeSeriesListCallback): TimeSeriesTask {
        val timeSeriesRetriever = recordTimeSeriesRetrieverProvider.get()
        // The callback is set before execute so the loaded result has somewhere to go.
        timeSeriesRetriever.setCallback(callback)
        timeSeriesRetriever.execute(localId)
        return timeSeriesRetriever
    }

    fun getRecordTimeSeriesLocations(localId: String?, startTime: Long, endTime: Long): TimeSeriesResponse {
        val timeSeriesRetriever = recordTimeSeriesRetrieverProvider.get()
        // The range must be set before retrieveData so the read is limited to startTime through
        // endTime.
        timeSeriesRetriever.setTimeRange(startTime, endTime)
        // The !! throws a NullPointerException if retrieveData yields null.
        return timeSeriesRetriever.retrieveData(localId)!!
    }


    /**
     * Hears the time series of the recording being read.
     */
    interface RecordTimeSeriesListCallback : DataLoadCallback<TimeSeriesResponse>

    class DeleteAllLocalWorkoutInfoTask @Inject constructor(dispatcherProvider: DispatcherProvider) : BaseWorkTask<Void?, Void?>(dispatcherProvider) {

        @Inject lateinit var workoutDataSource: WorkoutDataSource

        override suspend fun doWork(input: Void?): Void? {
            workoutDataSource.deleteAllWorkoutInfoNotPendingWorkout()
            return null
        }
        override fun onSuccess(output: Void?) {
            // Both onSuccess and onError call clear(), so the task is reset after success and
            // after failure alike.
            clear()
        }

        override fun onError(exception: Exception) {
            MmfLogger.error(WorkoutManager::class.java, "DeleteAllLocalWorkoutInfoTask Error", exception)
            clear()
        }
    }
}
