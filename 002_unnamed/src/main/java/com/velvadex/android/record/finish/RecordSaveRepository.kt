/*
 * Loads the one pending workout that is not yet ready to upload into a RecordSaveModel for the
 * save screen, and later turns that same model, after the user's edits, into a saved and queued
 * workout. getIncompleteWorkout fills the model on the IO dispatcher: the pending workout, its
 * time series, the converted SDK workout, name, activity type, privacy, calories, stat rows and
 * photos. It then sends a finished event. saveWorkout reads the same model back, so it needs
 * getIncompleteWorkout to have set model.workout first; with no workout it does almost nothing.
 * deletePendingWorkout and sendWorkoutDiscardEvent serve the discard path, and every injected
 * field is usable only after Hilt field injection has run.
 */
package com.velvadex.android.record.finish

import android.content.Context
import com.velvadex.android.R
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.RouteNameFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.activity.workout.WorkoutDebugSettingsManager
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.DeletePendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.finish.diagnostics.RecordSaveCountSelectionMismatchException
import com.velvadex.android.record.finish.fragment.RecordSaveFragment
import com.velvadex.android.record.popups.content.PostWorkoutContentManager
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.social.DownloadBitmapProcess
import com.velvadex.android.trainingplan.TrainingPlanManager
import com.velvadex.android.trainingplan.TrainingPlanSettings
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionStore
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.privacy.PrivacyImpl
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutBuilder
import com.ua.zenvenix.workout.WorkoutBuilderImpl
import com.ua.zenvenix.workout.WorkoutImpl

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.withContext

import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.AttachmentComposer
import unnamed.AudienceOption
import unnamed.DispatcherProvider
import unnamed.FitnessSessionServiceSdk
import unnamed.KeyBuilder
import com.ua.logging.tags.UaLogTags
import unnamed.SaveCallback
import unnamed.UserManager2
import unnamed.WorkoutManager2

/**
 * Repository used by the Record Save screen.
 */
class RecordSaveRepository @Inject constructor() {
    /**
     * Used to read string resources for the stat labels and to reach the training plan settings
     * when tracking a save.
     */
    @ApplicationContext @Inject lateinit var appContext: Context
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var fitnessSessionServiceSdk: FitnessSessionServiceSdk
    @Inject lateinit var deletePendingWorkout: DeletePendingWorkout
    @Inject lateinit var workoutDebugSettingsManager: WorkoutDebugSettingsManager
    @Inject lateinit var workoutDataSource: WorkoutDataSource
    /**
     * Supplies the not-ready pending workout on load, and later queues the finished workout
     * through createPendingWorkout.
     */
    @Inject lateinit var pendingWorkoutManager: PendingWorkoutManager
    /**
     * Converts in both directions: local pending data to an SDK workout on load, and the built SDK
     * workout back to local form on save.
     */
    @Inject lateinit var workoutConverter: WorkoutConverter
    @Inject lateinit var activityTypeManager: ActivityTypeManager
    @Inject lateinit var workoutNameFormat: WorkoutNameFormat
    @Inject lateinit var trainingPlanManager: TrainingPlanManager
    @Inject lateinit var distanceFormat: DistanceFormat
    @Inject lateinit var durationFormat: DurationFormat
    @Inject lateinit var paceSpeedFormat: PaceSpeedFormat
    @Inject lateinit var workoutManager: WorkoutManager2
    @Inject lateinit var attachmentCompositionManager: AttachmentComposer
    /**
     * Its io dispatcher runs every suspend function in this class, so the database and SDK calls
     * stay off the caller's thread.
     */
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var downloadBitmapProcess: DownloadBitmapProcess
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var recordEventAnalyticsManager: RecordAnalyticsManager
    @Inject lateinit var recordStatsStorage: RecordStatsStorage
    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var selectedGearManager: SelectedGearManager
    @Inject lateinit var postWorkoutContentManager: PostWorkoutContentManager
    @Inject lateinit var routeNameFormat: RouteNameFormat
    @Inject lateinit var workoutAttributionHelper: WorkoutAttributionHelper
    @Inject lateinit var rolloutManager: RolloutManager
    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    /**
     * Filters the pending workout's photo list into a new list and keeps only non-empty entries,
     * so ["a", "", "b"] becomes ["a", "b"]. If the pending workout or its list is null,
     * model.photoUris keeps its previous value.
     */
    private fun fetchWorkoutPhotos(recordSaveModel: RecordSaveModel) {
        val workoutPhotos: ArrayList<String> = arrayListOf()
        recordSaveModel.pendingWorkout?.getPhotoList()?.let {
            it.filterTo(workoutPhotos) { photo -> photo.isNotEmpty() }
            recordSaveModel.photoUris = workoutPhotos
        }
    }

