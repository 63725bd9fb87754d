/*
 * Builds the photo viewer header for a workout: its localized name, its formatted start date and
 * an activity type icon resource. fetchHeader runs two steps in order, because the second needs
 * the activityType ref taken from the first. First, fetchWorkout loads the workout with a blocking
 * call on the IO dispatcher. Then fetchActivityType turns the activity type manager's callback
 * into a suspend call. A missing or failed workout fails the whole result, while a missing or
 * failed activity type only leaves the icon at 0.
 */
package com.velvadex.android.record.finish.photos

import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.workout.WorkoutRef

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.TosFetchCallback
import unnamed.WorkoutHeaderGateway
import unnamed.WorkoutPhotoViewerHeader
import unnamed.WorkoutManager2

@Singleton
class WorkoutHeaderGatewayImpl @Inject constructor(
    private val workoutManager: WorkoutManager2,
    private val activityTypeManager: ActivityTypeManager,
    private val workoutNameFormat: WorkoutNameFormat,
    private val dateTimeFormat: DateTimeFormat,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper
) : WorkoutHeaderGateway {

    /**
     * Any failure inside, including a failed workout fetch rethrown by getOrThrow, ends as
     * Result.failure rather than propagating; a CancellationException is rethrown.
     */
    override suspend fun fetchHeader(workoutRef: EntityRef<*>): Result<WorkoutPhotoViewerHeader> = runCatching {
        // The ref must be a WorkoutRef, because any other EntityRef throws ClassCastException
        // here, and runCatching turns that into Result.failure.
        val workout = fetchWorkout(workoutRef as WorkoutRef).getOrThrow()
        val activityRef = workout.activityType
        // A null activityRef is allowed, because fetchActivityType then resumes at once with
        // success(null) without calling the manager.
        val activityTypeResult = fetchActivityType(activityRef)
        // A failed activity type lookup only drops the image
        val activityType = activityTypeResult.getOrNull()

        WorkoutPhotoViewerHeader(
            displayName = workoutNameFormat.getLocalizedWorkoutName(workout),
            displayDate = dateTimeFormat.formatWorkoutDate(workout.startTime),
            activityTypeIconRes = activityType?.let {
                // When activityType is null, whether from a failure or a null success, the ?: 0
                // fallback sets the icon resource to 0.
                activityTypeManagerHelper.getCustomImageResourceId(it)
            } ?: 0
        )
    }.onFailure { if (it is CancellationException) throw it }

    private suspend fun fetchWorkout(workoutRef: WorkoutRef): Result<Workout> {
        return withContext(Dispatchers.IO) {
            // The workout manager fetches blocking, off the main thread; with no workout, the
            // result is a failure, never a null success.
            runCatching { workoutManager.fetchWorkout(workoutRef, false) ?: throw IllegalStateException("Empty workout") }
        }
    }

    /**
     * Each branch resumes the continuation exactly once: at once for a null ref, or once inside
     * the callback.
     */
    private suspend fun fetchActivityType(ref: ActivityTypeRef?): Result<ActivityType?> {
        return suspendCancellableCoroutine { cont ->
            if (ref == null) {
                cont.resume(Result.success(null))
            } else {
                activityTypeManager.getActivityTypeAsync(ref, object : TosFetchCallback<ActivityType> {
                    // An error takes precedence even if t is also set. No error with a null t
                    // gives success(null), which fetchHeader treats like a failure: no icon.
                    override fun onFetched(t: ActivityType?, e: ActivityTypeException?) {
                        if (e != null) cont.resume(Result.failure(e))
                        else cont.resume(Result.success(t))
                    }
                })
            }
        }
    }
}
