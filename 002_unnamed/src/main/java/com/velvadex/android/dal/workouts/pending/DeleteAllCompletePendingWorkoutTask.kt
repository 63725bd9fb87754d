package com.velvadex.android.dal.workouts.pending

import com.velvadex.android.dal.workouts.WorkoutDataSource
import javax.inject.Inject
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider

/**
 * Deletes every complete (ready) pending workout, fatal ones included, with its workout info and
 * time series: what sign-out and the debug settings clear.
 */
class DeleteAllCompletePendingWorkoutTask @Inject constructor(dispatcherProvider: DispatcherProvider) :
    BaseWorkTask<Void?, Void?>(dispatcherProvider) {

    @Inject lateinit var workoutDataSource: WorkoutDataSource

    @Inject lateinit var deletePendingWorkout: DeletePendingWorkout

    override suspend fun doWork(input: Void?): Void? {
        workoutDataSource.allPendingWorkoutsIncludingFatalErrorWorkouts.forEach { deletePendingWorkout.delete(it) }
        return null
    }
}
