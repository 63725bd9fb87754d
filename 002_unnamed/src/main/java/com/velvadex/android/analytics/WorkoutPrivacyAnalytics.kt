package com.velvadex.android.analytics

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.privacy.PrivacyImpl
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl

/**
 * Null-safe extraction of the privacy description off a [Workout] or [ActivityStory].
 *
 * Any null along the chain yields `null`.
 */
object WorkoutPrivacyAnalytics {

    /** Privacy description for a workout, or null if unset. */
    fun of(workout: Workout?): String? =
        ((workout as WorkoutImpl?)?.privacy as PrivacyImpl?)?.level?.description

    /** Privacy description for an activity story, or null if unset. */
    fun of(story: ActivityStory?): String? =
        (((story as ActivityStoryImpl?)?.`object` as? ActivityStoryWorkoutObject as ActivityStoryWorkoutObjectImpl?)
            ?.privacy as PrivacyImpl?)?.level?.description
}
