package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams
import com.ua.zenvenix.workout.WorkoutImpl

/**
 * Resolves the fitness session for the workout and stores it on [params].
 *
 * The list from [WorkoutImpl.D] is passed to the routine lookup only when the workout is
 * gym-equipped; otherwise the lookup gets null for it.
 */
internal fun WorkoutDetailsRepository.loadFitnessSession(
    params: WorkoutDetailsModuleParams,
) {
    val workout = params.workout as WorkoutImpl
    val activityTypeId = workout.D()
    // The id is dropped to null unless the workout is gym-equipped, so non-gym workouts can only
    // resolve a session from the bundle id.
    val gatedActivityTypeId =
        activityTypeId?.takeIf { workoutAttributionHelper.isGymWorkoutsEquipped(workout.e0()) }
    val routineLookup = routineLookupFor(
        fitnessSessionIdFromBundle = params.bundle.getString("fitness_session_id"),
        workoutActivityTypeId = gatedActivityTypeId,
    )
    // Each lookup result writes straight into params, which the other concurrent request blocks
    // share; None clears any earlier value to null.
    params.fitnessSession = when (routineLookup) {
        is RoutineLookup.BySessionId -> getWorkoutRoutine(routineLookup.sessionId)
        is RoutineLookup.ByContextIds -> getWorkoutRoutineByContexts(routineLookup.contextIds)
        RoutineLookup.None -> null
    }
}
