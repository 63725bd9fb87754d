/*
 * Holds the eight managers that a workout fetch needs. Each fetchWorkouts call passes seven of
 * them to a new AtlasFetchWorkoutTaskDelegateImpl and the dispatcher provider to a new
 * AtlasFetchWorkoutsTask, then executes that task with the shoe. Only the newest task is held, so
 * cancel() reaches that one alone. Results go to the callback, not back to the caller of
 * fetchWorkouts.
 */
package com.velvadex.android.device.atlas.shoehome

import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import javax.inject.Inject
import unnamed.ActivityTypeManager
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.UserManager2
import unnamed.WorkoutManager2

/**
 * One fetch of a shoe's workouts for the calibration screens (AtlasShoeCalibrationManager takes a new one per fetch):
 * it runs an AtlasFetchWorkoutsTask and can cancel it.
 */
class AtlasWorkoutFetcher @Inject constructor(
    private val workoutManager: WorkoutManager2,
    private val workoutConverter: WorkoutConverter,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val activityManager: ActivityTypeManager,
    private val pendingWorkoutManager: PendingWorkoutManager,
    private val userManager: UserManager2,
    private val workoutNameFormat: WorkoutNameFormat,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Null until the first fetch, and each fetch replaces it.
     */
    private var task: AtlasFetchWorkoutsTask? = null

    fun fetchWorkouts(shoe: AtlasShoeData, cachePolicy: CachePolicy, callback: AtlasShoeWorkoutCallback) {
        val delegate = AtlasFetchWorkoutTaskDelegateImpl(
            workoutManager, workoutConverter, activityTypeManagerHelper, activityManager,
            pendingWorkoutManager, userManager, workoutNameFormat
        )
        // init returns the task itself, and also runs execute(shoe) before the assignment, so the
        // task has already started when it is stored.
        task = AtlasFetchWorkoutsTask(delegate, dispatcherProvider).init(callback, cachePolicy).also {
            it.execute(shoe)
        }
    }

    fun cancel() {
        // Before any fetch, task is null and this call does nothing.
        task?.cancelTask()
    }
}
