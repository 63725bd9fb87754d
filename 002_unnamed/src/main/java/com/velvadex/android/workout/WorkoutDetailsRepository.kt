/*
 * Collects and changes the data a workout detail screen shows: the workout itself, its activity
 * story with comments, likes, privacy and reports, and its route, gear, weather, training plan
 * reps, splits and photos. Most suspending methods move their work onto dispatcherProvider.io,
 * catch ActivityTypeException, log it and return null, false or an empty value in place of
 * throwing. A workout is looked up by reference key through a chain: memory cache, local
 * WorkoutInfo, pending save, server fetch by id, a list search, and finally a workout built from
 * local data. Pending photo URIs live in workoutDataSource under the key from pendingPhotoKey,
 * which the append, read, clear, remove and edit methods all share. The chosen split interval is
 * stored in per-user SharedPreferences and pushed into splitsGraphController, which getSplits then
 * reads.
 */
package com.velvadex.android.workout

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.activity.social.LikeCommentHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.cache.WorkoutMemoryCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri
import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.graphs.splits.SplitsGraphConfig
import com.velvadex.android.graphs.splits.SplitsGraphController
import com.velvadex.android.gymworkouts.GymWorkoutManager
import com.velvadex.android.media.MediaEmitter
import com.velvadex.android.media.MediaUploadManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.finish.PhotoComposerStatHelper
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sync.engine.SyncDataEmitter
import com.velvadex.android.trainingplan.AbstractTrainingPlanCalendarBase
import com.velvadex.android.workout.adapter.module.WorkoutDetailsHeaderModule
import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams
import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibility
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearRef
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef
import com.ua.zenvenix.internal.weather.association.WeatherAssociationImpl
import com.ua.zenvenix.internal.weather.association.WeatherAssociationRef
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutListRef
import com.ua.zenvenix.workout.WorkoutRef
import dagger.hilt.android.qualifiers.ApplicationContext
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityStoryManager
import unnamed.ActivityTypeManager
import unnamed.AttachmentComposer
import unnamed.BaseSplitGraphData
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.FetchException
import unnamed.FitnessSessionServiceSdk
import com.ua.logging.tags.UaLogTags
import unnamed.ModerationManager
import unnamed.PendingWorkoutsDao
import unnamed.RouteManager
import unnamed.ActivityTypeException
import unnamed.TrainingPlanSessionManager
import unnamed.TrainingPlanSessionManagerImpl
import unnamed.TrainingPlanSessionUtils
import io.uacf.core.auth.UacfAuthProvider
import unnamed.UserGearManager
import com.ua.zenvenix.premium.user.UserManager
import unnamed.WeatherAssociationManager
import unnamed.WeatherManager
import unnamed.WeatherManagerImpl
import unnamed.WorkoutInfoDao
import unnamed.WorkoutManager2
import unnamed.WorkoutPhotosRepository

/**
 * All collaborators arrive by field injection, so each lateinit field is usable only after the
 * injector has filled it; reading one before that throws UninitializedPropertyAccessException.
 */
class WorkoutDetailsRepository @Inject constructor() {

    companion object {
        /**
         * Suffix of the SharedPreferences file name; getPrefs puts the current user's id in front,
         * so each user keeps a separate split interval.
         */
        private const val PREF_NAME = "SplitsGraphHelperPreferences"
        /**
         * Key of the stored SplitInterval as an int, written by updateSplitInterval and read by
         * getSplits.
         */
        private const val INTERVAL_KEY = "interval"
    }

    @Inject lateinit var activityStoryManager: ActivityStoryManager
    @Inject internal lateinit var activityTypeManager: ActivityTypeManager
    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject @ApplicationContext internal lateinit var appContext: Context
    @Inject lateinit var attachmentCompositionManager: AttachmentComposer
    @Inject lateinit var dateTimeFormat: DateTimeFormat
    @Inject internal lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var eligibilityHelper: FormCoachingEligibilityHelper
    @Inject lateinit var fitnessSessionServiceSdk: FitnessSessionServiceSdk
    @Inject lateinit var gymWorkoutManager: GymWorkoutManager
    @Inject lateinit var likeCommentHelper: LikeCommentHelper
    @Inject internal lateinit var mediaEmitter: MediaEmitter
    @Inject lateinit var mediaUploadManager: MediaUploadManager
    @Inject lateinit var moderationManager: ModerationManager
    @Inject lateinit var pendingWorkoutManager: PendingWorkoutManager
    @Inject lateinit var pendingWorkoutsDao: PendingWorkoutsDao
    @Inject lateinit var photoComposerStatHelper: PhotoComposerStatHelper
    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var rolloutManager: RolloutManager
    @Inject internal lateinit var routeManager: RouteManager
    @Inject lateinit var splitsGraphController: SplitsGraphController
    @Inject lateinit var syncDataEmitter: SyncDataEmitter
    @Inject lateinit var trainingPlanSessionManager: TrainingPlanSessionManager
    @Inject lateinit var uacfAuthProvider: UacfAuthProvider
    @Inject lateinit var userGearManagaer: UserGearManager
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var voiceSettingsDataSource: VoiceSettingsDataSource
    @Inject lateinit var weatherAssociationManager: WeatherAssociationManager
    @Inject lateinit var weatherManager: WeatherManager
    @Inject lateinit var workoutAttributionHelper: WorkoutAttributionHelper
    @Inject lateinit var workoutConverter: WorkoutConverter
    @Inject lateinit var workoutDataSource: WorkoutDataSource
    @Inject lateinit var workoutInfoDao: WorkoutInfoDao
    @Inject internal lateinit var workoutManager: WorkoutManager2
    @Inject lateinit var workoutMemoryCache: WorkoutMemoryCache
    @Inject lateinit var workoutNameFormat: WorkoutNameFormat
    @Inject lateinit var workoutPhotoUploadEligibilityChecker: WorkoutPhotoUploadEligibilityChecker
    @Inject lateinit var workoutPhotoUploadScheduler: WorkoutPhotoUploadScheduler
    @Inject lateinit var workoutPhotosRepository: WorkoutPhotosRepository

