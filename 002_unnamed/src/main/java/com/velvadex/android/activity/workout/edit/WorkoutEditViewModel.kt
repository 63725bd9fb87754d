package com.velvadex.android.activity.workout.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.api.data.WorkoutPrivacy
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.cache.WorkoutInfoMemoryCache
import com.velvadex.android.cache.WorkoutMemoryCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.workouts.PendingWorkoutSource
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup
import com.velvadex.android.trainingplan.TrainingPlanSettings
import com.velvadex.android.workout.photo.getReadyPhotoAttachments
import com.velvadex.android.workout.photo.isLocalPhotoUri
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.DefaultWrapper
import androidx.lifecycle.LiveData
import unnamed.SaveCallback
import unnamed.TrainingPlanRefUtils
import unnamed.UserManager2

class WorkoutEditViewModel @Inject constructor(
    // ============ Repository for business logic ============

    /**
     * Repository for data operations.
     */
    internal val repository: WorkoutEditRepository,

    // ============ Services used directly within methods (not just passed to repository) ============

    /** Used for track* calls in saveAnalytics.
     *  Example: analyticsManager.trackLogWorkout(dimensions) */
    internal val analyticsManager: AnalyticsManager,

    /** Used to calculate the default workout name in saveWorkout() and createNewWorkoutInfo().
     *  Example: workoutNameFormat.getLocalizedWorkoutName(workoutInfo, activityType) */
    internal val workoutNameFormat: WorkoutNameFormat,

    /** Used for user info (id, default privacy, measurement system).
     *  Example: userManager.currentUser?.measurementSystem */
    private val userManager: UserManager2,

    /** Used at the END of saveWorkout() to persist the workout as a manual pending workout.
     *  Example: pendingWorkoutManager.createPendingWorkout(pendingWorkout, workoutInfo, callback) */
    internal val pendingWorkoutManager: PendingWorkoutManager,

    /** Used in PendingWorkoutCallback.onSuccess() to cache workout info.
     *  Example: workoutInfoMemoryCache.put(workoutInfo) */
    private val workoutInfoMemoryCache: WorkoutInfoMemoryCache,

    /** Used in PendingWorkoutCallback.onSuccess() to convert workout for memory cache.
     *  Example: workoutConverter.toUaSdkWorkout(workoutInfo, null, null) */
    private val workoutConverter: WorkoutConverter,

    /** Used to track edit and delete analytics events.
     *  Example: activityFeedAnalyticsHelper.sendWorkoutAnalytic("workout_deleted", workout, type, source) */
    private val activityFeedAnalyticsHelper: ActivityFeedAnalyticsHelper,

    /** Used in PendingWorkoutCallback.onSuccess() to update memory cache after save.
     *  Example: workoutMemoryCache.put(workoutId, uaSdkWorkout) */
    private val workoutMemoryCache: WorkoutMemoryCache,

    /** Used for training plan settings in PendingWorkoutCallback (home or newly created workouts).
     *  Example: trainingPlanSettings.setWorkoutLocalIdAndTpSessionRef(localId, sessionRef) */
    private val trainingPlanSettings: TrainingPlanSettings,

    /** Tracks workouts whose photos were removed. */
    private val workoutPhotoDeleteHelper: com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper
) : ViewModel() {

    @Inject
    lateinit var activityFeedSyncEmitter: ActivityFeedSyncEmitter

    /**
     * Setting this to null leaves any tpSession from an earlier URL in place.
     */
    var sessionUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                // Each non-null assignment starts its own fetch; if two run at once, whichever
                // finishes last sets tpSession. A failed fetch sets tpSession to null, so no
                // training plan session is linked on save.
                viewModelScope.launch {
                    val session = try {
                        repository.fetchTrainingPlanSession(value)
                    } catch (e: Exception) {
                        MmfLogger.error(WorkoutEditViewModel::class.java, "Error loading training plan session for url: $value")
                        null
                    }
                    tpSession = session
                }
            }
        }
    var sessionDistance: Double? = null
        private set
    var sessionSelectedDate: Calendar? = null
        private set
    var sessionActivityType: ActivityType? = null
        private set
    var sessionDuration: Int? = null
        private set
    var tpSession: TrainingPlanSession? = null
    /** Details repository, set by [loadExistingWorkoutPhotos]. */
    private var workoutDetailsRepository: com.velvadex.android.workout.WorkoutDetailsRepository? = null
    private val mutableActivityType = DefaultWrapper<ActivityType?>()
    val activityType: LiveData<ActivityType?> get() = mutableActivityType
    private val mutableCreatePendingWorkoutState = DefaultWrapper<WorkoutEditSavedModel?>()
    val createPendingWorkoutState: LiveData<WorkoutEditSavedModel?>
        get() = mutableCreatePendingWorkoutState

    private val mutableWorkoutDeleteStatus = DefaultWrapper<WorkoutDeleteStatus?>()
    val workoutDeleteStatus: LiveData<WorkoutDeleteStatus?> get() = mutableWorkoutDeleteStatus

    /** URIs staged in the photo section during this edit session (existing + newly added). */
    var stagedPhotoUris: List<String> = emptyList()

    /** Stat type names staged in the composition picker. */
    var stagedStatTypeNames: List<String> = emptyList()

    var networkCallInFlight = false

    // Tracks whether we've already loaded existing photos so we don't re-run on config changes
    private var existingPhotosLoaded = false
    private var existingWorkout: Workout? = null
    private var existingStory: ActivityStory? = null

    /** Pending local photo URIs present when the session started. */
    private var originalPendingUris: List<String> = emptyList()
    /** Full photo list (story + pending) snapshotted when the session started. Used as diff baseline. */
    private var originalPhotoUris: List<String> = emptyList()

    /**
     * Initialize ViewModel before any data is loaded.
     *
     * @param url Training plan session URL
     * @param activityType Session activity type
     * @param duration Session duration
     * @param distance Session distance
     * @param selectedDate Session date
     * @param activityTypeId Activity type ID to fetch
     */
    fun init(
        url: String?, activityType: ActivityType?,
        duration: Int?, distance: Double?, selectedDate: Calendar?, activityTypeId: String?
    ) {
        sessionUrl = url
        sessionDistance = distance
        sessionSelectedDate = selectedDate
        sessionActivityType = activityType
        sessionDuration = duration
        // Without an id nothing is fetched and activityType stays unset; a failed fetch also
        // leaves it unchanged. Fetched once: a view made again (back from the type picker) keeps the type picked.
        activityTypeId?.takeIf { mutableActivityType.value == null }?.let { fetchActivityType(it) }
    }

    /**
     * Loads existing photos from the UA Story attached to the editing workout and merges
     * them with any pending local photo URIs, then stores the result in [originalPhotoUris].
     *
     * No-ops if photos have already been loaded for this instance (guarded by [existingPhotosLoaded]).
     *
     * @param detailsRepository Repository used to fetch the [Workout] and [ActivityStory].
     * @param workoutInfo        The workout being edited. Skipped if localId/workoutId is null.
     * @param keepStaged         Keeps the currently staged photos instead of seeding them from the loaded list.
     */
    fun loadExistingWorkoutPhotos(
        detailsRepository: com.velvadex.android.workout.WorkoutDetailsRepository,
        workoutInfo: com.velvadex.android.dal.workouts.WorkoutInfo?,
        keepStaged: Boolean
    ) {
        // Stored even when photos were already loaded, so edits applied during save use the most
        // recently supplied repository.
        workoutDetailsRepository = detailsRepository
        if (existingPhotosLoaded) return

        // Prefers localId over workoutId; with neither present the method returns before setting
        // the loaded flag, so a later call with a usable workoutInfo can still load.
        val ref = workoutInfo?.localId ?: workoutInfo?.workoutId ?: return
        // Set before the coroutine runs, so a repeated call during a configuration change cannot
        // start a second load; a failed load is not retried on this instance.
        existingPhotosLoaded = true
        viewModelScope.launch {
            val workout = try {
                detailsRepository.getWorkoutFromReferenceKey(ref)
            } catch (e: Exception) {
                MmfLogger.error(
                    WorkoutEditViewModel::class.java,
                    "Error loading workout for photo prepopulation",
                    e
                )
                null
            } ?: return@launch

            existingWorkout = workout
            val story = detailsRepository.getActivityStory(workout)
            existingStory = story
            val storyUris = story
                ?.getReadyPhotoAttachments()
                ?.mapNotNull { it.url }
                ?: emptyList()
            val pendingUris = detailsRepository.getPendingPhotoUris(workout)

            // Story photos come first, then pending ones; distinct keeps the first copy of a URI
            // that appears in both lists.
            val merged = (storyUris + pendingUris).distinct()
            originalPendingUris = pendingUris
            originalPhotoUris = merged

            // Seed staged photos unless the caller asked to keep the current ones.
            if (!keepStaged) {
                stagedPhotoUris = merged
                mutableExistingPhotos.postValue(merged)
            }
        }
    }

    val editingWorkout: Workout? get() = existingWorkout

    // Merged list (story photos + pending local photos) of the workout being edited.
    // Stays unset until it has been loaded.
    private val mutableExistingPhotos = DefaultWrapper<List<String>?>()
    val existingPhotos: LiveData<List<String>?> get() = mutableExistingPhotos

    /**
     * Compares staged photos with the snapshot and persists any additions or removals to the
     * workout's story and pending photo URIs.
     *
     * Called from [saveWorkout] in edit mode. No-ops when photos are unchanged.
     */
    private suspend fun applyExistingPhotoEditsIfNeeded() {
        // Snapshot and staged list are compared by content and order, so reordering the same
        // photos still counts as a change and runs the photo edit below.
        if (stagedPhotoUris == originalPhotoUris) return
        val workout = existingWorkout ?: return
        val detailsRepo = workoutDetailsRepository ?: return

        // When all photos are removed, clear the pending URIs and tag the workout as having
        // deleted photos; otherwise remove any such tag.
        if (stagedPhotoUris.isNotEmpty()) {
            workoutPhotoDeleteHelper.removeWorkoutWithDeletedPhotos(workout)
        } else {
            detailsRepo.clearPendingPhotoUris(workout)
            workoutPhotoDeleteHelper.addWorkoutWithDeletedPhotos(workout)
        }

        // The story returned here replaces the cached one, so a later edit in this session diffs
        // against the updated story rather than the one loaded at start.
        val story = existingStory ?: run {
            MmfLogger.warn(WorkoutEditViewModel::class.java, "Skipping photo edits; activity story not loaded")
            return
        }
        existingStory = detailsRepo.applyPhotoEdits(
            workout = workout,
            story = story,
            orderedUris = stagedPhotoUris,
            alreadyPendingUris = originalPendingUris
        )
        // Moves the baseline to what was just saved, so a second save in the same session with no
        // further changes returns early at the top of this method.
        originalPhotoUris = stagedPhotoUris
        // Rebuilds the pending baseline from the new baseline, keeping only local URIs, so the
        // next diff treats local entries as pending and the rest as story photos.
        originalPendingUris = originalPhotoUris.filter { isLocalPhotoUri(it) }
    }

    /**
     * Builds the analytics dimension map for a newly logged workout.
     * The main type is the root of the model's activity type, the sub type is the model's own
     * activity type.
     */
    private suspend fun buildTrackLogWorkoutDimensions(model: WorkoutEditModel): HashMap<String, Any?> {
        // Walk up the parent references to the root activity type.
        var resolvedType = model.activityType
        // Follows parentRef up to the root type. On a fetch error it stops and reports the last
        // type it reached as the main type.
        while (resolvedType?.parentRef != null) {
            try {
                resolvedType = repository.fetchActivityType(resolvedType.parentRef)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(WorkoutEditViewModel::class.java, "Error fetching activity type", e)
                break
            }
        }

        val dimensions: HashMap<String, Any?> = HashMap()

        dimensions["label"] = resolvedType?.name
        dimensions["workout_completed"] = model.activityType?.name
        dimensions["max_workout_elevation"] = ""
        dimensions["min_workout_elevation"] = ""
        dimensions["workout_activity_main_type"] = resolvedType?.name
        dimensions["workout_activity_sub_type"] = model.activityType?.name
        dimensions["workout_duration"] = model.workoutInfo?.timeTaken
        dimensions["workout_distance"] = model.workoutInfo?.distanceMeters
        dimensions["workout_energy_burned"] = model.workoutInfo?.caloriesBurned
        dimensions["gear_type"] = ""
        dimensions["gear_manufacturer"] = ""
        dimensions["gear_model"] = ""
        dimensions["workout_cadence"] = model.workoutInfo?.avgCadence
        dimensions["workout_heart_rate"] = model.workoutInfo?.avgHr
        dimensions["workout_pace"] = model.workoutInfo?.avgPace
        dimensions["workout_power"] = model.workoutInfo?.avgPower
        dimensions["workout_speed"] = model.workoutInfo?.avgSpeed
        dimensions["workout_torque"] = ""
        dimensions["workout_max_pace"] = ""
        dimensions["workout_max_power"] = ""
        dimensions["steps_taken_during_workout"] = model.workoutInfo?.stepsNumber
        // The elevation and gear dimensions are fixed placeholder values here; they are not read
        // from the workout.
        dimensions["elevation_delta"] = 0

        return dimensions
    }

    private fun fetchActivityType(activityTypeId: String) {
        viewModelScope.launch {
            var fetchedActivityType: ActivityType? = null

            try {
                fetchedActivityType = repository.fetchActivityType(activityTypeId)
            } catch (e: Exception) {
                MmfLogger.error(WorkoutEditViewModel::class.java, "Error fetching activity type")
            }

            if (fetchedActivityType != null) {
                mutableActivityType.postValue(fetchedActivityType)
            }
        }
    }

    /**
     * Clears the stats of the model that don't apply to the given activity type group.
     *
     * @param group type of workout from previous view
     * @param model main data class that has workoutInfo and photos
     * @return same workout model that was passed in, with the stats not applying to the group cleared
     */
    fun updateModelBeforeSave(group: WorkoutActivityTypeGroup, model: WorkoutEditModel?): WorkoutEditModel? {
        // The workoutInfo is changed in place, so the returned model is the same instance that was
        // passed in, or null.
        var updatedModel: WorkoutEditModel? = null
        if (model != null) {
            updatedModel = model

            when (group) {
                WorkoutActivityTypeGroup.NONE,
                WorkoutActivityTypeGroup.RUN,
                WorkoutActivityTypeGroup.WALK -> {
                    updatedModel.workoutInfo?.apply{
                        avgPower = null
                        avgCadence = null
                    }

                }

                WorkoutActivityTypeGroup.INDOOR_RUN -> {
                    updatedModel.workoutInfo?.apply{
                        avgPower = null
                        avgCadence = null
                        routeName = null
                        routeId = null
                    }
                }

                // should have avg speed for bike
                WorkoutActivityTypeGroup.BIKE -> {
                    updatedModel.workoutInfo?.apply{
                        clearAvgPace()
                    }
                }

                WorkoutActivityTypeGroup.SWIM -> {
                    updatedModel.workoutInfo?.apply{
                        clearAvgPace()
                        clearAvgSpeed()
                        avgPower = null
                        avgCadence = null
                        routeName = null
                        routeId = null
                    }
                }

                // weights
                WorkoutActivityTypeGroup.WEIGHT -> {
                    updatedModel.workoutInfo?.apply{
                        clearAvgPace()
                        clearAvgSpeed()
                        distanceMeters = null
                        avgPower = null
                        avgCadence = null
                        routeName = null
                        routeId = null
                    }
                }

                // aerobics
                WorkoutActivityTypeGroup.AEROBICS -> {
                    updatedModel.workoutInfo?.apply{
                        clearAvgPace()
                        clearAvgSpeed()
                        avgPower = null
                        avgCadence = null
                        routeName = null
                        routeId = null
                    }
                }
            }.let { }
        }
        return updatedModel
    }

    /**
     * Converts the given distance to meters based on the user's measurement system
     * and updates the model's distanceMeters.
     *
     * @param model main data class that has workoutInfo and photos
     * @param distance distance in miles (imperial) or km (metric)
     */
    fun updateModelMeasurements(model: WorkoutEditModel?, distance: Double) {
        if (model != null) {
            val user = userManager.currentUser
            val system = user?.measurementSystem

            // Any system other than IMPERIAL, including an unknown user, is treated as metric; 5.0
            // becomes 5000 meters.
            val distanceMeters = if (system == MeasurementSystem.IMPERIAL) {
                Utils.milesToMeters(distance)
            } else {
                Utils.kmToMeters(distance)
            }
            model.workoutInfo?.distanceMeters = distanceMeters
        }
    }

    /**
     * Converts the given weight to lbs based on the user's measurement system
     * and updates the model's weightLbs.
     *
     * @param model main data class that has workoutInfo and photos
     * @param weight weight in lbs (imperial) or kilograms (metric)
     */
    fun updateModelWeight(model: WorkoutEditModel?, weight: Double) {
        if (model != null) {
            val user = userManager.currentUser
            val system = user?.measurementSystem

            // Only METRIC converts from kilograms; an unknown system leaves the value as pounds.
            val weightLbs = if (system == MeasurementSystem.METRIC) {
                Utils.kilosToLbs(weight)
            } else {
                weight
            }

            model.workoutInfo?.weightLbs = weightLbs
        }
    }

    /**
     * Deletes a workout from the SDK's servers and reports analytics.
     *
     * @param model the workout edit model containing the workout info to delete
     */
    fun deleteWorkout(model: WorkoutEditModel?) {
        val workoutId = model?.workoutInfo?.workoutId
        // networkCallInFlight is shared with saveWorkout, so a delete is ignored while a save is
        // running and the other way round. Without a server workoutId nothing happens and no
        // status is published.
        if (model != null && workoutId != null && !networkCallInFlight) {
            networkCallInFlight = true
            mutableWorkoutDeleteStatus.postValue(WorkoutDeleteStatus.IN_PROGRESS)

            viewModelScope.launch {
                try {
                    // Fetch full workout for analytics before deleting
                    val deletedWorkout = repository.buildWorkoutForAnalytics(model)

                    // Delete the workout from the server
                    repository.deleteWorkout(workoutId)

                    // Report analytics
                    activityFeedAnalyticsHelper.sendWorkoutAnalytic(
                        "workout_deleted",
                        deletedWorkout,
                        activityType.value,
                        "edit_workout"
                    )

                    mutableWorkoutDeleteStatus.postValue(WorkoutDeleteStatus.COMPLETE)
                    networkCallInFlight = false
                } catch (e: Exception) {
                    networkCallInFlight = false
                    MmfLogger.error(WorkoutEditViewModel::class.java, "Failed to delete workout")
                    mutableWorkoutDeleteStatus.postValue(WorkoutDeleteStatus.FAILED)
                }
            }
        }
    }

    /**
     * Saves a workout from the given edit model.
     *
     * @param model the workout edit model containing workout info, photos, etc.
     */
    fun saveWorkout(model: WorkoutEditModel?) {
        // A save requested while a save or delete is in flight is dropped, not queued.
        if (model == null || networkCallInFlight) {
            return
        }

        networkCallInFlight = true

        // Generate local ID if needed (for new manual workouts)
        if (model.workoutInfo?.localId == null) {
            // Has to happen before the pending workout is built, because a new workout's staged
            // photos and its training plan link are keyed by this local id.
            model.workoutInfo?.localId = PendingWorkoutManager.createManualLocalId()
        }

        // Computed before the empty-name check so that it can also be compared with a name the
        // user typed.
        val workoutName = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo)

        // if no workout name set, set to default workout name
        if (model.workoutInfo?.name.isNullOrEmpty()) {
            model.workoutInfo?.defaultName = true
            model.workoutInfo?.name = workoutName
        } else {
            // A name the user typed that equals the generated default is still treated as the
            // default name.
            model.workoutInfo?.defaultName = workoutName == model.workoutInfo?.name
        }

        model.workoutInfo?.let { workoutInfo ->
            model.originalTiming?.reconcileEndDate(workoutInfo)
        }

        // Only a new workout carries the staged photos on its pending workout;
        // edits to an existing workout apply their photo changes separately.
        val isEditingExisting = !model.isCreateNew
        // For an edit the pending workout carries no photos; applyExistingPhotoEditsIfNeeded
        // writes those changes to the existing workout instead.
        val initialPendingUris: List<String> = if (isEditingExisting) emptyList() else stagedPhotoUris

        // Build PendingWorkout
        val pendingWorkout = PendingWorkout().apply {
            workoutInfo = model.workoutInfo
            userId = userManager.currentUser?.id
            setPhotos(initialPendingUris)
            source = PendingWorkoutSource.MANUAL
            fatalError = false
            ready = true
        }

        mutableCreatePendingWorkoutState.postValue(WorkoutEditSavedModel(WorkoutEditWorkoutSaveState.IN_PROGRESS))

        // Photo staging and composition persistence finish before createPendingWorkout is called,
        // so the pending workout is never created ahead of its photo data.
        viewModelScope.launch {
            try {
            if (!isEditingExisting) {
                // New workout: stage the photos under its local id.
                model.workoutInfo?.localId?.let { key ->
                    repository.stagePendingPhotoUris(key, stagedPhotoUris)
                }
            } else {
                // Edit mode: persist photo additions/removals on the existing workout.
                applyExistingPhotoEditsIfNeeded()

                // Persist staged stat-type composition when the details repository and the
                // workout are available.
                val detailsRepo = workoutDetailsRepository
                val workout = existingWorkout
                // If the details repository or workout never loaded, the staged stat composition
                // is skipped; a warning is logged only when stat types were actually staged.
                if (detailsRepo == null || workout == null) {
                    if (stagedStatTypeNames.isNotEmpty()) {
                        MmfLogger.warn(
                            WorkoutEditViewModel::class.java,
                            "Skipping composition persist; detailsRepository or workout not initialized"
                        )
                    }
                } else {
                    val activityType = activityType.value
                    activityType?.let { detailsRepo.persistWorkoutComposition(workout, it, stagedStatTypeNames) }
                }
            }

            // Persist the pending workout; the callback publishes the result.
            pendingWorkoutManager.createPendingWorkout(
                pendingWorkout, model.workoutInfo,
                PendingWorkoutCallback(model)
            )
            } catch (e: Exception) {
                MmfLogger.error(WorkoutEditViewModel::class.java, "Failed to save workout", e)
                mutableCreatePendingWorkoutState.postValue(WorkoutEditSavedModel(WorkoutEditWorkoutSaveState.FAILED))
                networkCallInFlight = false
            }
        }
    }

    /**
     * networkCallInFlight is cleared only in onSuccess and onFailed. If neither is ever called,
     * saveWorkout and deleteWorkout keep returning without doing anything.
     */
    inner class PendingWorkoutCallback(private val model: WorkoutEditModel) :
        SaveCallback {

        override fun onSuccess(pendingWorkout: PendingWorkout) {
            var workoutRef: WorkoutRef? = null
            var updatedWorkoutInfoId: String? = null
            val workoutInfo = model.workoutInfo

            workoutInfo?.let {
                updatedWorkoutInfoId = workoutInfoMemoryCache.put(it)

                // A new workout is cached under its local id and an existing one under its server
                // workoutId; the same ref is published in the COMPLETE state.
                val id: String? = if (model.isCreateNew) {
                    it.localId
                } else {
                    it.workoutId
                }

                var updatedWorkout = workoutConverter.toUaSdkWorkout(it, null, null)
                workoutRef =
                    WorkoutRef.Builder().setId(id).build()
                // A null id maps to an empty key here, but the cache put below still uses
                // workoutRef.id itself.
                val updatedWorkoutRefId = workoutRef.id ?: ""

                // For edited workouts, merge with the cached workout and report the edit
                if (!model.isCreateNew) {
                    val maybeWorkout = workoutMemoryCache[updatedWorkoutRefId]
                    // When a cached copy exists, the edited info is merged into it; otherwise the
                    // workout converted from the info alone is cached.
                    updatedWorkout = if (maybeWorkout != null) {
                        workoutConverter.toUaSdkWorkout(
                            maybeWorkout,
                            it, null, null
                        )
                    } else {
                        updatedWorkout
                    }
                    val sourceString = "edit_workout"

                    activityFeedAnalyticsHelper.sendWorkoutAnalyticFromRef(
                        "workout_edited",
                        workoutRef,
                        sourceString
                    )
                }

                if (updatedWorkout != null) {
                    workoutMemoryCache.put(workoutRef.id, updatedWorkout)
                }
            }

            //For home and create new activities set the TP session info
            if (model.isHome || model.isCreateNew) {
                // Links the local id to the session only after tpSession has loaded. If the save
                // finishes first, the link is skipped.
                if (tpSession != null) {
                    trainingPlanSettings.setWorkoutLocalIdAndTpSessionRef(
                        model.workoutInfo?.localId,
                        TrainingPlanSessionRef(TrainingPlanRefUtils.parseId(sessionUrl).toString(), sessionUrl)
                            .href
                    )
                }
            }

            // Analytics runs in its own coroutine, so COMPLETE can be published before the
            // analytics events are sent.
            saveAnalytics(model)
            mutableCreatePendingWorkoutState.postValue(WorkoutEditSavedModel(WorkoutEditWorkoutSaveState.COMPLETE, updatedWorkoutInfoId, workoutRef, (tpSession as TrainingPlanSessionImpl?)?.selfId))
            activityFeedSyncEmitter.updateActivityFeedSynced()
            networkCallInFlight = false
        }

        override fun onFailed(cause: Throwable?) {
            mutableCreatePendingWorkoutState.postValue(WorkoutEditSavedModel(WorkoutEditWorkoutSaveState.FAILED))
            networkCallInFlight = false
        }
    }

    private fun saveAnalytics(model: WorkoutEditModel) {
        viewModelScope.launch {
            if (!model.isCreateNew) {
                analyticsManager.trackGenericEvent(
                    AnalyticsManager.EventCategory.LOG_WORKOUT,
                    "save_existing_workout",
                    model.activityType?.name
                )
            } else {
                analyticsManager.trackLogWorkout(buildTrackLogWorkoutDimensions(model))
            }
        }
    }

    /**
     * Saves the given activity type as the most recently logged activity type.
     */
    fun saveWorkoutLogActivity(activityType: ActivityType) {
        viewModelScope.launch {
            repository.saveRecentLogActivity(activityType)
        }
    }

    fun clearDeleteWorkoutStatus() {
        mutableWorkoutDeleteStatus.postValue(null)
    }

    fun clearPendingWorkoutSaveState() {
        mutableCreatePendingWorkoutState.postValue(null)
    }

    /**
     * Creates a new WorkoutInfo in the given model with default values
     * for a new workout (not editing an existing one).
     *
     * @param model the model to initialize with new workout info
     */
    fun createNewWorkoutInfo(model: WorkoutEditModel?) {
        if (model == null) {
            return
        }

        // Initialize workout info if needed
        model.workoutInfo = model.workoutInfo ?: WorkoutInfo()

        // Set user ID
        model.workoutInfo?.userId = userManager.currentUser?.id

        model.workoutInfo?.serverCreateDate = Date()
        model.workoutInfo?.startDateTime = Date()

        // Set default privacy from the user's privacy setting
        model.workoutInfo?.privacy = WorkoutPrivacy.fromId(userManager.currentUser?.privacy?.level?.id ?: 0)

        // Set default name
        model.workoutInfo?.defaultName = true

        // The activity type and name are filled in asynchronously, so a save made before this
        // finishes sees a null activity type and name; saveWorkout then generates the name itself.
        viewModelScope.launch {
            // Get last saved activity type
            model.activityType= repository.fetchRecentLogActivity()

            // Set activity type ID
            model.workoutInfo?.activityTypeId =
                model.activityType?.ref?.id

            // Set default workout name
            model.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType)

            // Update live data
            mutableActivityType.postValue(model.activityType)
        }
    }

}
