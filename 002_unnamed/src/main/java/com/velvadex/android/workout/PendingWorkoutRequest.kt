package com.velvadex.android.workout

import com.velvadex.android.dal.workouts.WorkoutInfo
import com.ua.zenvenix.workout.Workout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a [Workout] for a workout that is still pending, from its stored time series
 * and pending save. The time series is also set on [workoutInfo].
 */
internal suspend fun WorkoutDetailsRepository.getWorkoutFromPendingWorkout(workoutInfo: WorkoutInfo): Workout? =
    withContext(Dispatchers.IO) {
        workoutInfo.localId?.let {
            // Stored on workoutInfo so the converter below reads the same series; skipped when
            // localId is null.
            workoutInfo.timeSeries = workoutDataSource.getTimeSeries(it)
        }

        workoutInfo.id?.let {
            pendingWorkoutsDao.getPendingSaveByWorkoutInfo(it)?.let { pendingSave ->
                return@withContext workoutConverter.toUaSdkWorkout(
                    workoutInfo,
                    pendingSave,
                    workoutInfo.timeSeries
                )
            }
        }

        // Null when the id is missing or no pending save exists, even if the time series was
        // loaded.
        null
    }
