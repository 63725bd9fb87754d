/*
 * Looks up the route for the params' workout and stores it on the same params object.
 */
package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams

internal suspend fun WorkoutDetailsRepository.setRouteFromWorkout(params: WorkoutDetailsModuleParams) {
    params.route = this.getRoute(params.workout)
}
