package com.velvadex.android.sync.shealth

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.workout.WorkoutRef
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps Samsung Health in step with the app's saved workouts. A workout goes to Samsung Health only
 * while it is connected and the user has granted both exercise permissions (SHealthConnectManager.isSyncEnabled);
 * otherwise there is nothing to do. The write itself is SHealthWriteExerciseProcess's (it waits for
 * SHealthJobHelper, in no file); on this host the Samsung Health stand-in never connects.
 */
@Singleton
class SHealthSyncManager @Inject constructor(private val sHealthConnectManager: SHealthConnectManager) {

    fun saveWorkout(workoutRef: WorkoutRef?) {
        if (workoutRef == null || !sHealthConnectManager.isSyncEnabled()) {
            MmfLogger.info(SHealthSyncManager::class.java, "S Health sync not enabled. nothing to do.")
            return
        }
        MmfLogger.info(SHealthSyncManager::class.java, "S Health write not available. workoutId=${workoutRef.id}")
    }

    fun deleteWorkout(workoutRef: WorkoutRef?) {
        if (workoutRef == null || !sHealthConnectManager.isSyncEnabled()) {
            MmfLogger.info(SHealthSyncManager::class.java, "S Health sync not enabled. nothing to do.")
            return
        }
        MmfLogger.info(SHealthSyncManager::class.java, "S Health delete not available. workoutId=${workoutRef.id}")
    }
}
