/*
 * Keeps a local store of recently deleted workouts and restores them to the server. Saving loads a
 * complete workout, with time series, through workoutManager and hands it to workoutDataSource.
 * Restoring converts a stored WorkoutInfo into a workout with a fresh UUID, saves it, confirms it
 * by fetching, then clears the local copies kept under the old id. All database and network work
 * runs on dispatcherProvider.io, and the injected fields must be set before any call.
 */
package com.velvadex.android.activity.settings.appsettings.recentlydeleted

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.DispatcherProvider
import unnamed.RecentlyDeletedDao
import unnamed.CachePolicy
import unnamed.WorkoutInfoDao
import unnamed.WorkoutManager2

@Singleton
class RecentlyDeletedWorkoutRepository @Inject constructor() {

    /**
     * Every method switches to this dispatcher's io context, so DAO and network calls run off the
     * caller's dispatcher.
     */
    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    internal lateinit var workoutDataSource: WorkoutDataSource
    @Inject
    internal lateinit var workoutInfoDao: WorkoutInfoDao
    @Inject
    internal lateinit var workoutManager: WorkoutManager2
    @Inject
    internal lateinit var workoutConverter: WorkoutConverter
    @Inject
    internal lateinit var pendingWorkoutManager: PendingWorkoutManager
    @Inject
    internal lateinit var recentlyDeletedDao: RecentlyDeletedDao

    /**
     * Returns true only when a complete workout was stored; if a workout without time series
     * cannot be reloaded, the result is false.
     */
    suspend fun saveWorkoutToRecentlyDeleted(workout: Workout): Boolean {
        var success = false
        withContext(dispatcherProvider.io) {
            // Without time series data, reload the full workout before storing it
            if (workout.timeSeriesData == null) {
                val workoutRef = workout.ref
                val updatedWorkout = workoutManager.fetchWorkout(workoutRef, true)
                if (updatedWorkout == null) {
                    success = false
                } else {
                    success = workoutDataSource.saveRecentlyDeletedWorkoutInfoAndTimeSeries(updatedWorkout, null)
                }
            } else {
                success = workoutDataSource.saveRecentlyDeletedWorkoutInfoAndTimeSeries(workout, null)
            }
        }
        return success
    }

    /**
     * Fetches with NETWORK_ONLY, so a cached copy is never used; a null fetch leaves the result
     * false.
     */
    suspend fun saveWorkoutToRecentlyDeleted(workoutRef: WorkoutRef): Boolean {
        var success = false

        withContext(dispatcherProvider.io) {
            val workout = workoutManager.fetchWorkoutWithPolicy(workoutRef, true, CachePolicy.NETWORK_ONLY)
            workout?.let {
                success = workoutDataSource.saveRecentlyDeletedWorkoutInfoAndTimeSeries(it, null)
            }
        }
        return success
    }

    /**
     * Returns the new local id on success. It returns an empty string, not null, when localId is
     * null, when the save or the confirming fetch returns null, or when an exception is thrown.
     */
    suspend fun saveDeletedWorkoutToServer(workoutInfo: WorkoutInfo): String? {
        var deletedWorkoutId = ""
        withContext(dispatcherProvider.io) {
            async {
                workoutInfo.let { workoutInfo ->
                    val originalId = workoutInfo.localId
                    originalId?.let {
                        val pendingWorkout = PendingWorkout()
                        val newId = UUID.randomUUID().toString()
                        // The id is changed before conversion so the saved workout carries the new
                        // id. The change stays on workoutInfo even if the save later fails.
                        workoutInfo.localId = newId
                        val pendingUaSdkWorkout = workoutConverter.toUaSdkWorkout(workoutInfo, pendingWorkout, workoutInfo.timeSeries)
                        try {
                            val result = workoutManager.saveOrUpdate(pendingUaSdkWorkout);
                            result?.let {
                                // Fetching again by the server-assigned id confirms the save
                                // before anything local is removed; local records are dropped only
                                // when this fetch returns a workout.
                                val pairWorkout = workoutManager.fetchWorkoutWithPolicy(WorkoutRef.Builder().setId(
                                        it.ref.id).build(), false, CachePolicy.NETWORK_ELSE_CACHE)
                                pairWorkout?.let {
                                    workoutInfoDao.deleteWorkoutInfo(workoutInfo)
                                    // Cleanup uses originalId because the recently deleted entry
                                    // and the time series are keyed by the old id.
                                    recentlyDeletedDao.deleteRecentlyDeletedWorkoutId(originalId)
                                    workoutDataSource.deleteTimeSeries(originalId)
                                    deletedWorkoutId = newId
                                }
                            }
                        } catch (e: Exception) {
                            MmfLogger.error(RecentlyDeletedWorkoutRepository::class.java, "Error restoring workout: ", e)
                        }
                    }
                }
            }.await()
        }
        return deletedWorkoutId
    }

    /**
     * Removes the local records of one recently deleted workout. The info row is deleted only if
     * found, but the id entry and the time series are deleted in every case.
     */
    suspend fun deleteWorkoutDataWithId(localId: String) {
        withContext(dispatcherProvider.io) {
            var workoutInfo = workoutInfoDao.getWorkoutInfoByLocalId(localId)
            workoutInfo?.let {
                workoutInfoDao.deleteWorkoutInfo(it)
            }
            recentlyDeletedDao.deleteRecentlyDeletedWorkoutId(localId)
            workoutDataSource.deleteTimeSeries(localId)
        }
    }
}