    /**
     * A new model is built on every call and is always returned, even when no pending workout
     * exists or the activity-type lookup fails. Callers therefore get a partly filled or empty
     * model, not an exception.
     */
    suspend fun getIncompleteWorkout(): RecordSaveModel {
        val recordSaveModel = RecordSaveModel()
        withContext(dispatcherProvider.io) {
            try {
                //Get any pending workout that is not ready to upload.
                pendingWorkoutManager.notReadyPendingWorkout?.let { pendingWorkout ->
                    if (!appConfig.isRelease && workoutDebugSettingsManager.isForceFatalErrorEnabled) {
                        // In non-release builds, a debug setting forces the fatal-error flag on
                        // before the workout reaches the model.
                        pendingWorkout.fatalError = true
                    }

                    // This is set first, so the model keeps the pending workout even if a later
                    // step throws the caught ActivityTypeException.
                    recordSaveModel.pendingWorkout = pendingWorkout

                    val localWorkoutInfo = pendingWorkout.workoutInfo

                    // The time series is loaded only when local info and its local id both exist.
                    // Whether it is empty later picks between the two-stat and three-stat layouts.
                    localWorkoutInfo?.localId?.let { localId ->
                        recordSaveModel.timeSeries = workoutDataSource.getTimeSeries(localId)
                    }

                    //Convert the workout to the SDK equivalent so that we can use it for the UI and saving later.
                    recordSaveModel.workout = workoutConverter.toUaSdkWorkout(
                        localWorkoutInfo,
                        pendingWorkout,
                        localWorkoutInfo?.timeSeries
                    )

                    // This cast requires the converter to return a non-null WorkoutImpl, and only
                    // ActivityTypeException is caught around it.
                    val sdkWorkout = recordSaveModel.workout as WorkoutImpl
                    recordSaveModel.workoutName = sdkWorkout.name
                    // This flag later feeds setIsDefaultName on save and the default-name value in
                    // the saved analytics event.
                    recordSaveModel.hasDefaultName = sdkWorkout.hasAutoGeneratedName()
                    // The activity type is resolved from a ref rebuilt from the id alone. When the
                    // workout has no activity type ref, model.activityType keeps its default.
                    val activityTypeId = sdkWorkout.activityTypeRef?.id
                    activityTypeId?.let {
                        val activityTypeRefBuilder = ActivityTypeRef.ActivityTypeUrlBuilder()
                        activityTypeRefBuilder.setId(activityTypeId)
                        recordSaveModel.activityType = activityTypeManager.getActivityType(
                            activityTypeRefBuilder.build()
                        )
                    }

                    // A workout with no privacy object is shown and saved as PRIVATE.
                    val privacy = sdkWorkout.privacy as PrivacyImpl?
                    recordSaveModel.privacy = privacy?.level ?: Privacy.PrivacyLevel.PRIVATE
                    recordSaveModel.caloriesBurned = localWorkoutInfo?.caloriesBurned
                    // This must come after the workout, timeSeries and caloriesBurned are set,
                    // because getWorkoutSaveStats reads all three.
                    recordSaveModel.displayStats = getWorkoutSaveStats(recordSaveModel)
                    fetchWorkoutPhotos(recordSaveModel)
                    // The finished event goes out only when a pending workout was found and no
                    // step above threw.
                    sendWorkoutFinishedEvent(recordSaveModel, pendingWorkout)
                } ?: run {
                    //Report an issue.
                    MmfLogger.reportError(
                        RecordSaveRepository::class.java,
                        "No actionable pending workout found while loading RecordSave.",
                        RecordSaveCountSelectionMismatchException(
                            "RecordSaveRepository did not find an actionable not-ready pending workout while RecordSave flow is active."
                        ),
                        UaLogTags.WORKOUT, UaLogTags.SYNC
                    )
                }
            } catch (e: ActivityTypeException) {
                // The error is logged and swallowed, so the fields set after the failing lookup
                // stay unset: privacy, calories, stats, photos and the finished event.
                MmfLogger.error(RecordSaveRepository::class.java, "Error fetching activity type", e)
            }
        }

        return recordSaveModel
    }

