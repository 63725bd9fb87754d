/*
 * Carries the stats module's data for a workout details list: the workout, its optional route, its
 * activity type and display flags, placed at the STATS position by default.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.workout.Workout
import unnamed.WorkoutDetailsItem

/**
 * Data-class equality and hashing include the var fields, so they change when those fields are
 * reassigned.
 */
data class WorkoutDetailsStatsModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.STATS,
        var workout: Workout,
        val route: Route?,
        var activityType: ActivityType,
        var hasNotes: Boolean = false,
        private val hasGraph: Boolean = false,
        var hasTimeSeries: Boolean = false,
        var shouldUseUaProductColor: Boolean = false
) : WorkoutDetailsItem()
