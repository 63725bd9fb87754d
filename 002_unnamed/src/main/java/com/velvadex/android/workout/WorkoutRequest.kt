package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FetchPolicy
import unnamed.LogTag

/**
 * Fetches the workout with the given policy. When g0() is set and X() is null, the
 * workout is fetched again from the network. Exceptions are logged and the workout
 * fetched so far is returned.
 */
internal suspend fun WorkoutDetailsRepository.getWorkout(
    workoutRef: WorkoutRef,
    policy: FetchPolicy,
): Workout? {
    // Kept outside the IO block so a partial result survives an exception thrown after the first
    // fetch.
    var workout: Workout? = null
    withContext(Dispatchers.IO) {
        try {
            val workoutResult: Workout? = workoutManager.B(workoutRef, true, policy)
            workout = workoutResult
            if (workoutResult != null) {
                val impl = workoutResult as WorkoutImpl
                // The cached workout is reused unless g0() is set and X() is null; only then does
                // a network-first refetch replace it.
                if (impl.g0() && impl.X() == null) {
                    workout = workoutManager.B(workoutRef, true, FetchPolicy.NETWORK_ELSE_CACHE)
                }
                // Reads from the first fetch even when a refetch replaced workout, and leaves
                // shouldUseUaColor unchanged when e0() is null.
                impl.e0()?.let {
                    shouldUseUaColor = workoutAttributionHelper.shouldUseUAProductColor(it)
                }
            }
        } catch (e: Exception) {
            // Every exception, including a failed refetch, is only logged, so the caller gets null
            // or the first fetch's result.
            MmfLogger.error(
                WorkoutDetailsRepository::class.java,
                "Error fetching workout",
                e,
                LogTag.NETWORK,
                LogTag.WORKOUT
            )
        }
    }
    return workout
}