    /**
     * The device type comes from the Atlas state for the selected gear's device address, and the
     * event is tagged with the "record_save" screen name.
     */
    private fun sendWorkoutFinishedEvent(recordSaveModel: RecordSaveModel?, pendingWorkout: PendingWorkout) {
        val deviceType = deviceManagerWrapper.getAtlasState(selectedGearManager.selectedGearDeviceAddress)
        recordEventAnalyticsManager.trackWorkoutFinished(
            recordSaveModel?.workout,
            pendingWorkout,
            "record_save",
            deviceType,
            userManager.currentUser
        )
    }
    /**
     * The last argument is true when TrainingPlanSettings holds a current session href. In
     * saveWorkout this runs before trainingPlanManager.clearCurrentSession.
     */
    private fun trackSaveAnalytics(recordSaveModel: RecordSaveModel, deviceType: String?) {
        val isDefaultName = recordSaveModel.hasDefaultName

        recordEventAnalyticsManager.trackWorkoutSaved(
            recordSaveModel.workout,
            recordSaveModel.pendingWorkout,
            isDefaultName,
            RecordSaveFragment::class.java.name,
            deviceType,
            userManager.currentUser,
            TrainingPlanSettings.getInstance(appContext).currentSessionHRef != null
        )
    }

    /**
     * This runs on the IO dispatcher and deletes only when the pending workout carries workout
     * info. Otherwise it returns without doing anything.
     */
    suspend fun deletePendingWorkout(pendingWorkout: PendingWorkout) {
        withContext(dispatcherProvider.io) {
            if (pendingWorkout.workoutInfo != null) {
                deletePendingWorkout.delete(pendingWorkout)
            }
        }
    }

