package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.workout.Workout
import unnamed.WorkoutDetailsItem

/**
 * [WorkoutDetailsItem] that contains data relevant to the WorkoutDetailsShowAllData module
 */
data class WorkoutDetailsShowAllDataModel(
        override val position: WorkoutDetailsModulePosition,
        val workout: Workout,
        private val isUaProductEquipped: Boolean = false,
        var shouldShowViewMoreDataButton: Boolean? = null): WorkoutDetailsItem()
