/*
 * Builds an SDK workout from a stored workout's local id by loading its time series and converting
 * both; it returns null without a local id.
 */
package com.velvadex.android.workout

import com.velvadex.android.dal.workouts.WorkoutInfo
import com.ua.zenvenix.workout.Workout

internal suspend fun WorkoutDetailsRepository.createWorkoutFromLocalId(workoutInfo: WorkoutInfo): Workout? {
    return workoutInfo.localId?.let { workoutLocalId ->
        val timeSeries = workoutDataSource.getTimeSeries(workoutLocalId)
        workoutConverter.toUaSdkWorkout(workoutInfo, null, timeSeries)
    }
}
