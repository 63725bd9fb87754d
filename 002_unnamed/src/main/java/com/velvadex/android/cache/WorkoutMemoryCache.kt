package com.velvadex.android.cache

import com.ua.zenvenix.workout.Workout
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The workouts the screens have fetched or changed, kept in memory by workout id for as long as
 * the app runs, so a screen that opens one can show it without fetching it again.
 */
@Singleton
class WorkoutMemoryCache @Inject constructor() {
    private val workouts = ConcurrentHashMap<String, Workout>()

    operator fun get(workoutId: String?): Workout? = workoutId?.let { workouts[it] }

    fun put(workoutId: String?, workout: Workout?) {
        if (workoutId != null && workout != null) {
            workouts[workoutId] = workout
        }
    }

    fun remove(workoutId: String?): Workout? = workoutId?.let { workouts.remove(it) }
}
