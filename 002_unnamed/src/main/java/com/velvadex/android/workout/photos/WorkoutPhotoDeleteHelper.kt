package com.velvadex.android.workout.photos

import com.ua.zenvenix.workout.Workout

/**
 * Remembers, for the app's run, the workouts whose photos were all deleted on the edit screen, so
 * that the feed and the details screen stop showing the story's photo attachments before the
 * server drops them. One instance for the app: ApplicationModule.providesWorkoutPhotoDeleteHelper.
 */
class WorkoutPhotoDeleteHelper {

    private val workoutIdsWithDeletedPhotos = mutableSetOf<String>()

    @Synchronized
    fun addWorkoutWithDeletedPhotos(workout: Workout) {
        workoutId(workout)?.let { workoutIdsWithDeletedPhotos.add(it) }
    }

    @Synchronized
    fun removeWorkoutWithDeletedPhotos(workout: Workout) {
        workoutId(workout)?.let { workoutIdsWithDeletedPhotos.remove(it) }
    }

    @Synchronized
    fun isWorkoutWithPhotosDeleted(workoutId: String?): Boolean =
        workoutId != null && workoutId in workoutIdsWithDeletedPhotos

    private fun workoutId(workout: Workout): String? = workout.ref?.id
}
