/*
 * Deletes a workout through the workout manager and reports failure to the caller through a shared
 * boolean reference.
 */
package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.workout.WorkoutManagerImpl
import com.ua.zenvenix.workout.WorkoutRef
import kotlin.jvm.internal.Ref
import unnamed.ActivityTypeException
import com.ua.logging.tags.UaLogTags

internal suspend fun WorkoutDetailsRepository.deleteWorkoutFromManager(
    workoutRef: WorkoutRef,
    deleted: Ref.BooleanRef
) {
    try {
        (workoutManager as WorkoutManagerImpl).delete(workoutRef)
    } catch (e: ActivityTypeException) {
        MmfLogger.error(
            WorkoutDetailsRepository::class.java,
            "Error Deleting story", e, UaLogTags.WORKOUT, UaLogTags.NETWORK
        )
        // Only a failed delete writes the flag, so on success the value the caller set beforehand
        // stands as the result.
        deleted.element = false
    }
}
