/*
 * Moves workouts into and out of a local recently-deleted store, running every operation on the IO
 * dispatcher. Saving passes a workout that carries time-series data to workoutDataSource, fetching
 * the full workout first when that data is missing. Permanent deletion removes the info row, the
 * recently-deleted id and the time series for one local id. Restoring uploads a stored WorkoutInfo
 * under a new local id and clears the old local copies only after the server returns the created
 * workout. All dependencies are field-injected, so injection must finish before any method is
 * called.
 */
package com.velvadex.android.activity.settings.recentlydeleted

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.WorkoutInfoDao
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedDao
import com.velvadex.core.coroutines.DispatcherProvider
import com.ua.zenvenix.cache.CachePolicy
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutManager
import com.ua.zenvenix.workout.WorkoutRef
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@ForApplication
class RecentlyDeletedWorkoutRepository @Inject constructor() {

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    internal lateinit var recentlyDeletedDao: RecentlyDeletedDao
    @Inject
    internal lateinit var workoutManager: WorkoutManager
    @Inject
    internal lateinit var workoutDataSource: WorkoutDataSource
    @Inject
    internal lateinit var workoutConverter: WorkoutConverter
    @Inject
    internal lateinit var pendingWorkoutManager: PendingWorkoutManager
    @Inject
    internal lateinit var workoutInfoDao: WorkoutInfoDao

    suspend fun saveWorkoutToRecentlyDeleted(workout: Workout): Boolean = withContext(dispatcherProvider.io()) {
        // Without time-series data the workout is fetched again before saving; a null fetch saves
        // nothing and returns false.
        if (workout.timeSeriesData == null) {
            val ref = workoutManager.fetchWorkout(workout.ref as WorkoutRef, true)
            if (ref != null) {
                workoutDataSource.saveRecentlyDeletedWorkoutInfoAndTimeSeries(ref, null)
            } else {
                false
            }

        } else {
            workoutDataSource.saveRecentlyDeletedWorkoutInfoAndTimeSeries(workout, null)
        }
    }

    suspend fun saveWorkoutToRecentlyDeleted(workoutRef: WorkoutRef): Boolean = withContext(dispatcherProvider.io()) {
        // NETWORK_ONLY skips the cache, so this overload needs connectivity; a null fetch returns
        // false.
        val workout = workoutManager.fetchWorkout(workoutRef, true, CachePolicy.NETWORK_ONLY)
        if (workout != null) {
            workoutDataSource.saveRecentlyDeletedWorkoutInfoAndTimeSeries(workout, null)
        } else {
            false
        }
    }

    suspend fun deleteWorkoutDataWithId(localId: String): Unit = withContext(dispatcherProvider.io()) {
        val workoutInfo = workoutInfoDao.getWorkoutInfoByLocalId(localId)
        // A missing info row is skipped, but the recently-deleted id and time series are still
        // removed, so partly cleaned data can be cleared.
        workoutInfo?.let { info ->
            workoutInfoDao.deleteWorkoutInfo(info)
        }
        recentlyDeletedDao.deleteRecentlyDeletedWorkoutId(localId)
        workoutDataSource.deleteTimeSeries(localId)
    }

    suspend fun saveDeletedWorkoutToServer(workoutInfo: WorkoutInfo): String = withContext(dispatcherProvider.io()) {
        // Stays empty unless both creation and the follow-up fetch return a workout, so a null
        // localId, a failure or an exception all yield "".
        var result = ""
        // The block is awaited at once, so it runs to completion before result is read.
        async {
            workoutInfo.localId?.let { localWorkoutId ->

                // The restored workout is uploaded under a fresh local id
                val uaSdkWorkout = PendingWorkout()
                val newWorkoutId = UUID.randomUUID().toString()
                // Overwrites the caller's localId; localWorkoutId keeps the old id for cleaning up
                // the stored copies.
                workoutInfo.localId = newWorkoutId

                val convertedWorkout = workoutConverter.toUaSdkWorkout(workoutInfo, uaSdkWorkout, workoutInfo.timeSeries)

                try {
                    val createdWorkout = workoutManager.createWorkout(convertedWorkout)
                    createdWorkout?.let { newWorkout ->
                        workoutManager.fetchWorkout(WorkoutRef.getBuilder().setId(newWorkout.ref.id).build(), false, CachePolicy.NETWORK_ELSE_CACHE)?.let { _ ->
                            workoutInfoDao.deleteWorkoutInfo(workoutInfo)
                            // Cleanup uses the old id, since the stored rows were saved under it.
                            recentlyDeletedDao.deleteRecentlyDeletedWorkoutId(localWorkoutId)
                            workoutDataSource.deleteTimeSeries(localWorkoutId)
                            result = newWorkoutId
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed, so the local copies stay and the caller
                    // receives "".
                    MmfLogger.error(RecentlyDeletedWorkoutViewModel::class.java, "Error restoring workout: ", e)
                }
            }
        }.await()

        result
    }

}
