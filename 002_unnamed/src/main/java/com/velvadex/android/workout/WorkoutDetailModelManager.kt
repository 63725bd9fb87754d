package com.velvadex.android.workout

import android.os.Handler
import android.os.Looper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.workout.model.WorkoutDetailModel
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import unnamed.ActivityTypeManager
import unnamed.RouteManager
import unnamed.UserManager2
import unnamed.WorkoutDetailModelListener
import unnamed.WorkoutManager2

/**
 * Fills a WorkoutDetailModel for a workout: the workout at once, then its activity type and route
 * from their managers on a background thread, telling each registered listener on the main thread
 * as the user, the activity type and the route are loaded (built by WorkoutDetailModelManager_Factory,
 * its fields set by WorkoutDetailModelManager_MembersInjector).
 */
class WorkoutDetailModelManager {
    lateinit var workoutManager: WorkoutManager2
    lateinit var legacyWorkoutManager: com.velvadex.android.dal.workouts.WorkoutManager
    lateinit var pendingWorkoutManager: PendingWorkoutManager
    lateinit var userManager: UserManager2
    lateinit var routeManager: RouteManager
    lateinit var activityTypeManager: ActivityTypeManager

    private val listeners = mutableListOf<WorkoutDetailModelListener>()
    private val tasks = mutableListOf<Future<*>>()
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(listener: WorkoutDetailModelListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregister(listener: WorkoutDetailModelListener) {
        listeners.remove(listener)
    }

    /** Cancels the loads still running; their listeners are not told. */
    fun cancelAll() {
        tasks.forEach { it.cancel(true) }
        tasks.clear()
    }

    /**
     * Sets the workout on the model and tells the listeners that its user is known (the workout
     * names its user), then loads its activity type and its route.
     */
    fun setWorkoutToModel(model: WorkoutDetailModel, workout: Workout) {
        model.workout = workout
        notify { it.onUserLoaded(model, null) }
        tasks.add(executor.submit {
            val activityTypeError = try {
                workout.activityType?.let { model.activityType = activityTypeManager.getActivityType(it) }
                null
            } catch (e: Exception) {
                MmfLogger.error(WorkoutDetailModelManager::class.java, "Error loading the activity type", e)
                e
            }
            notify { it.onActivityTypeLoaded(model, activityTypeError) }
            val routeError = try {
                (workout as? WorkoutImpl)?.getRouteRef()?.let {
                    model.route = routeManager.fetchRoute(RouteRef.getBuilder().setId(it.id).setFieldSet("detailed").build())
                }
                null
            } catch (e: Exception) {
                MmfLogger.error(WorkoutDetailModelManager::class.java, "Error loading the route", e)
                e
            }
            notify { it.onRouteLoaded(model, routeError) }
        })
    }

    private fun notify(call: (WorkoutDetailModelListener) -> Unit) {
        mainHandler.post { listeners.toList().forEach(call) }
    }
}
