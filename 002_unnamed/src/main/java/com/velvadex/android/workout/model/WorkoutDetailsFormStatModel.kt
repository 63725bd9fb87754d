/*
 * Carries the workout and activity type for a form stat module. Unlike the coaching and gear
 * items, its position has no default and must be supplied by the caller.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.workout.Workout
import unnamed.WorkoutDetailsItem

data class WorkoutDetailsFormStatModel(
        override val position: WorkoutDetailsModulePosition,
        var workout: Workout,
        var activityType: ActivityType,
        private val hasGraph: Boolean = false,
        var shouldUseUaProductColor: Boolean = false
) : WorkoutDetailsItem()
