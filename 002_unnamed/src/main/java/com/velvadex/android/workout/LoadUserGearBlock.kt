package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams

/**
 * Attempt to fetch the user gear for the workout.
 */
internal suspend fun WorkoutDetailsRepository.loadUserGear(params: WorkoutDetailsModuleParams) {
    // Whatever getUserGear returns, including null, is passed straight to params.
    params.setUserGear(getUserGear(params.workout))
}