    /**
     * Returns an empty list when the model has no workout or the workout has no aggregates. When
     * timeSeries is null or empty, or showTwoStats is set, it returns [duration, calories] with
     * positions 0 and 1. Otherwise it returns [distance, duration, pace or speed] with positions
     * 0, 1 and 2.
     */
    fun getWorkoutSaveStats(recordSaveModel: RecordSaveModel): MutableList<RecordSaveStat> {
        val stats: MutableList<RecordSaveStat> = arrayListOf()

        recordSaveModel.workout?.let { workout ->
            (workout as WorkoutImpl).aggregates?.let { aggregates ->
                if (recordSaveModel.timeSeries.isNullOrEmpty() || recordSaveModel.showTwoStats) {
                    val stat1 = aggregates as WorkoutAggregatesImpl
                    // The active time total is truncated to whole units by toInt() before
                    // formatting.
                    val durationValueTwoStats = durationFormat.formatShort(stat1.activeTimeTotal.toInt())
                    val durationLabelTwoStats = appContext.getString(R.string.duration)
                    stats.add(
                        RecordSaveStat(
                            durationValueTwoStats,
                            durationLabelTwoStats,
                            0
                        )
                    )

                    // Calories are shown as the raw value's text, with no unit formatting.
                    val caloriesValueTwoStats = recordSaveModel.caloriesBurned.toString()
                    val caloriesLabelTwoStats = appContext.getString(R.string.calories)
                    stats.add(
                        RecordSaveStat(
                            caloriesValueTwoStats,
                            caloriesLabelTwoStats,
                            1
                        )
                    )
                } else {
                    // The distance value is formatted from the distanceTotal aggregate, and its
                    // label carries the user's units.
                    val distanceValue = distanceFormat.format((aggregates as WorkoutAggregatesImpl).distanceTotal, false)
                    val distanceLabel = distanceFormat.getLabelWithUnits(true)
                    stats.add(RecordSaveStat(distanceValue, distanceLabel, 0))

                    val durationValue = durationFormat.formatShort(aggregates.activeTimeTotal.toInt())
                    val durationLabel = appContext.getString(R.string.duration)
                    stats.add(RecordSaveStat(durationValue, durationLabel, 1))

                    // Pace is derived as the reciprocal of the average speed; a value of 0.5 gives 2.0, and a
                    // zero average gives positive infinity.
                    val paceValue = paceSpeedFormat.format(1.0 / aggregates.speedAvg, recordSaveModel.activityType, true, false)
                    // The label is picked per activity type, as average pace or average speed, to
                    // match the value above.
                    val paceLabel = paceSpeedFormat.getAvgPaceOrSpeedLabel(appContext, recordSaveModel.activityType, true, true)
                    stats.add(RecordSaveStat(paceValue, paceLabel, 2))
                }
            }
        }

        return stats
    }
    /**
     * Every step runs on the IO dispatcher. The outcome of queuing reaches the caller only through
     * saveCallback, because nothing is returned.
     */
    suspend fun saveWorkout(
        recordSaveModel: RecordSaveModel,
        saveCallback: SaveCallback?
    ) {
        withContext(dispatcherProvider.io) {
            // This is enabled before anything else, so it happens even when the model has no
            // workout and the rest is skipped.
            postWorkoutContentManager.enabled = true
            // The builder starts from the loaded workout, so fields that are not overwritten below
            // carry over unchanged. The model's edits replace activity type, name, notes, privacy
            // and the default-name flag.
            val workoutBuilder: WorkoutBuilder = workoutManager.newBuilderFrom(recordSaveModel.workout, false)
            workoutBuilder.setActivityType((recordSaveModel.activityType as ActivityTypeImpl?)?.ref)
            workoutBuilder.setName(recordSaveModel.workoutName)
            workoutBuilder.setNotes(recordSaveModel.notes)
            workoutBuilder.setPrivacy(recordSaveModel.privacy)
            (workoutBuilder as WorkoutBuilderImpl).setIsDefaultName(recordSaveModel.hasDefaultName)

            val workout = recordSaveModel.workout
            workout?.let {
                val sdkWorkout = it as WorkoutImpl
                // Existing fitness session ids are reused. When there are none, one new unique key
                // is created, so the saved workout always has at least one id.
                if (sdkWorkout.fitnessSessionIds == null || sdkWorkout.fitnessSessionIds.isEmpty()) {
                    workoutBuilder.setFitnessSessionIds(
                        listOf(
                            KeyBuilder.createUniqueKey(AudienceOption)
                        )
                    )
                } else {
                    workoutBuilder.setFitnessSessionIds(sdkWorkout.fitnessSessionIds)
                }

                val caloriesBurned = recordSaveModel.caloriesBurned
                // Example: 500 kcal becomes 500.0 × 4184.0 = 2,092,000 J. A null calorie value
                // passes null to the builder.
                val caloriesBurnedValue = caloriesBurned?.toDouble()
                // Kilocalories to joules
                workoutBuilder.setMetabolicEnergyTotal(caloriesBurnedValue?.times(4184.0))

                // model.workout now holds the built workout, while sdkWorkout still points to the
                // pre-build instance used for the reference keys below.
                recordSaveModel.workout = workoutBuilder.build()

                //Pass along the photos to the pending workout so they can be uploaded
                recordSaveModel.pendingWorkout?.setPhotos(recordSaveModel.photoUris)
                // The ready flag and photos are set on the pending workout before
                // createPendingWorkout queues it.
                recordSaveModel.pendingWorkout?.ready = true

                //Save an attachment for compose images if they exist
                if (recordSaveModel.pendingWorkout?.photoInfo != null && !recordSaveModel.pendingWorkout?.photoInfo?.isEmpty()!!) {
                    // The attachment and the deferred photo record are keyed by the workout's own
                    // reference key when present, else by the id of its ref.
                    val workoutRef = sdkWorkout.referenceKey ?: sdkWorkout.ref.id
                    (attachmentCompositionManager as AttachmentCompositionStore).saveComposition(
                        appContext,
                        recordSaveModel.composition,
                        workoutRef
                    )

                    //Flag the pending photo uris to save later.
                    val pendingWorkoutPhotoUri = PendingWorkoutPhotoUri()
                    // The photo list is read back after setPhotos above, and the same workoutRef
                    // links these URIs to the saved composition.
                    pendingWorkoutPhotoUri.setPhotos(recordSaveModel.pendingWorkout?.getPhotoList())
                    pendingWorkoutPhotoUri.workoutRef = workoutRef
                    workoutDataSource.savePendingWorkoutPhotoUri(pendingWorkoutPhotoUri)
                }

                // Called with the reference key of the workout as it was before build(), so it may be null for a
                // workout that has never been stored under that ref.
                trainingPlanManager.saveWorkout(sdkWorkout.referenceKey)
                // The built workout from model.workout is converted back to local form and queued
                // together with the pending workout, and saveCallback is passed through unchanged.
                pendingWorkoutManager.createPendingWorkout(
                    recordSaveModel.pendingWorkout,
                    workoutConverter.fromUaSdkWorkout(recordSaveModel.workout, null),
                    saveCallback
                )

                // The device type is looked up again at save time, so it reflects the gear
                // selected when the user saved.
                val deviceType = deviceManagerWrapper.getAtlasState(selectedGearManager.selectedGearDeviceAddress)

                trackSaveAnalytics(recordSaveModel, deviceType)

                // Clear the stored training plan session once the workout is saved and queued
                trainingPlanManager.clearCurrentSession(null)
            }
        }
    }

    /**
     * This is the discard-path counterpart of sendWorkoutFinishedEvent, with the same device
     * lookup and "record_save" tag. A null model sends a null workout.
     */
    fun sendWorkoutDiscardEvent(recordSaveModel: RecordSaveModel?, pendingWorkout: PendingWorkout) {
        val deviceType = deviceManagerWrapper.getAtlasState(selectedGearManager.selectedGearDeviceAddress)
        recordEventAnalyticsManager.trackWorkoutDiscarded(
            recordSaveModel?.workout,
            pendingWorkout,
            "record_save",
            deviceType,
            userManager.currentUser
        )
    }
}
