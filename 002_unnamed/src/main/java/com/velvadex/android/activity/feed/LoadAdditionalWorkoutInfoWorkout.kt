/*
 * Resolves the workout behind a story's workout object and returns it directly.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.workout.Workout

internal suspend fun FeedRepository.loadAdditionalWorkoutInfoWorkout(
    storyWorkout: ActivityStoryWorkoutObject
): Workout {
    // Any implementation other than ActivityStoryWorkoutObjectImpl makes this cast throw
    // ClassCastException.
    val ref = (storyWorkout as ActivityStoryWorkoutObjectImpl).R()
    return workoutManager.A(ref, false)
}