    /**
     * Nothing in this class assigns it, so getSplitGraphData always receives false.
     */
    private var shouldUseUaColor = false

    /**
     * Appends one URI to the pending photo record of the workout and saves the whole list back.
     * Empty strings already stored are dropped on the way. Duplicates are not checked, so adding
     * the same URI twice stores it twice. When the workout has neither a reference key nor an id,
     * nothing is stored.
     */
    suspend fun appendPendingPhotoUri(workout: Workout, uri: Uri) {
        withContext(dispatcherProvider.io) {
            val key = pendingPhotoKey(workout) ?: return@withContext
            val existing = workoutDataSource.getPendingWorkoutPhotoUri(key)
            val existingList = existing?.getPhotoList()
                ?.filter { it.isNotEmpty() }
                ?.toMutableList()
                ?: mutableListOf()
            // With no existing record the list starts empty, so the first photo creates a record
            // holding just this URI.
            existingList.add(uri.toString())
            // The save writes a new record under the same key, with the full list, in place of the
            // old one.
            workoutDataSource.savePendingWorkoutPhotoUri(
                PendingWorkoutPhotoUri().apply {
                    workoutRef = key
                    setPhotos(existingList.toTypedArray())
                }
            )
        }
    }

    /**
     * Reads the pending URIs without changing them; a missing key, a missing record or a null
     * photo list all give an empty list, and empty strings are filtered out.
     */
    suspend fun getPendingPhotoUris(workout: Workout): List<String> = withContext(dispatcherProvider.io) {
        val key = pendingPhotoKey(workout) ?: return@withContext emptyList<String>()
        val existing = workoutDataSource.getPendingWorkoutPhotoUri(key)
        existing?.getPhotoList()
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
    }

    /**
     * Writes an empty photo array under the key rather than deleting the record, so later reads
     * see an empty list.
     */
    suspend fun clearPendingPhotoUris(workout: Workout) {
        withContext(dispatcherProvider.io) {
            val key = pendingPhotoKey(workout) ?: return@withContext
            workoutDataSource.savePendingWorkoutPhotoUri(
                PendingWorkoutPhotoUri().apply {
                    workoutRef = key
                    setPhotos(emptyArray())
                }
            )
        }
    }

    /**
     * Removes one URI from the pending record. Only the first matching entry goes, because
     * MutableList.remove drops a single occurrence.
     */
    suspend fun removePendingPhotoUri(workout: Workout, uri: String) {
        withContext(dispatcherProvider.io) {
            val key = pendingPhotoKey(workout) ?: return@withContext
            val existingList = workoutDataSource.getPendingWorkoutPhotoUri(key)?.getPhotoList()
                ?.filter { it.isNotEmpty() }
                ?.toMutableList()
                ?: return@withContext
            // When the URI is not in the list, the method returns without writing, so the stored
            // record stays as it was.
            if (!existingList.remove(uri)) {
                return@withContext
            }
            workoutDataSource.savePendingWorkoutPhotoUri(
                PendingWorkoutPhotoUri().apply {
                    workoutRef = key
                    setPhotos(existingList.toTypedArray())
                }
            )
        }
    }

    /**
     * Rewrites the pending record so that it keeps only the pending URIs still in the edited
     * order, then returns the story it was given unchanged.
     */
    suspend fun applyPhotoEdits(
        workout: Workout,
        story: ActivityStory,
        orderedUris: List<String>,
        alreadyPendingUris: List<String>,
    ): ActivityStory? =
        withContext(dispatcherProvider.io) {
            val key = pendingPhotoKey(workout)
            if (key != null) {
                // Keep only the pending photos that are still part of the edited order
                val remainingPending = alreadyPendingUris.filter { it in orderedUris }
                workoutDataSource.savePendingWorkoutPhotoUri(
                    PendingWorkoutPhotoUri().apply {
                        workoutRef = key
                        setPhotos(remainingPending.toTypedArray())
                    }
                )
            }
            story
        }

