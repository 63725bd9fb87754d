package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams

/**
 * Stores the current user's uacf id in the params.
 */
internal fun WorkoutDetailsRepository.setCurrentUserId(params: WorkoutDetailsModuleParams) {
    // The Long id is stored as its decimal string form.
    params.setCurrentUserId(uacfAuthProvider.getLongUacfUserId().toString())
}
