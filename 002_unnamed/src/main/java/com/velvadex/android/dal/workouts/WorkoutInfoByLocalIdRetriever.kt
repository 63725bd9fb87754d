package com.velvadex.android.dal.workouts

import javax.inject.Inject
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider

/**
 * Reads the workout info stored under a local id, off the main thread.
 */
class WorkoutInfoByLocalIdRetriever @Inject constructor(dispatcherProvider: DispatcherProvider) : BaseWorkTask<String, WorkoutInfo>(dispatcherProvider) {

    @Inject lateinit var workoutDataSource: WorkoutDataSource

    override suspend fun doWork(input: String?): WorkoutInfo? = input?.let { workoutDataSource.getWorkoutInfoByLocalId(it) }
}