    /**
     * Deletes the story on the server; an ActivityTypeException is only logged, so the caller is
     * not told whether the delete succeeded.
     */
    suspend fun deleteStory(storyRef: EntityRef<ActivityStory>) {
        withContext(dispatcherProvider.io) {
            try {
                activityStoryManager.deleteActivityStory(storyRef)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error Deleting story", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
        }
    }

    /**
     * Returns true unless deleteWorkout throws ActivityTypeException. Other exception types are
     * not caught here and reach the caller.
     */
    suspend fun deleteWorkout(workoutRef: WorkoutRef): Boolean {
        var deleted = true
        withContext(dispatcherProvider.io) {
            // The delete runs in a child coroutine that is joined before withContext returns, so
            // deleted holds its final value when it is returned.
            launch {
                try {
                    workoutManager.deleteWorkout(workoutRef)
                } catch (e: ActivityTypeException) {
                    deleted = false
                    MmfLogger.error(WorkoutDetailsRepository::class.java, "Error deleting workout", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
                }
            }.join()
        }
        return deleted
    }

    /**
     * Adds one photo to a workout in three steps: an eligibility check, a save of the workout with
     * a new photo attachment, and then a queued upload of the image for the saved workout.
     */
    suspend fun addPhotoToWorkout(workout: Workout, activityStory: ActivityStory, photo: Uri): AddPhotoResult =
        withContext(dispatcherProvider.io) {
            val eligibility: WorkoutPhotoUploadEligibility =
                workoutPhotoUploadEligibilityChecker.evaluate(workout, activityStory)
            // When the checker rejects the photo, nothing is saved or uploaded and the caller gets
            // BlockedByLimit. The log records the existing and pending counts next to a fixed
            // limit of five.
            if (!eligibility.isEligible) {
                MmfLogger.warn(
                    WorkoutDetailsRepository::class.java,
                    "addPhotoToWorkout blocked by eligibility " +
                        "workoutId=${(workout as WorkoutImpl).getRef().id} " +
                        "referenceKey=${workout.getReferenceKey()} " +
                        "existing=${eligibility.existingCount} " +
                        "pending=${eligibility.pendingCount} " +
                        "max=5 " +
                        "photoUri=$photo",
                )
                return@withContext AddPhotoResult.BlockedByLimit
            }
            // The second argument to newBuilderFrom is false, and the returned builder starts from
            // the given workout, to which a PHOTO attachment is then added.
            val builder = workoutManager.newBuilderFrom(workout, false)
            builder.addAttachment(PhotoAttachmentImpl(Attachment.Type.PHOTO))
            val updatedWorkout = builder.build()
            try {
                // The upload is keyed by the ref and reference key of the workout that
                // saveOrUpdate returns. Success carries the locally built updatedWorkout, not
                // savedWorkout.
                val savedWorkout = workoutManager.saveOrUpdate(builder.build())
                uploadPhoto((savedWorkout as WorkoutImpl).getRef(), savedWorkout.getReferenceKey(), photo)
                AddPhotoResult.Success(updatedWorkout)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    WorkoutDetailsRepository::class.java,
                    "WorkoutDetailsFragmentKotlin Error updating workout",
                    e,
                )
                AddPhotoResult.Failed(e)
            }
        }

    /**
     * Key under which pending photos of [workout] are stored: its reference key, else its id.
     */
    private fun pendingPhotoKey(workout: Workout): String? {
        // The cast means a Workout that is not a WorkoutImpl throws ClassCastException here. A
        // null reference key falls back to the ref id, and when both are null every pending photo
        // method does nothing.
        val impl = workout as WorkoutImpl
        return impl.getReferenceKey() ?: impl.getRef()?.id
    }

    /**
     * Queues one photo upload. When the ref has no id, the call returns without queuing anything.
     */
    fun uploadPhoto(entityRef: EntityRef<Workout>, referenceKey: String?, uri: Uri) {
        val workoutId = entityRef.id ?: return
        workoutPhotoUploadScheduler.enqueueSingle(workoutId, referenceKey, uri)
    }

    /**
     * Posts a comment on the story through createCommentSync. A failure is logged and not
     * rethrown, so the caller cannot tell whether the comment was posted.
     */
    suspend fun createComment(commentText: String, activityStory: ActivityStory) {
        withContext(dispatcherProvider.io) {
            try {
                val storyRef = (activityStory as ActivityStoryImpl).getRef()
                activityStoryManager.createCommentSync(
                    commentText,
                    storyRef,
                    null,
                    null,
                )
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    WorkoutDetailsRepository::class.java,
                    "Error Creating Comment",
                    e,
                    UaLogTags.WORKOUT,
                    UaLogTags.NETWORK,
                )
            }
        }
    }

