package com.velvadex.android.activity.settings.recentlydeleted

import com.velvadex.android.dal.workouts.WorkoutInfo

/**
 * deletedDate in milliseconds
 */
data class DeletedWorkoutListItem(
        val workoutInfo: WorkoutInfo,
        val deletedDate: Long,
        var isSelected: Boolean
)
