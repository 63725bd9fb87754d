package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.workout.Workout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FetchPolicy
import unnamed.LogTag
import unnamed.UaException

/**
 * Fetches the gear referenced by the given workout, from the cache or else the network.
 * Returns null if the workout has no gear reference or the fetch fails.
 */
internal suspend fun WorkoutDetailsRepository.getUserGear(workout: Workout): UserGear? =
    withContext(Dispatchers.IO) {
        workout.c0()?.let {
            try {
                // Serves the cached gear when present and goes to the network only on a cache
                // miss.
                userGearManagaer.j(it, FetchPolicy.CACHE_ELSE_NETWORK, true)
            } catch (e: UaException) {
                // Only UaException is caught and turned into null; any other exception reaches the
                // caller.
                MmfLogger.error(
                    WorkoutDetailsRepository::class.java,
                    "Error Fetching user gear",
                    e, LogTag.WORKOUT, LogTag.NETWORK
                )
                null
            }
        }
    }
