/*
 * Builds and sends analytics events for the workout recording lifecycle: started, paused, resumed,
 * finished, discarded, saved and restored. Every track method except trackWorkoutRestored sets up
 * a new SendWorkoutEventPropertiesTask through chained setters and executes it. The task's doWork
 * picks a property builder by analytics key, then adds the common screen and activity-type
 * properties, and onSuccess passes the finished map to analyticsManager.trackGenericEvent. The
 * builders read voice, feedback, coaching, auto-pause, screen and glance settings at the moment
 * the task runs. The only mutable state on the singleton is isFromWear, which setFromWear sets and
 * the next task to build default properties reads and clears.
 */
package com.velvadex.android.analytics

import com.velvadex.android.common.FusedLocationDeviceManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.config.AppStateManager
import com.velvadex.android.dal.settings.voice.AudioType
import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource
import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource
import com.velvadex.android.dal.settings.voice.FeedbackType
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.CoachingInsightStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.ScreenGlanceCountStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.HwSensorController
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.voice.VoiceFeedbackManager
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.user.User
import com.ua.zenvenix.workout.Workout

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider

@Singleton
class RecordAnalyticsManager @Inject
constructor() {
    // Every dependency is field-injected after construction, so using any of these lateinit fields
    // before injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var activityTypeManager: ActivityTypeManager

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var autoPauseSettingStorage: AutoPauseSettingStorage

    @Inject
    lateinit var coachingInsightStorage: CoachingInsightStorage

    @Inject
    lateinit var coachingSettingsDataSource: CoachingSettingsDataSource

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var feedbackSettingsDataSource: FeedbackSettingsDataSource

    @Inject
    lateinit var formCoachingPreferences: FormCoachingPreferences

    @Inject
    lateinit var fusedLocationDeviceManager: FusedLocationDeviceManager

    @Inject
    lateinit var hwSensorController: HwSensorController

    // One-shot flag shared across events: it is set by setFromWear and reset to false as soon as
    // addDefaultWorkoutEventProperties reports it, so only one event is tagged per call.
    private var isFromWear = false

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var recordQualityAnalyticsCoordinator: RecordQualityAnalyticsCoordinator

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var screenGlanceCountStorage: ScreenGlanceCountStorage

    @Inject
    lateinit var voiceFeedbackManager: VoiceFeedbackManager

    @Inject
    lateinit var voiceSettingsDataSource: VoiceSettingsDataSource


    /**
     * Adds the basic attributes
     */
    private fun addDefaultWorkoutEventProperties(workout: Workout?, workoutProperties: MutableMap<String,
            Any?>, screenName: String) {
        // screen_name is written first, but every later key in this method overwrites a same-named
        // key that the event-specific builders may already have put in the map.
        workoutProperties["screen_name"] = screenName
        // If we have a workout get its activity type, else use the selected record activity type.
        val activityType = if (workout != null && workout.getActivityType() != null) {
            // An unknown activity type id raises ActivityTypeException, and the event then falls
            // back to the currently selected record type instead of failing.
            try {
                activityTypeManager.getActivityType(workout.getActivityType()!!)
            } catch (exception: ActivityTypeException) {
                activityTypeManagerHelper.selectedRecordActivityType
            }

        } else {
            activityTypeManagerHelper.selectedRecordActivityType
        }
        // rootType climbs the tree while parentType keeps only the first ancestor found. For a
        // type A whose parent is P and whose grandparent is R, the loop ends with rootType R and
        // parentType P. A type with no parent leaves rootType as A itself and parentType null.
        var rootType = activityType
        var parentType: ActivityType? = null
        // Walk up the activity Type tree until we get to the root (no parent)
        while (rootType != null) {
            // A null parent reference marks the root, so the loop stops with rootType still
            // holding the last resolved type.
            val parentRef = rootType.getParentRef() ?: break
            try {
                rootType = activityTypeManager.getActivityType(parentRef)
            } catch (exception: ActivityTypeException) {
                MmfLogger.error(RecordAnalyticsManager::class.java, "Error getting activity type", exception)
                // On a lookup failure the walk stops early, so root_activity_type reports the
                // highest ancestor that could be resolved, not the real root.
                break
            }
            // Only the first resolved ancestor is kept, which makes parent_activity_type the
            // immediate parent even when the tree is several levels deep.
            if (parentType == null && rootType != null) {
                parentType = rootType
            }
        }
        // The flag is read and cleared when the task's doWork runs, not when the track method is
        // called, so setFromWear has to happen before that point for the event to be tagged.
        workoutProperties["android_wear"] = if (isFromWear) "tethered" else "false"
        isFromWear = false
        workoutProperties["activity_type"] = activityType?.getName()
        // With no parent the property is an empty string, while activity_type and
        // root_activity_type become null when no type could be resolved at all.
        workoutProperties["parent_activity_type"] = if (parentType == null) "" else parentType.getName()
        workoutProperties["root_activity_type"] = rootType?.getName()
    }

    // Collects aggregate-based properties shared by the finished, discarded and saved events, and
    // returns an empty map when the workout or its aggregates are null.
    private fun buildSharedTrackWorkoutsProperties(workout: Workout?): Map<String, Any?> {
        val workoutAggregates = workout?.getAggregates()
        val workoutPropertiesMap = HashMap<String, Any?>()
        if (workoutAggregates != null) {
            workoutPropertiesMap["workout_duration"] = workoutAggregates.getActiveTimeTotal()
            workoutPropertiesMap["workout_distance"] = workoutAggregates.getDistanceTotal()
            workoutPropertiesMap["workout_cadence"] = workoutAggregates.getCadenceAvg()
            workoutPropertiesMap["workout_heart_rate"] = workoutAggregates.getHeartRateAvg()
            // Pace is the reciprocal of average speed; for example a speed of 2.5 gives 0.4. A
            // null or zero speed reports the integer 0 instead of a division result.
            workoutPropertiesMap["workout_pace"] = if (workoutAggregates.getSpeedAvg() != null && workoutAggregates.getSpeedAvg() != 0.0)
                1 / workoutAggregates.getSpeedAvg()!!
            else
                0
            workoutPropertiesMap["workout_speed"] = workoutAggregates.getSpeedAvg()
        }
        return workoutPropertiesMap
    }

    // Uses the shared aggregates plus GPS quality values from the pending workout, which are null
    // when no pending workout is given.
    private fun buildTrackWorkoutDiscardedProperties(workout: Workout?, pendingWorkout: PendingWorkout?, atlasState: String?, currentUser: User?): Map<String, Any?> {
        val workoutPropertiesMap = buildSharedTrackWorkoutsProperties(workout).toMutableMap()
        // The refreshed settings are cast to VoiceSettings, so a null or differently typed result
        // throws here and no event is sent.
        val voiceSettings = voiceSettingsDataSource.refresh() as VoiceSettings
        workoutPropertiesMap["gps_accuracy"] = pendingWorkout?.gpsAvgAccuracy
        workoutPropertiesMap["gps_pass_filter"] = pendingWorkout?.gpsFilterPass
        workoutPropertiesMap["voice_feedback"] = if (voiceSettings.feedbackEnabled) "enabled" else "disabled"
        workoutPropertiesMap["coaching"] = if (voiceSettings.coachingEnabled) "enabled" else "disabled"
        workoutPropertiesMap["rt_form_coaching"] = getRtfcState(atlasState, currentUser,
                voiceSettings.formCoachingEnabled)
        workoutPropertiesMap["auto_pause"] = if (autoPauseSettingStorage.shouldUseAutoPause()) "enabled" else "disabled"
        return workoutPropertiesMap
    }

    // Unlike the discarded event, this one reports the photo count instead of GPS values.
    // devices_connected and location_service are added afterwards by doWork.
    private fun buildTrackWorkoutFinishedProperties(workout: Workout?, pendingWorkout: PendingWorkout?, atlasState: String?, currentUser: User?): Map<String, Any?> {
        val workoutPropertiesMap = buildSharedTrackWorkoutsProperties(workout).toMutableMap()
        val voiceSettings = voiceSettingsDataSource.refresh() as VoiceSettings
        // A missing photo list is reported as 0 rather than null.
        workoutPropertiesMap["photos_taken"] = if (pendingWorkout?.getPhotoList() == null) 0 else pendingWorkout.getPhotoList()?.size
        workoutPropertiesMap["voice_feedback"] = if (voiceSettings.feedbackEnabled) "enabled" else "disabled"
        workoutPropertiesMap["coaching"] = if (voiceSettings.coachingEnabled) "enabled" else "disabled"
        workoutPropertiesMap["rt_form_coaching"] = getRtfcState(atlasState, currentUser, voiceSettings.formCoachingEnabled)
        workoutPropertiesMap["auto_pause"] = if (autoPauseSettingStorage.shouldUseAutoPause()) "enabled" else "disabled"
        return workoutPropertiesMap
    }

    // Holds the minimal settings set used by both the paused and resumed events.
    private fun buildTrackWorkoutProperties(atlasState: String?, currentUser: User?): Map<String, Any?> {
        val workoutPropertiesMap = HashMap<String, Any?>()
        val voiceSettings = voiceSettingsDataSource.refresh() as VoiceSettings
        workoutPropertiesMap["voice_feedback"] = if (voiceSettings.feedbackEnabled) "enabled" else "disabled"
        workoutPropertiesMap["coaching"] = if (voiceSettings.coachingEnabled) "enabled" else "disabled"
        workoutPropertiesMap["rt_form_coaching"] = getRtfcState(atlasState, currentUser, voiceSettings.formCoachingEnabled)
        return workoutPropertiesMap
    }

    // Collects the largest property set, for workout_saved: aggregates, GPS quality, naming,
    // notes, photos, privacy, sharing, settings, glance counters, the pre-workout tip, form
    // coaching feedback ids and cadence range.
    private fun buildTrackWorkoutSavedProperties(workout: Workout?, pendingWorkout: PendingWorkout?, workoutNameIsCustom: Boolean?, atlasState: String?,
                                                 currentUser: User?, isTrainingPlanWorkout: Boolean): Map<String, Any?> {
        val workoutPropertiesMap = buildSharedTrackWorkoutsProperties(workout).toMutableMap()
        // The flag is true only when the activity type id converted to Int equals 26; a null
        // workout, type or id gives false.
        workoutPropertiesMap["fitness_session_associated"] = workout?.getActivityType()?.getId()?.toInt() == 26
        val voiceSettings = voiceSettingsDataSource.refresh() as VoiceSettings
        // Both the !! and the non-null declared type mean a null coaching settings value throws
        // before any property is built.
        val coachingSettings: CoachingSettings = coachingSettingsDataSource!!.refresh()!!
        workoutPropertiesMap["gps_accuracy"] = pendingWorkout?.gpsAvgAccuracy
        workoutPropertiesMap["gps_pass_filter"] = pendingWorkout?.gpsFilterPass
        workoutPropertiesMap["workout_custom_name"] = workoutNameIsCustom
        // An empty note string counts as no notes, just like a null one.
        workoutPropertiesMap["workout_notes_added"] = workout?.getNotes() != null && workout?.getNotes()!!.length > 0
        workoutPropertiesMap["workout_photos_added"] = if (pendingWorkout?.getPhotoList() == null) 0 else pendingWorkout.getPhotoList()?.size
        // workout_privacy is absent from the map when the workout has no privacy object, and set
        // to its level otherwise.
        if (workout?.getPrivacy() != null) {
            val privacy = workout.getPrivacy()
            workoutPropertiesMap["workout_privacy"] = if (privacy != null) privacy.getLevel() else null
        }
        // When social settings exist, the value is a list with one entry for the single network
        // checked here, or the string none when that network is off; without social settings the
        // key is absent.
        if (workout?.getSocialSettings() != null) {
            val strings: MutableList<String> = ArrayList()
            if (workout.getSocialSettings()!!.isFacebookEnabled()) {
                strings.add("facebook")
            }
            workoutPropertiesMap["workout_share_networks"] = if (strings.isEmpty()) "none" else strings
        }
        workoutPropertiesMap["atlas_state"] = atlasState
        workoutPropertiesMap["kalman_filter"] = "V2"
        // coaching_type reports the coaching type's analytics key only while coaching is enabled
        // in voice settings, otherwise disabled.
        workoutPropertiesMap["coaching_type"] = if (voiceSettings.coachingEnabled) coachingSettings!!.type.getAnalyticsKey() else "disabled"
        workoutPropertiesMap["training_plan"] = if (isTrainingPlanWorkout) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback"] = if (voiceSettings.feedbackEnabled) "enabled" else "disabled"
        workoutPropertiesMap["coaching"] = if (voiceSettings.coachingEnabled) "enabled" else "disabled"
        workoutPropertiesMap["keep_screen_on"] = if (recordSettingsStorage.isScreenOn()) "enabled" else "disabled"
        workoutPropertiesMap["rt_form_coaching"] = getRtfcState(atlasState, currentUser, voiceSettings.formCoachingEnabled)
        workoutPropertiesMap["auto_pause"] = if (autoPauseSettingStorage.shouldUseAutoPause()) "enabled" else "disabled"
        // Glance counters are read as stored at build time; nothing here resets them.
        workoutPropertiesMap["workout_screen_glances"] = screenGlanceCountStorage!!.workoutStatGlances
        workoutPropertiesMap["form_gauge_glances"] = screenGlanceCountStorage!!.formCoachingGlances
        workoutPropertiesMap["map_glances"] = screenGlanceCountStorage!!.mapGlances
        val preWorkoutTipState = coachingInsightStorage!!.analyticsState

        // The tip state is added only when it is non-empty, so an empty string leaves out
        // pre_workout_tip completely.
        if (preWorkoutTipState!!.length > 0) {
            workoutPropertiesMap["pre_workout_tip"] = preWorkoutTipState
        }
        workoutPropertiesMap["rtfc_feedback"] = voiceFeedbackManager!!.rtfcFeedbackIds
        // Formats with at least one integer digit and exactly two decimals, so 5 becomes 5.00 and
        // 0.456 becomes 0.46 under DecimalFormat's default half-even rounding.
        val decimalFormat = DecimalFormat("#0.00")
        if (pendingWorkout != null) {
            val cadencePercentInRange = pendingWorkout.cadencePercentInRange
            // percent_in_range is left out when there is no pending workout or it has no cadence
            // value.
            if (cadencePercentInRange != null) {
                workoutPropertiesMap["percent_in_range"] = decimalFormat.format(cadencePercentInRange)
            }
        }
        workoutPropertiesMap["auto_pause_algorithm"] = "v1"
        return workoutPropertiesMap
    }

    // Collects settings for workout_started: live tracking, each voice feedback toggle and
    // interval, auto-pause, delay start, the full coaching setup, form coaching state, the
    // pre-workout tip and a UTC timestamp.
    private fun buildTrackWorkoutStartProperties(atlasState: String?, currentUser: User?): Map<String, Any?> {
        val workoutPropertiesMap = HashMap<String, Any?>()
        val voiceSettings = voiceSettingsDataSource.refresh() as VoiceSettings
        val feedbackSettings = feedbackSettingsDataSource.refresh() as FeedbackSettings
        val coachingSettings: CoachingSettings = coachingSettingsDataSource!!.refresh()!!
        workoutPropertiesMap["record_live_tracking"] = if (UserInfo.getLiveTracking()) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback"] = if (voiceSettings.feedbackEnabled) "enabled" else "disabled"
        // The interval is in meters for distance-based feedback. Otherwise it is the duration in
        // seconds, but only when it is nonzero, so a zero duration leaves voice_feedback_interval
        // out entirely.
        if (feedbackSettings.type === FeedbackType.DISTANCE) {
            workoutPropertiesMap["voice_feedback_interval"] = feedbackSettings.goalDistanceMeters
        } else if (feedbackSettings.goalDurationSec != 0) {
            workoutPropertiesMap["voice_feedback_interval"] = feedbackSettings.goalDurationSec
        }
        workoutPropertiesMap["voice_feedback_total_distance"] = if (feedbackSettings.distanceEnabled) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback_total_time"] = if (feedbackSettings.durationEnabled) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback_average_pace/speed"] = if (feedbackSettings.avgPaceSpeedEnabled) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback_current_pace/speed"] = if (feedbackSettings.currPaceSpeedEnabled) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback_split_pace/speed"] = if (feedbackSettings.splitsEnabled) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback_heart_rate"] = if (feedbackSettings.currentHeartRateEnabled) "enabled" else "disabled"
        workoutPropertiesMap["voice_feedback_time_of_day"] = if (feedbackSettings.timeOfDayEnabled) "enabled" else "disabled"
        workoutPropertiesMap["auto_pause"] = if (autoPauseSettingStorage.shouldUseAutoPause()) "enabled" else "disabled"
        // The value is either the string disabled or the delay as a Long in milliseconds, so
        // consumers see mixed types under this key.
        workoutPropertiesMap["delay_start"] = if (recordSettingsStorage!!.delayStartMs == 0L) "disabled" else recordSettingsStorage!!.delayStartMs
        workoutPropertiesMap["coaching"] = if (voiceSettings.coachingEnabled) "enabled" else "disabled"
        // Unlike the saved event, coaching_type here is reported whether or not coaching is
        // enabled.
        workoutPropertiesMap["coaching_type"] = coachingSettings!!.type.getAnalyticsKey()
        workoutPropertiesMap["coaching_target"] = coachingSettings!!.goalSpeedMetersPerSecond
        workoutPropertiesMap["coaching_tones"] = if (coachingSettings!!.audioType === AudioType.TONES) "enabled" else "disabled"
        workoutPropertiesMap["coaching_voice"] = if (coachingSettings!!.audioType === AudioType.TTS) "enabled" else "disabled"
        workoutPropertiesMap["coaching_frequency"] = coachingSettings!!.frequencySec
        workoutPropertiesMap["atlas_state"] = atlasState
        workoutPropertiesMap["rt_form_coaching"] = getRtfcState(atlasState, currentUser, voiceSettings.formCoachingEnabled)
        val preWorkoutTipState = coachingInsightStorage!!.analyticsState
        if (preWorkoutTipState!!.length > 0) {
            workoutPropertiesMap["pre_workout_tip"] = preWorkoutTipState
        }
        workoutPropertiesMap["auto_pause_algorithm"] = "v1"
        // A fixed US locale and a UTC zone make the timestamp format independent of the device's
        // locale and time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        workoutPropertiesMap["time_stamp"] = simpleDateFormat.format(Date())
        return workoutPropertiesMap
    }

    // Returns one of three states. It gives unavailable unless the selected record activity type
    // allows form coaching, the user's weight is known and not negative, and atlasState is exactly
    // connected. When all three hold, it gives the stored feedback frequency if form coaching is
    // on, and disabled if it is off.
    private fun getRtfcState(atlasState: String?, currentUser: User?, isFormCoachingEnabled: Boolean): String {
        // Uses the selected record activity type, not the workout's own type, so the result can
        // differ from the activity_type that addDefaultWorkoutEventProperties reports.
        val activityType = activityTypeManagerHelper.getSelectedRecordActivityType()
        val isRtfcEnabledActivityType = activityTypeManagerHelper.isRtfcEnabledActivityType(
                activityType,
                rolloutManager.shouldRestrictRtfcActivityTypes())
        // A null user or null weight makes this false, which gives unavailable.
        val isValidWeight = currentUser?.getWeight()?.let { it >= 0.0 } == true
        val isConnected = atlasState != null && atlasState == "connected"
        return if (isRtfcEnabledActivityType && isValidWeight && isConnected) {
            if (isFormCoachingEnabled) formCoachingPreferences.formCoachingFeedbackFrequency else "disabled"
        } else "unavailable"
    }

    /**
     * Sends the record quality event.
     *
     * @param workout         The workout.
     * @param pendingWorkout  The pending workout
     * @param atlasState      The atlas device state
     */
    private fun sendRecordQualityEvent(workout: Workout?, pendingWorkout: PendingWorkout?,
                                       atlasState: String?) {
        // The quality event is delegated entirely and runs at once on the caller's thread,
        // separately from the task-built event.
        recordQualityAnalyticsCoordinator!!.sendRecordQualityEvent(workout, pendingWorkout, atlasState)
    }

    // Marks only the next workout event as tethered; see isFromWear.
    fun setFromWear() {
        isFromWear = true
    }

    // Each track method builds a new task. screenName and analyticsKey are lateinit in the task,
    // so both must be set before execute, as every method here does.
    fun trackWorkoutDiscarded(workout: Workout?, pendingWorkout: PendingWorkout?, screenName: String, atlasState: String?, currentUser: User?) {
        SendWorkoutEventPropertiesTask()
                .setScreenName(screenName)
                .setWorkout(workout)
                .setPendingWorkout(pendingWorkout)
                .setAnalyticsKey("workout_discarded")
                .setAtlasState(atlasState)
                .setCurrentUser(currentUser)
                .execute()
    }

    fun trackWorkoutFinished(workout: Workout?, pendingWorkout: PendingWorkout?, screenName: String, atlasState: String?, currentUser: User?) {
        // The record quality event is sent first and right away, while the workout_finished event
        // follows through the task.
        sendRecordQualityEvent(workout, pendingWorkout, atlasState)
        SendWorkoutEventPropertiesTask()
                .setScreenName(screenName)
                .setWorkout(workout)
                .setPendingWorkout(pendingWorkout)
                .setAnalyticsKey("workout_finished")
                .setAtlasState(atlasState)
                .setCurrentUser(currentUser)
                .execute()
    }

    // Pause and resume events carry no workout, so their activity type always comes from the
    // selected record activity type.
    fun trackWorkoutPaused(screenName: String, pausedByUser: Boolean, atlasState: String?, currentUser: User?) {
        SendWorkoutEventPropertiesTask()
                .setScreenName(screenName)
                .setAnalyticsKey("workout_paused")
                .setAtlasState(atlasState)
                .setPausedByUser(pausedByUser)
                .setCurrentUser(currentUser)
                .execute()
    }

    /**
     * Sends the workout restored event.
     */
    fun trackWorkoutRestored() {
        // The event is sent only while the app is in the foreground and skips the task, so it
        // carries no screen, activity type or wear properties and does not clear isFromWear.
        if (appStateManager.isAppInForeground()) {
            val recordPropertiesMap = HashMap<String, Any?>()

            // add properties that aren't specific to a particular type of workout event
            recordPropertiesMap["kalman_filter"] = "V2"
            recordPropertiesMap["location_service"] =
                    if (fusedLocationDeviceManager.isFusedEnabled())
                        "fused_location" else "standard_gps"
            analyticsManager.trackGenericEvent("workout_restored", recordPropertiesMap)
        }
    }

    fun trackWorkoutResumed(screenName: String, resumedByUser: Boolean, atlasState: String?, currentUser: User?) {
        SendWorkoutEventPropertiesTask()
                .setScreenName(screenName)
                .setAnalyticsKey("workout_resumed")
                .setAtlasState(atlasState)
                .setResumedByUser(resumedByUser)
                .setCurrentUser(currentUser)
                .execute()
    }

    // workoutNameIsCustom and isTrainingPlanWorkout only affect this event's properties; the other
    // track methods leave them at their defaults.
    fun trackWorkoutSaved(workout: Workout?, pendingWorkout: PendingWorkout?, workoutNameIsCustom: Boolean, screenName: String, atlasState: String?, currentUser: User?,
                          isTrainingPlanWorkout: Boolean) {
        SendWorkoutEventPropertiesTask()
                .setScreenName(screenName)
                .setWorkout(workout)
                .setPendingWorkout(pendingWorkout)
                .setWorkoutNameIsCustom(workoutNameIsCustom)
                .setAnalyticsKey("workout_saved")
                .setAtlasState(atlasState)
                .setCurrentUser(currentUser)
                .setIsTrainingPlanWorkout(isTrainingPlanWorkout)
                .execute()
    }

    // routeId can be null, and then the route property is reported as null.
    fun trackWorkoutStarted(screenName: String, atlasState: String?, currentUser: User?, routeId: String?) {
        SendWorkoutEventPropertiesTask()
                .setScreenName(screenName)
                .setAnalyticsKey("workout_started")
                .setAtlasState(atlasState)
                .setCurrentUser(currentUser)
                .setRouteId(routeId)
                .execute()
    }

    // An inner class, so doWork can reach the outer manager's injected dependencies and builders.
    // It is a single-use carrier: the setters fill its fields, execute runs doWork, and onSuccess
    // or onError finishes the event.
    inner class SendWorkoutEventPropertiesTask : BaseWorkTask<Void?, Map<String, Any?>>(dispatcherProvider) {

        private var workout: Workout? = null
        private var pendingWorkout: PendingWorkout? = null
        /**
         * screenName and analyticsKey have no default, so executing a task without setting them
         * throws UninitializedPropertyAccessException when doWork reads them.
         */
        private lateinit var screenName: String
        private lateinit var analyticsKey: String
        private var pausedByUser: Boolean = false
        private var resumedByUser: Boolean = false
        /**
         * This stays null unless setWorkoutNameIsCustom is called, which only the saved event
         * does.
         */
        private var workoutNameIsCustom: Boolean? = null
        private var atlasState: String? = null
        private var currentUser: User? = null
        private var isTrainingPlanWorkout: Boolean = false
        private var routeId: String? = null

        override suspend fun doWork(input: Void?): Map<String, Any?>? {
            // The list returned by the sensor controller is changed in place below, so an added
            // heart_rate entry lands in that same list object.
            val listOfActiveDevices: MutableList<String> = hwSensorController.getActiveSensorsAnalytics()
            // A remembered heart rate device counts as connected even when it is not among the
            // active sensors, and the contains check stops it being added twice.
            if (deviceManagerWrapper.getRememberedDevices(HwSensorEnum.HEART_RATE).isNotEmpty() &&
                    !listOfActiveDevices.contains("heart_rate")) {
                listOfActiveDevices.add("heart_rate")
            }

            // An analytics key matching no branch still produces an event, with only kalman_filter
            // and the default properties.
            val workoutProperties = HashMap<String, Any?>()
            // add properties that are specific to a particular type of workout event
            when (analyticsKey) {
                "workout_paused" -> {
                    workoutProperties.putAll(buildTrackWorkoutProperties(atlasState, currentUser))
                    workoutProperties["paused_by"] = if (pausedByUser) "user" else "system"
                    // This overwrites nothing, since buildTrackWorkoutProperties never sets
                    // auto_pause; pause is the only event of the pair that reports it.
                    workoutProperties["auto_pause"] = if (autoPauseSettingStorage.shouldUseAutoPause()) "enabled" else "disabled"
                }
                "workout_resumed" -> {
                    workoutProperties.putAll(buildTrackWorkoutProperties(atlasState, currentUser))
                    workoutProperties["resumed_by"] = if (resumedByUser) "user" else "system"
                }
                "workout_saved" -> {
                    workoutProperties.putAll(buildTrackWorkoutSavedProperties(workout, pendingWorkout,
                            workoutNameIsCustom, atlasState, currentUser, isTrainingPlanWorkout))
                    workoutProperties["devices_connected"] = listOfActiveDevices
                }
                "workout_discarded" -> workoutProperties.putAll(buildTrackWorkoutDiscardedProperties(workout,
                        pendingWorkout, atlasState, currentUser))
                "workout_finished" -> {
                    workoutProperties.putAll(buildTrackWorkoutFinishedProperties(workout, pendingWorkout, atlasState, currentUser))
                    workoutProperties["devices_connected"] = listOfActiveDevices
                    // The call is evaluated at build time, so location_service reflects the fused
                    // setting when the task runs.
                    workoutProperties["location_service"] = if (fusedLocationDeviceManager?.isFusedEnabled() == true) "fused_location" else "standard_gps"
                }
                "workout_started" -> {
                    workoutProperties.putAll(buildTrackWorkoutStartProperties(atlasState, currentUser))
                    workoutProperties["devices_connected"] = listOfActiveDevices
                    workoutProperties["location_service"] = if (fusedLocationDeviceManager?.isFusedEnabled() == true) "fused_location" else "standard_gps"
                    workoutProperties["route"] = routeId
                }
            }

            // add properties that aren't specific to a particular type of workout event
            workoutProperties["kalman_filter"] = "V2"

            // Default properties go last and overwrite any same-named keys. This also reads and
            // clears isFromWear.
            addDefaultWorkoutEventProperties(workout, workoutProperties, screenName)

            // toMap returns a read-only copy, so the event map is not affected by later changes to
            // the working HashMap.
            return workoutProperties.toMap()
        }

        override fun onSuccess(output: Map<String, Any?>?) {
            // The event is sent under analyticsKey with the built map; it is sent only here, on
            // success.
            analyticsManager.trackGenericEvent(analyticsKey, output)
        }

        override fun onError(exception: Exception) {
            // On failure the error is only logged and no analytics event is sent.
            MmfLogger.error(RecordAnalyticsManager::class.java,
                    "Error tracking workout properties for analytics", exception)
        }

        /**
         * Every setter stores its value and returns this, so calls can be chained before execute.
         */
        fun setAnalyticsKey(analyticsKey: String): SendWorkoutEventPropertiesTask {
            this.analyticsKey = analyticsKey
            return this
        }

        fun setAtlasState(atlasState: String?): SendWorkoutEventPropertiesTask {
            this.atlasState = atlasState
            return this
        }

        fun setCurrentUser(currentUser: User?): SendWorkoutEventPropertiesTask {
            this.currentUser = currentUser
            return this
        }

        fun setIsTrainingPlanWorkout(isTrainingPlanWorkout: Boolean) : SendWorkoutEventPropertiesTask {
            this.isTrainingPlanWorkout = isTrainingPlanWorkout
            return this
        }

        fun setPausedByUser(pausedByUser: Boolean): SendWorkoutEventPropertiesTask {
            this.pausedByUser = pausedByUser
            return this
        }

        fun setPendingWorkout(pendingWorkout: PendingWorkout?): SendWorkoutEventPropertiesTask {
            this.pendingWorkout = pendingWorkout
            return this
        }

        fun setResumedByUser(resumedByUser: Boolean): SendWorkoutEventPropertiesTask {
            this.resumedByUser = resumedByUser
            return this
        }

        fun setRouteId(routeId: String?): SendWorkoutEventPropertiesTask {
            this.routeId = routeId
            return this
        }

        fun setScreenName(screenName: String): SendWorkoutEventPropertiesTask {
            this.screenName = screenName
            return this
        }

        fun setWorkout(workout: Workout?): SendWorkoutEventPropertiesTask {
            this.workout = workout
            return this
        }

        /**
         * Takes a non-null Boolean, though the field stays nullable so an unset value can be told
         * apart.
         */
        fun setWorkoutNameIsCustom(workoutNameIsCustom: Boolean): SendWorkoutEventPropertiesTask {
            this.workoutNameIsCustom = workoutNameIsCustom
            return this
        }
    }
}