    /**
     * Builds a [WorkoutListRef] from the user, gear, activity type and time range of [workoutInfo].
     *
     * @return The created [WorkoutListRef], or null if no user is available.
     */
    private fun buildListRefFromWorkoutInfo(workoutInfo: WorkoutInfo): WorkoutListRef? {
        // Builds a list query that should match the workout described by workoutInfo, which
        // getSyncedWorkout then searches by local id.
        val builder = WorkoutListRef.getBuilder()
        //set userRef
        val userRef = if (workoutInfo.userId != null) {
            val userRefBuilder = UserRef.builder()
            userRefBuilder.setId(workoutInfo.userId)
            userRefBuilder.build()
        } else {
            userManager.getCurrentUserRef() ?: return null
        }
        builder.setUser(userRef)
        //set userGearRef
        workoutInfo.userGearId?.let {
            val userGearRefBuilder = UserGearRef.getBuilder()
            userGearRefBuilder.setId(it)
            builder.setUserGear(userGearRefBuilder.build())
        }
        //set activityTypeRef
        workoutInfo.activityTypeId?.let {
            val activityTypeRefBuilder = ActivityTypeRef.ActivityTypeUrlBuilder()
            activityTypeRefBuilder.setId(it)
            // Only the id of the built activity type ref is passed to the list builder.
            builder.setActivityType(activityTypeRefBuilder.build().id)
        }

        workoutInfo.startDateTime?.let {
            // The lower bound is moved back by one millisecond, so a workout that started exactly
            // at startDateTime still falls inside the range; a start at 1000 ms gives a bound of
            // 999 ms.
            val startDate = Date(it.time - 1)
            builder.setStartedAfter(startDate)
        }
        // The end of the workout is used as the upper bound on the start time, so the query covers
        // workouts that began during this one.
        workoutInfo.endDateTime?.let {
            builder.setStartedBefore(it)
        }

        return builder.build()
    }

    /**
     * Copies only the id of the given ref and asks for the "detailed" field set.
     */
    private fun buildRouteRef(routeRef: RouteRef): RouteRef {
        val builder = RouteRef.getBuilder()
        builder.setId(routeRef.id)
        builder.setFieldSet("detailed")
        return builder.build()
    }

    /**
     * Switches to the IO dispatcher and hands off to the overload with the arguments in a
     * different order (statTypeNames, workout, activityType).
     */
    suspend fun persistWorkoutComposition(workout: Workout, activityType: ActivityType, statTypeNames: List<String>) {
        withContext(dispatcherProvider.io) {
            persistWorkoutComposition(statTypeNames, workout, activityType)
        }
    }

