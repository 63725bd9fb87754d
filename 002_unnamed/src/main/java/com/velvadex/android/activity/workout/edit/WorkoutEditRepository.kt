/*
 * Exposes suspend functions for the workout edit screen that fetch activity types, workouts and
 * training plan sessions, delete workouts, remember the last logged activity type and stage photo
 * URIs. Each call to the injected managers runs inside withContext on the IO dispatcher, so
 * callers can await results without blocking their own thread. The methods share no state beyond
 * the injected collaborators and need no call order; nullable results are carried out of the IO
 * block through a local var.
 */
package com.velvadex.android.activity.workout.edit

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri
import com.velvadex.android.sync.shealth.SHealthSyncManager
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef
import kotlinx.coroutines.withContext
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.TrainingPlanRefUtils
import unnamed.TrainingPlanSessionManager
import unnamed.ActivityTypeManager
import unnamed.WorkoutManager2

class WorkoutEditRepository
@Inject
constructor(
        private val dispatcherProvider: DispatcherProvider,
        internal val trainingPlanSessionManager : TrainingPlanSessionManager,
        internal val activityTypeManager : ActivityTypeManager,
        internal val activityTypeManagerHelper : ActivityTypeManagerHelper,
        internal val workoutManager : WorkoutManager2,
        internal val sHealthSyncManager: SHealthSyncManager,
        private val workoutDataSource: WorkoutDataSource,
        ) {

    suspend fun fetchActivityType(id: String): ActivityType? {
        // Builds a ref from the bare id and delegates to the ref overload, which does the
        // dispatcher switch.
        return fetchActivityType(ActivityTypeRef.ActivityTypeUrlBuilder().setId(id).build())
    }

    suspend fun buildWorkoutForAnalytics(model: WorkoutEditModel): Workout? {
        // A missing workoutInfo yields a null id, which is still passed to the ref builder.
        val workoutId : String? = model.workoutInfo?.workoutId
        val ref: WorkoutRef = WorkoutRef.Builder().setId(workoutId).build()
        var workout: Workout? = null

        withContext(dispatcherProvider.io) {
            try {
                workout = workoutManager.fetchWorkout(ref,false)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                        WorkoutEditRepository::class.java,
                        "Error fetching workout with ID: $workoutId",
                        e
                )
            }
        }

        return workout
    }

    suspend fun deleteWorkout(workoutId: String): Unit =
            withContext(dispatcherProvider.io) {
                val ref: WorkoutRef = WorkoutRef.Builder().setId(workoutId).build()

                // The workout manager deletes first and the S Health sync manager second, so if
                // the first call throws, the S Health copy is never deleted.
                workoutManager.deleteWorkout(ref)
                sHealthSyncManager.deleteWorkout(ref)
            }

    suspend fun fetchActivityType(ref: ActivityTypeRef): ActivityType? {
        var activityType: ActivityType? = null
        withContext(dispatcherProvider.io) {
            activityType = activityTypeManager.getActivityType(ref)
        }
        return activityType
    }

    suspend fun fetchRecentLogActivity(): ActivityType? {
        var activityType: ActivityType? = null
        withContext(dispatcherProvider.io) {
            activityType = activityTypeManagerHelper.selectedLogActivityType
        }
        return activityType
    }

    suspend fun fetchTrainingPlanSession(sessionUrl : String): TrainingPlanSession? {
        var session: TrainingPlanSession? = null
        // The id is parsed out of the session URL and stringified, so the ref carries both the id
        // and the original URL.
        val uuid : String = TrainingPlanRefUtils.parseId(sessionUrl).toString()
        val ref : TrainingPlanSessionRef = TrainingPlanSessionRef(uuid, sessionUrl)

        withContext(dispatcherProvider.io) {
            // Served from the local cache only
            session = trainingPlanSessionManager.fetchTrainingPlanSession(ref, CachePolicy.CACHE_ONLY) as TrainingPlanSession
        }
        return session
    }

    suspend fun saveRecentLogActivity(activityType: ActivityType) {
        withContext(dispatcherProvider.io) {
            // The setter runs on IO like the reads, so writing the selection matches how
            // fetchRecentLogActivity reads it.
            activityTypeManagerHelper.selectedLogActivityType = activityType
        }
    }

    suspend fun stagePendingPhotoUris(referenceKey: String, photoUris: List<String>) {
        // An empty list returns at once, without switching dispatchers or saving an entry.
        if (photoUris.isEmpty()) return
        withContext(dispatcherProvider.io) {
            val entry = PendingWorkoutPhotoUri().apply {
                // The entry is keyed by the caller's reference key, and the URIs are stored as an
                // array.
                workoutRef = referenceKey
                setPhotos(photoUris.toTypedArray())
            }
            workoutDataSource.savePendingWorkoutPhotoUri(entry)
        }
    }

}
