package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams

/**
 * Attempts to load the weather for the requested workout.
 */
internal fun WorkoutDetailsRepository.loadWeather(params: WorkoutDetailsModuleParams) {
    // Results go into params through getWeather, since nothing is returned here.
    getWeather(params)
}
