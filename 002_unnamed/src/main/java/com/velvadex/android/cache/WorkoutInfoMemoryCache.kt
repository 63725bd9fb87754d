package com.velvadex.android.cache

import com.velvadex.android.dal.workouts.WorkoutInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands a workout info from one screen to the next: put keeps it under a new id that goes into the
 * next screen's arguments, and remove takes it out again, once.
 */
@Singleton
class WorkoutInfoMemoryCache @Inject constructor() {
    private val workoutInfos = ConcurrentHashMap<String, WorkoutInfo>()

    fun put(workoutInfo: WorkoutInfo): String {
        val id = UUID.randomUUID().toString()
        workoutInfos[id] = workoutInfo
        return id
    }

    fun remove(id: String?): WorkoutInfo? = id?.let { workoutInfos.remove(it) }
}
