/*
 * Starts the eight numbered detail request blocks and the fitness session load as concurrent
 * coroutines on the same params, and suspends until every one has finished.
 */
package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs the workout detail requests concurrently and waits for all of them.
 */
internal suspend fun WorkoutDetailsRepository.getAllWorkoutInfo(
    workoutDetailsModuleParams: WorkoutDetailsModuleParams,
) {
    // If any child fails, coroutineScope cancels the others and rethrows that failure here.
    coroutineScope {
        // Each async starts at once in no set order, so no block may depend on another's writes to
        // the params.
        val workoutDetailsRequestBlock = listOf(
            async { workoutDetailsRequestBlock1(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock2(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock3(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock4(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock5(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock6(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock7(workoutDetailsModuleParams) },
            async { workoutDetailsRequestBlock8(workoutDetailsModuleParams) },
            async { loadFitnessSession(workoutDetailsModuleParams) },
        )
        // Results are discarded.
        workoutDetailsRequestBlock.awaitAll()
    }
}
