package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams

/**
 * Loads the splits for the requested workout.
 */
internal suspend fun WorkoutDetailsRepository.loadSplits(params: WorkoutDetailsModuleParams) {
    // Splits depend on the activity type, so params.activityType should be set before this runs.
    params.splits = getSplits(params.workout, params.activityType)
}