    suspend fun likeStory(activityStory: ActivityStory) {
        withContext(dispatcherProvider.io) {
            try {
                val storyRef = (activityStory as ActivityStoryImpl).getRef()
                // Likes the story through the story ref; the null second argument is passed
                // unchanged to createLikeSync.
                activityStoryManager.createLikeSync(storyRef, null)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error Creating like", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
        }
    }

    suspend fun unlikeStory(activityStory: ActivityStory) {
        withContext(dispatcherProvider.io) {
            try {
                // Unlike goes through likeCommentHelper, unlike the like path, which calls
                // activityStoryManager directly.
                likeCommentHelper.unlikeStory(activityStory)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error Creating Unlike", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
        }
    }

    suspend fun reportStory(activityStory: ActivityStory) {
        withContext(dispatcherProvider.io) {
            try {
                val storyRef = (activityStory as ActivityStoryImpl).getRef()
                // The story ref is cast to LinkEntityRef for createModerationAction, so a ref of
                // another type throws ClassCastException, which is not an ActivityTypeException
                // and so is not caught here.
                moderationManager.createModerationAction(storyRef as LinkEntityRef)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error reporting story", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
        }
    }

    suspend fun updateActivityStoryPrivacy(level: Privacy.PrivacyLevel, activityStory: ActivityStory): ActivityStory? {
        return withContext(dispatcherProvider.io) {
            try {
                // Returns the SDK result on success. Any ActivityTypeException is logged and null is
                // returned.
                return@withContext activityStoryManager.updateStoryPrivacy(activityStory, level)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error updating activity story privacy", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
            return@withContext null
        }
    }

    /**
     * Saves a copy of the workout with the new privacy level and, when the workout is linked to
     * fitness sessions, gives them the same level. Returns the rebuilt workout, or null when an
     * ActivityTypeException is caught.
     */
    suspend fun updateWorkoutPrivacy(level: Privacy.PrivacyLevel, workout: Workout): Workout? {
        return withContext(dispatcherProvider.io) {
            val builder = workoutManager.newBuilderFrom(workout, false)
            builder.setPrivacy(level)
            // This local shadows the workout parameter, so everything after it works on the
            // rebuilt copy that carries the new privacy level.
            val workout = builder.build()
            try {
                workoutManager.saveOrUpdate(workout)
                val impl = workout as WorkoutImpl
                // The fitness sessions are updated only after saveOrUpdate returns. An
                // ActivityTypeException from updateFitnessSessionPrivacy also gives null, even
                // though the workout itself was already saved.
                if (impl.getFitnessSessionIds() != null) {
                    gymWorkoutManager.updateFitnessSessionPrivacy(
                        impl.getFitnessSessionIds()!!,
                        level,
                    )
                }
                return@withContext workout
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsHeaderModule::class.java, "Error updating workout privacy", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
            return@withContext null
        }
    }

    /**
     * A workout without an activityStoryRef returns null without any call to the story manager.
     */
    suspend fun getActivityStory(workout: Workout): ActivityStory? = withContext(dispatcherProvider.io) {
        val activityStoryRef = (workout as WorkoutImpl).activityStoryRef ?: return@withContext null
        try {
            activityStoryManager.getActivityStory(activityStoryRef)
        } catch (e: ActivityTypeException) {
            MmfLogger.error(WorkoutDetailsRepository::class.java, "Error getting activity story", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            null
        }
    }

    /**
     * Uses the story passed in [bundle] if there is one, else loads the story of [workout].
     */
    internal suspend fun getActivityStory(workout: Workout, bundle: Bundle): ActivityStory? {
        // The story stored in the bundle under "activityStory" wins, which saves a load. Only
        // without it is the story fetched for the workout.
        val storyFromBundle = bundle.getParcelable<Parcelable>("activityStory") as ActivityStory?
        if (storyFromBundle != null) {
            return storyFromBundle
        }
        return getActivityStory(workout)
    }

    /**
     * Starts from an empty list, so a failed fetch returns an empty list rather than null.
     */
    suspend fun getActivityStoryComments(activityStory: ActivityStory): List<ActivityStory> {
        var comments: List<ActivityStory> = ArrayList()
        withContext(dispatcherProvider.io) {
            try {
                comments = likeCommentHelper.fetchComments(activityStory)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error fetching comments", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
        }
        return comments
    }

    /**
     * Returns null when the workout has no gear ref or the fetch fails. The cache is tried before
     * the network.
     */
    private suspend fun getUserGear(workout: Workout): UserGear? = withContext(dispatcherProvider.io) {
        (workout as WorkoutImpl).getGear()?.let { workoutGearRef ->
            try {
                userGearManagaer.fetchUserGear(
                    workoutGearRef,
                    CachePolicy.CACHE_ELSE_NETWORK,
                )
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    WorkoutDetailsRepository::class.java,
                    "Error getting user gear ${workoutGearRef.id}",
                    e,
                )
                null
            }
        }
    }

    /**
     * Lookup goes through activityTypeManager with the workout's activity type ref; a missing ref
     * is logged at debug level and gives null.
     */
    fun getActivityType(workout: Workout): ActivityType? {
        val impl = workout as WorkoutImpl
        if (impl.getActivityTypeRef() != null) {
            return activityTypeManager.getActivityType(impl.getActivityTypeRef())
        }
        MmfLogger.debug(
            WorkoutDetailsRepository::class.java,
            "workout.activityTypeRef=null"
        )
        return null
    }

    /**
     * Loads the detailed route of the workout. A missing ref, a null fetch result or an
     * ActivityTypeException all give null.
     */
    fun getRoute(workout: Workout): Route? {
        val impl = workout as WorkoutImpl
        var route: Route? = null
        // The debug line is also written when the route could not be found
        impl.getRouteRef()?.let {
            try {
                routeManager.fetchRoute(buildRouteRef(impl.getRouteRef()!!))?.let {
                    route = it
                }
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error fetching route, return null", e)
            }
        } ?: MmfLogger.debug(WorkoutDetailsRepository::class.java, "workout.routeRef=null")
        return route
    }

    /**
     * Each step runs only when the ones before it gave nothing. For a key found in WorkoutInfo but
     * not in the cache, the order is: pending save, server fetch by workoutId, list search by
     * local id, then a workout built from local data. A key with no WorkoutInfo goes straight to
     * the search of the user's recent workouts.
     */
    suspend fun getWorkoutFromReferenceKey(referenceKey: String): Workout? = withContext(dispatcherProvider.io) {
        //Check memory cache
        if (workoutMemoryCache.get(referenceKey) != null) {
            return@withContext workoutMemoryCache.get(referenceKey)
        }
        //Check local DB
        val workoutInfo: WorkoutInfo? = workoutInfoDao.getWorkoutInfoByLocalId(referenceKey)
        if (workoutInfo != null) {

            //Check pending workouts
            var workout: Workout? = getWorkoutFromPendingWorkout(workoutInfo)
            //Check UA server
            if (workout == null) {
                val workoutId = workoutInfo.workoutId
                workout = if (workoutId == null) {
                    null
                } else {
                    val workoutRefBuilder = WorkoutRef.Builder()
                    workoutRefBuilder.setId(workoutId)
                    getWorkout(workoutRefBuilder.build())
                }
            }

            if (workout == null) {
                workout = getSyncedWorkout(workoutInfo)
            }

            if (workout == null) {
                // createWorkoutFromLocalId builds a workout from local data alone, so in practice
                // it is the last step tried for a known WorkoutInfo.
                workout = createWorkoutFromLocalId(workoutInfo)
            }
            if (workout != null) {
                return@withContext workout
            }
        }
        // Reached when no WorkoutInfo exists for the key, or when every earlier step for it gave
        // null.
        getSyncedWorkout(referenceKey)
    }

    /**
     * A cached workout is used only when it has both time series and aggregates; a partial cached
     * copy leads to a fresh fetch.
     */
    suspend fun getWorkout(workoutRef: WorkoutRef): Workout? {
        val workout = workoutMemoryCache.get(workoutRef.id)
        if (workout != null) {
            val impl = workout as WorkoutImpl
            if (impl.hasTimeSeries() && impl.getAggregates() != null) {
                return workout
            }
        }
        return getWorkout(workoutRef, CachePolicy.NETWORK_ELSE_CACHE)
    }

    /**
     * Fetches through workoutManager.fetchWorkout with true as the second argument; an
     * ActivityTypeException is logged and gives null.
     */
    suspend fun getWorkout(workoutRef: WorkoutRef, policy: CachePolicy): Workout? {
        var workout: Workout? = null
        withContext(dispatcherProvider.io) {
            try {
                workout = workoutManager.fetchWorkout(workoutRef, true)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error fetching workout", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
            }
        }
        return workout
    }

    /**
     * Query for pending workout using the potential sqlite index as it will store it as the row Id
     */
    private suspend fun getWorkoutFromPendingWorkout(workoutInfo: WorkoutInfo): Workout? =
        withContext(dispatcherProvider.io) {
            val pendingWorkout = workoutDataSource.getPendingSaveByWorkoutInfo(workoutInfo)
            // A pending save is turned into an SDK workout together with its local time series;
            // without a localId the time series is an empty list.
            pendingWorkout?.let { workoutConverter.toUaSdkWorkout(workoutInfo, it, workoutInfo.localId?.let { id -> workoutDataSource.getTimeSeries(id) } ?: emptyList()) }
        }

    /**
     * Searches all workouts of the signed-in user that started before now, latest first, for one
     * whose reference key matches; without a signed-in user it returns null at once.
     */
    private suspend fun getSyncedWorkout(referenceKey: String): Workout? = withContext(dispatcherProvider.io) {
        val userRef = userManager.getCurrentUserRef() ?: return@withContext null
        val builder = WorkoutListRef.getBuilder()
        builder.setUser(userRef)
        builder.setStartedBefore(Date())
        builder.setOrder(WorkoutListRef.SortOrder.LATEST_FIRST)
        val workoutListRef = builder.build()
        val fetchedList = getWorkoutListFromRef(workoutListRef, CachePolicy.CACHE_ELSE_NETWORK)
        fetchedList?.let { getWorkoutInList(it, referenceKey) }
    }

    private suspend fun getSyncedWorkout(workoutInfo: WorkoutInfo): Workout? = withContext(dispatcherProvider.io) {
        val listRef = buildListRefFromWorkoutInfo(workoutInfo) ?: return@withContext null
        // The local id of workoutInfo is matched against reference keys in the list; a null
        // localId gives null.
        getWorkoutListFromRef(listRef, CachePolicy.CACHE_ELSE_NETWORK)?.let { fetchedList ->
            workoutInfo.localId?.let { localId ->
                getWorkoutInList(fetchedList, localId)
            }
        }
    }

    /**
     * Creates a workout object from data in a workoutInfo object
     *
     */
    private suspend fun createWorkoutFromLocalId(workoutInfo: WorkoutInfo): Workout? =
        withContext(dispatcherProvider.io) {
            // Builds a workout from local data only: null is passed in place of a pending save,
            // together with any stored time series.
            workoutConverter.toUaSdkWorkout(workoutInfo, null, workoutInfo.localId?.let { id -> workoutDataSource.getTimeSeries(id) } ?: emptyList())
        }

    /**
     * Given a list, compare all workout's referenceKeys, and return
     * that workout if a match exists.
     *
     * If none of the matching items in the list have a source, return the workout anyway so it can be used
     */
    private fun getWorkoutInList(
        fetchedList: EntityList<Workout>,
        referenceKey: String
    ): Workout? {
        // The first match that has a source is returned at once. Otherwise the last matching
        // workout without a source is kept: for matches [no source A, no source B], B is returned.
        var sourcelessWorkout: Workout? = null
        for (workout in fetchedList.all) {
            val w = workout as WorkoutImpl
            if (w.getReferenceKey() == referenceKey) {
                if (w.getSource() != null) {
                    return w
                } else {
                    sourcelessWorkout = w
                }
            }
        }
        return sourcelessWorkout
    }

    /**
     * Removes every photo attachment from the story. Any exception is caught by runCatching and
     * returned as a failed Result rather than thrown.
     */
    suspend fun removeAllPhotos(story: ActivityStory): Result<Unit> =
        withContext(dispatcherProvider.io) {
            runCatching {
                val storyImpl = story as ActivityStoryImpl
                // All attachments are read into a list before anything is removed, so removals
                // cannot shift the indexes while the loop reads them.
                for (attachment in (0 until storyImpl.attachmentCount).map { storyImpl.getAttachment(it) }) {
                    if ((attachment as? PhotoAttachmentImpl)?.type === Attachment.Type.PHOTO) {
                        activityStoryManager.removeAttachment(story.getRef(), attachment)
                    }
                }
            }
        }

    /**
     * Fetches the list through workoutManager.fetchWorkoutList; an ActivityTypeException gives
     * null, which both getSyncedWorkout overloads turn into a null workout.
     */
    private suspend fun getWorkoutListFromRef(workoutListRef: WorkoutListRef, cachePolicy: CachePolicy): EntityList<Workout>? =
        withContext(dispatcherProvider.io) {
            try {
                workoutManager.fetchWorkoutList(workoutListRef)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutDetailsRepository::class.java,
                        "Failed to retrieve workout List",
                        e,
                        UaLogTags.WORKOUT,
                        UaLogTags.NETWORK)
                null
            }
        }

    suspend fun getSplits(workout: Workout, activityType: ActivityType): List<BaseSplitGraphData> {
        return withContext(dispatcherProvider.io) {
            // The stored int is matched against each SplitInterval. When nothing is stored, or the
            // number fits no value, AUTOMATIC is used.
            val savedInterval = getPrefs().getInt(INTERVAL_KEY, SplitInterval.AUTOMATIC.toInt())
            val splitInterval = SplitInterval.values().find { it.toInt() == savedInterval }
            splitsGraphController.setSplitInterval(splitInterval ?: SplitInterval.AUTOMATIC)
            // The controller is loaded with interval and reps before the configs are built,
            // because getSplitsGraphConfigs and getSplitGraphData read that controller state.
            splitsGraphController.setTrainingPlanReps(getTrainingPlanReps(workout))
            val splitsGraphConfigs: List<SplitsGraphConfig> = splitsGraphController.getSplitsGraphConfigs(workout, activityType)

            // A signed-out user gets an empty list, even though the configs have already been
            // built.
            if (userManager.isUserLoggedIn()) {
                val user = userManager.getCurrentUser()!!
                return@withContext splitsGraphController.getSplitGraphData(workout, splitsGraphConfigs, user, shouldUseUaColor, splitsGraphController.shouldDisplaySpeed(activityType))
            } else {
                return@withContext emptyList<BaseSplitGraphData>()
            }
        }
    }

    /**
     * Requests Workout Training Plan Session(workout)
     * @return List<TrainingPlanRepetition> - Returns the repetition of the workout. Otherwise, if no workout's training session can be found, returns an empty list
     */
    fun getTrainingPlanReps(workout: Workout): List<TrainingPlanRepetition> {
        // Queries the training plan sessions of the workout's start day and the following day,
        // then returns the repetitions of the first exercise of the session linked to this
        // workout.
        val calendar = Calendar.getInstance()
        val impl = workout as WorkoutImpl
        calendar.time = impl.getStartTime()

        //Convert the workout day and the day after into the expected string format
        val startDateString = AbstractTrainingPlanCalendarBase.getManualFormattedDate(calendar)
        // The end date is the day after the start, so a workout begun on day D is searched between
        // D and D+1.
        calendar.add(Calendar.DATE, 1)
        val endDateString = AbstractTrainingPlanCalendarBase.getManualFormattedDate(calendar)

        val user = userManager.getCurrentUser()

        //Build custom query for getting current days training session based on start, end date, and user id
        val queryBuilder = TrainingPlanSessionListRef.createQuery(startDateString, endDateString, (user as UserImpl?)?.getDisplayMeasurementSystem())
        val listRef = TrainingPlanSessionListRef(queryBuilder.getUrl())

        //Get list of training plan sessions
        val trainingPlanSessionEntityList = trainingPlanSessionManager.fetchSessions(listRef, CachePolicy.NETWORK_ELSE_CACHE, true)

        // Loop through the training sessions and return the reps of the one linked to the workout
        if (trainingPlanSessionEntityList != null) {
            for (session in trainingPlanSessionEntityList.all) {
                val trainingPlanSession = session as TrainingPlanSessionImpl
                val workoutLink = trainingPlanSession.getWorkout()
                // A session is matched by comparing the workout id from its link, turned into a
                // string, with the ref id of the workout.
                if (workoutLink != null && TrainingPlanSessionUtils.getWorkoutId(workoutLink).toString() == impl.getRef().id) {
                    return (trainingPlanSession.exercises[0] as TrainingPlanExerciseImpl).getRepetitions() as List<TrainingPlanRepetition>
                }
            }
        }
        return emptyList()
    }

    /**
     * Fills the given params object in place and returns that same object. The steps run one after
     * another on the IO dispatcher: activity type, story, route, gear, then weather.
     */
    suspend fun getAllWorkoutInfo(workoutDetailsModuleParams: WorkoutDetailsModuleParams): WorkoutDetailsModuleParams {
        withContext(dispatcherProvider.io) {
            val workout: Workout = workoutDetailsModuleParams.workout
            // When the lookup gives null, the activity type already in params is kept rather than
            // cleared.
            workoutDetailsModuleParams.activityType = getActivityType(workout) ?: workoutDetailsModuleParams.activityType
            workoutDetailsModuleParams.activityStory = getActivityStory(workout)
            workoutDetailsModuleParams.route = getRoute(workout)
            workoutDetailsModuleParams.userGear = getUserGear(workout)
            getWeather(workoutDetailsModuleParams)
        }
        return workoutDetailsModuleParams
    }

    private fun getWorkoutRoutine(fitnessSessionId: String): UacfFitnessSession? {
        return try {
            // Fetches one session by id, network first; a FetchException gives null.
            fitnessSessionServiceSdk.getSession(
                fitnessSessionId,
                CachePolicy.NETWORK_ELSE_CACHE,
            )
        } catch (e: FetchException) {
            // Any FetchException gives null. The exception itself is not passed to the
            // log.
            MmfLogger.error(WorkoutDetailsRepository::class.java, "Encountered exception trying to fetch fitness session")
            null
        }
    }

    /**
     * Returns the first fitness session found for the given context ids, or null if none is found.
     */
    internal fun getWorkoutRoutineByContexts(contextIds: List<String>): UacfFitnessSession? {
        // Tries each context id in order and stops at the first non-null session. Any exception
        // for one id is logged and the next id is tried, so an empty list or all failures give
        // null.
        for (contextId in contextIds) {
            try {
                val fitnessSession = fitnessSessionServiceSdk.getSessionWithSegments(
                    contextId,
                    CachePolicy.NETWORK_ELSE_CACHE,
                )
                if (fitnessSession != null) return fitnessSession
            } catch (e: Exception) {
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error fetching fitness session for context $contextId", e)
            }
        }
        return null
    }

    private fun getPrefs(): SharedPreferences {
        val user = userManager.getCurrentUser()
        // The file name is the user id followed by PREF_NAME, so a user with id 42 reads
        // "42SplitsGraphHelperPreferences". With no current user the template yields the text
        // "null" as the prefix.
        val prefName = "${(user as UserImpl?)?.id}$PREF_NAME"
        return appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    suspend fun updateSplitInterval(interval: SplitInterval) {
        withContext(dispatcherProvider.io) {
            val prefs: SharedPreferences = getPrefs()
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putInt(INTERVAL_KEY, interval.toInt())
            // apply writes to disk in the background, while the controller gets the new interval
            // at once, so the current graph changes without waiting for the write.
            editor.apply()
            splitsGraphController.setSplitInterval(interval)
        }
    }

    /**
     * Looks up the weather association for the workout id and, when the association has a weather
     * ref, loads that weather too. Both results are stored in params, and fields are left
     * untouched when a lookup gives nothing.
     */
    private fun getWeather(workoutDetailsModuleParams: WorkoutDetailsModuleParams) {
        val workoutId = (workoutDetailsModuleParams.workout as WorkoutImpl).getRef().id
        // A null or empty workout id skips the lookup, because the association path is built from
        // that id.
        if (!workoutId.isNullOrEmpty()) {
            val weatherAssociationRef = WeatherAssociationRef(
                "/v7.2/weather/workout_association/" + (workoutDetailsModuleParams.workout as WorkoutImpl).getRef().id + "/"
            )
            try {
                val weatherAssociation = weatherAssociationManager
                    .getResource(weatherAssociationRef, CachePolicy.CACHE_ELSE_NETWORK, true)
                if (weatherAssociation != null) {
                    workoutDetailsModuleParams.weatherAssociation = weatherAssociation
                    val currentWeatherRef = (weatherAssociation as WeatherAssociationImpl).getWeatherRef()
                    if (currentWeatherRef != null) {
                        workoutDetailsModuleParams.weather = weatherManager.getResource(currentWeatherRef)
                    }
                }
            } catch (e: ActivityTypeException) {
                // An ActivityTypeException from either weather call is logged. An association
                // already set in params stays there even when the weather fetch then fails.
                MmfLogger.error(WorkoutDetailsRepository::class.java, "Error fetching weather", e)
            }
        }
    }
}
