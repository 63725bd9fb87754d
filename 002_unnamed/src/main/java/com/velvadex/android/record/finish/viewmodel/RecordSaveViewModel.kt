/*
 * Backs the screen shown after a recording ends. It loads the unfinished workout into a
 * RecordSaveModel LiveData and lets the UI edit its photo list and activity type. It saves the
 * model through the repository, and the inner callback reports the outcome on pendingWorkoutSaved.
 * The photo list always gets a trailing empty-string entry that the code never counts as a photo,
 * so every photo method rebuilds or keeps that entry. Separately, the rating-prompt methods keep
 * up to three past rating timestamps in SharedPreferences and decide whether to prompt again.
 */
package com.velvadex.android.record.finish.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.util.MmfDateTime
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.AppStoreHelper
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.RecordManager
import com.velvadex.android.record.finish.RecordSaveModel
import com.velvadex.android.record.finish.RecordSaveRepository
import com.velvadex.android.record.finish.diagnostics.PendingWorkoutLocalSaveFailureException
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.user.UserSettingsHelper
import com.ua.dalnelia.DeviceManager
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.gear.GearImpl
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import java.util.Calendar
import com.velvadex.android.worker.PendingWorkoutWorker
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ua.logging.tags.UaLogTags
import unnamed.SaveCallback

/**
 * Dependencies are injected, and all UI-facing state lives in the two LiveData pairs, whose
 * setters are private while readers use the read-only views.
 */
class RecordSaveViewModel @Inject constructor(
    private val application: BaseApplication,
    private val appStoreHelper: AppStoreHelper,
    private val appConfig: AppConfig,
    private val analyticsManager: AnalyticsManager,
    private val userSettingsHelper: UserSettingsHelper,
    private val recordSaveRepository: RecordSaveRepository,
    private val workoutAttributionHelper: WorkoutAttributionHelper,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val mmfDateTime: MmfDateTime,
    private val calorieCalculator: CalorieCalculator,
    private val selectedGearManager: SelectedGearManager,
    private val recordStatsStorage: RecordStatsStorage,
    private val recordManager: RecordManager
) : ViewModel() {
    /**
     * Guards against starting a second load while one is running.
     * RecordManager.creatingPendingWorkout overrides the guard and forces a reload.
     */
    private var buildingIncompleteWorkout = false

    /**
     * Set to false by the callback's onFailed and to true by its onSuccess; it stays unset until a
     * save finishes.
     */
    var mutablePendingWorkoutSaved = MutableLiveData<Boolean>()
        private set
    val pendingWorkoutSaved: LiveData<Boolean> = mutablePendingWorkoutSaved

    var mutableRecordSaveModel = MutableLiveData<RecordSaveModel>()
        private set
    val recordSaveModel: LiveData<RecordSaveModel> = mutableRecordSaveModel

    /**
     * Runs once per ViewModel instance, on first access. A nonzero legacy "rateAppDate" is copied
     * into "latestAppRatingDate" and then zeroed, so the copy never repeats or overwrites a newer
     * date.
     */
    private val prefs by lazy {
        val prefs = application.getSharedPreferences("rateAppPref", Context.MODE_PRIVATE)

        // Move a legacy rating date into latestAppRatingDate
        val rateAppDate = prefs.getLong("rateAppDate", 0)
        if (rateAppDate > 0) {
            prefs
                .edit()
                .putLong("latestAppRatingDate", rateAppDate)
                .putLong("rateAppDate", 0)
                .apply()
        }
        prefs
    }

    fun getWorkoutIncompleteWorkout() {
        // Returns early only when a load is already running and no pending workout is being
        // created.
        if (buildingIncompleteWorkout && !recordManager.creatingPendingWorkout) {
            return
        }
        buildingIncompleteWorkout = true
        viewModelScope.launch {
            val workoutSaveModel = recordSaveRepository.getIncompleteWorkout()
            // Appends the empty-string entry before publishing; the photo methods below keep it at
            // the end of the list.
            workoutSaveModel.photoUris.add("")
            mutableRecordSaveModel.postValue(workoutSaveModel)
            // The flag is cleared only after the model has been posted, so callers in between are
            // turned away.
            buildingIncompleteWorkout = false
        }
    }

    fun clearPhotos() {
        // Does nothing if no model is loaded yet. Assigning the same object back to value still
        // notifies observers.
        recordSaveModel.value?.apply {
            photoUris.clear()
            photoUris.add("")
            mutableRecordSaveModel.value = this
        }
    }

    /**
     * New photos go to the front. For example, ["a", ""] plus "b" becomes ["b", "a", ""]. A
     * duplicate URI is not inserted, but the model is still republished.
     */
    fun addPhoto(uri: String) {
        recordSaveModel.value?.apply {
            if (!photoUris.contains(uri)) {
                photoUris.add(0, uri)
            }
            if (!photoUris.contains("")) {
                photoUris.add("")
            }
            mutableRecordSaveModel.value = this
        }
    }

    /**
     * Replaces every existing photo with the given list, in order, and then adds the empty entry.
     */
    fun addPhotos(uris: ArrayList<String>) {
        recordSaveModel.value?.apply {
            photoUris.clear()
            photoUris.addAll(uris)
            photoUris.add("")
            mutableRecordSaveModel.value = this
        }
    }

    /**
     * Fills only the free slots under maxAllowed. For example, existing ["a", "b", ""] with
     * maxAllowed 3 and uris ["b", "c", "c", "d"] leaves 1 slot; filtering and distinct give ["c",
     * "d"], take(1) gives ["c"], and the result is ["c", "a", "b", ""].
     */
    fun addPhotosWithLimit(uris: List<String>, maxAllowed: Int) {
        if (uris.isEmpty() || maxAllowed <= 0) {
            return
        }

        val recordSaveModel = recordSaveModel.value ?: return
        val existedPhotos = recordSaveModel.photoUris
            .filter { it != "" }
        // Zero or negative when the list is already at or over the limit, which skips the update.
        val remainAllowedNumber = maxAllowed - existedPhotos.size

        if (remainAllowedNumber > 0) {
            val selectedPhotoUris = uris
                .filterNot { it in existedPhotos }
                .distinct()
                .take(remainAllowedNumber)

            if (selectedPhotoUris.isNotEmpty()) {
                // Replaces the list object rather than mutating it. New picks come first, then the
                // existing photos, then the empty entry.
                recordSaveModel.photoUris =
                    arrayListOf<String>().apply {
                        addAll(selectedPhotoUris + existedPhotos + "")
                    }
                mutableRecordSaveModel.value = recordSaveModel
            }
        }
    }

    /**
     * Passes distanceTotal and activeTimeTotal (truncated by toInt) with the current activity type
     * to the calculator; a null result becomes 0. It writes into the model without publishing, and
     * updateActivityType publishes afterwards.
     */
    private fun autoCompleteCalories() {
        val aggregates = (mutableRecordSaveModel.value?.workout as WorkoutImpl?)?.aggregates as WorkoutAggregatesImpl?
        if (aggregates != null) {
            val averageSpeedMps = aggregates.activeTimeTotal
            val distanceInMeters = aggregates.distanceTotal
            recordSaveModel.value?.activityType?.also { activityType ->
                val caloriesBurned = calorieCalculator.calculateCalories(
                    distanceInMeters,
                    averageSpeedMps.toInt(),
                    activityType
                ) ?: 0
                mutableRecordSaveModel.value?.caloriesBurned = caloriesBurned
            }
        }
    }

    /**
     * Counts only non-empty entries, so a list holding just the empty entry gives 0.
     */
    fun attachedPhotoCount(): Int {
        var count = 0
        val uris: List<String>? = recordSaveModel.value?.photoUris
        if (uris.isNullOrEmpty()) return 0
        for (uri in uris) {
            if (uri != "") {
                count++
            }
        }
        return count
    }

    /**
     * Returns null when no model is loaded. Otherwise the current model object goes into the
     * callback, and the outcome arrives on pendingWorkoutSaved, not through the returned Job.
     */
    fun saveWorkout(): Job? {
        val recordSaveModel = recordSaveModel.value ?: return null
        return viewModelScope.launch {
            val callback = MyCreatePendingWorkoutCallback(recordSaveModel)
            recordSaveRepository.saveWorkout(recordSaveModel, callback)
        }
    }

    /**
     * Acts only once onSuccess has stored a pendingWorkout in the model. The discard event is sent
     * before the deletion, while the model still holds the pending workout, and stored
     * disconnection stats are cleared as well.
     */
    suspend fun discardWorkout() {
        mutableRecordSaveModel.value?.pendingWorkout?.let { deletedWorkout ->
            recordSaveRepository.sendWorkoutDiscardEvent(mutableRecordSaveModel.value, deletedWorkout)
            recordStatsStorage.clearDisconnections()
            recordSaveRepository.deletePendingWorkout(deletedWorkout)
        }
    }

    /**
     * Check if criteria is met to show app rating prompt.
     */
    fun shouldShowAppRating(): Boolean {
        // Prompts only if an app store URL exists and the user has not rated three times within a
        // year. It also needs either 40 days past the later of the last rating and the login date
        // (for example, day 10 login and day 0 rating need a system time past day 50), or a
        // versionCode higher than the one stored at the last prompt.
        val currentDate = userSettingsHelper.getUserLoginDate()
        val appRatedVersion = prefs.getInt("rateAppVersion", 0)
        val appRatedDate = prefs.getLong("latestAppRatingDate", 0)
        val systemTime = mmfDateTime.systemTime
        return appStoreHelper.getAppStoreUrl() != null &&
                // Don't show if user has rated 3 times in the past year
                !hasRatedThreeTimesThisYear() &&
                // We also show app rating if app version is upgraded
                // 3456000000 ms is 40 days
                (systemTime > max(appRatedDate, currentDate) + 3456000000L || appConfig.versionCode > appRatedVersion)
    }

    /**
     * True only when all three stored rating dates fall inside the inclusive range from one year
     * before the current date up to the current date.
     */
    private fun hasRatedThreeTimesThisYear(): Boolean {
        val rateDateOldest = prefs.getLong("rateAppDateOldest", 0L)
        val rateDateMiddle = prefs.getLong("middleAppRatingDate", 0L)
        val rateDateRecent = prefs.getLong("latestAppRatingDate", 0L)
        val currentDate = mmfDateTime.date.time
        val calendar = mmfDateTime.calendar
        // Moves the calendar back one year to get the lower end of the range.
        calendar.add(Calendar.YEAR, -1)
        val oneYearAgo = calendar.timeInMillis

        val pastYear = oneYearAgo..currentDate
        return rateDateOldest in pastYear &&
                rateDateMiddle in pastYear &&
                rateDateRecent in pastYear
    }

    /**
     * Analytics event
     */
    fun appRatingViewed(didRateApp: Boolean, viewedRatingPrompt: Boolean, contactedSupport: Boolean) {
        // The reason reported is "new_app_version" when the version stored at the last prompt is
        // below the running versionCode, and "days_requirement_met" otherwise.
        val oldReason =
            if (prefs.getInt("rateAppVersion", 0) < appConfig.versionCode) {
                "new_app_version"
            } else {
                "days_requirement_met"
            }
        analyticsManager.trackGenericEvent(
            "app_rating_prompt_viewed",
            AnalyticsManager.mapOf(
                "reason_displayed", oldReason,
                "rating_submitted", didRateApp,
                "app_enjoyment", if (viewedRatingPrompt) "yes" else "no"
            )
        )
        // A second event is sent only when the user chose to contact support from the prompt.
        if (contactedSupport) {
            analyticsManager.trackGenericEvent(
                "contact_support_tapped",
                AnalyticsManager.mapOf(
                    "screen_name", "app_rating_prompt_viewed",
                    "user_type", "existing"
                )
            )
        }
        // The old values are read before the edit so the dates shift by one: the previous latest
        // becomes middle, the previous middle becomes oldest, the previous oldest is dropped, and
        // now becomes latest. Storing versionCode blocks the version-upgrade path until the next
        // upgrade.
        val middleRatingDate = prefs.getLong("latestAppRatingDate", 0L)
        val oldestRatingDate = prefs.getLong("middleAppRatingDate", 0L)
        prefs
            .edit()
            .putInt("rateAppVersion", appConfig.versionCode)
            .putLong("latestAppRatingDate", mmfDateTime.systemTime)
            .putLong("middleAppRatingDate", middleRatingDate)
            .putLong("rateAppDateOldest", oldestRatingDate)
            .apply()
    }

    /**
     * The type is stored before getWorkoutSaveStats and autoCompleteCalories run, since both read
     * it from the model. showTwoStats is true for activity types the helper reports as not
     * trackable.
     */
    fun updateActivityType(activityType: ActivityType) {
        mutableRecordSaveModel.value?.let {
            it.showTwoStats = !activityTypeManagerHelper.isTrackableWorkout(activityType)
            it.activityType = activityType
            it.displayStats = recordSaveRepository.getWorkoutSaveStats(it)
        }
        autoCompleteCalories()
        // postValue republishes the same model so observers see the changed stats and calories.
        mutableRecordSaveModel.postValue(mutableRecordSaveModel.value)
    }

    companion object {}

    // Listener for workout creation completed
    inner class MyCreatePendingWorkoutCallback(private val model: RecordSaveModel) : SaveCallback {
        /**
         * Kotlin's nullable toString turns a missing pending workout id into the text "null" in
         * the message.
         */
        override fun onFailed(cause: Throwable) {
            val workoutRef = (model.workout as WorkoutImpl?)?.referenceKey
            val pendingWorkoutId = model.pendingWorkout?.id.toString()
            MmfLogger.reportError(
                this@RecordSaveViewModel::class.java,
                "RecordSave pending workout mutation failed.",
                PendingWorkoutLocalSaveFailureException(
                    "RecordSave pending workout mutation failed. workoutRef=$workoutRef, pendingWorkoutId=$pendingWorkoutId",
                    cause
                )
            )
            // LiveData's value setter must run on the main thread, so this callback has to be
            // invoked there, and likewise onSuccess.
            mutablePendingWorkoutSaved.value = false
        }

        /**
         * Storing dbWorkout in the model is what later lets discardWorkout find and delete it.
         * Shoe analytics are sent only when the helper reports Atlas equipment in the workout's
         * attribution. The worker is queued before success is signalled.
         */
        override fun onSuccess(dbWorkout: PendingWorkout) {
            // Save workout callback
            model.pendingWorkout = dbWorkout

            // Log save workout if atlas is equipped
            val attribution = workoutAttributionHelper.isAtlasEquipped(listOfNotNull((model.workout as WorkoutImpl?)?.attribution))
            if (attribution) {
                sendWorkoutSavedAnalytics(model.pendingWorkout!!)
            }
            // Kept on the device as a ready pending workout: sent to the web API once online.
            PendingWorkoutWorker.enqueue(application)
            mutablePendingWorkoutSaved.value = true
        }

        /**
         * Returns early, logging an error, when workoutInfo is null; in that case the
         * disconnection stats are not cleared.
         */
        private fun sendWorkoutSavedAnalytics(pendingWorkout: PendingWorkout) {
            val workoutInfo = pendingWorkout.workoutInfo
            if (workoutInfo == null) {
                MmfLogger.error(RecordSaveViewModel::class.java, "Workout Info null, cannot send save analytic", UaLogTags.ATLAS, UaLogTags.WORKOUT)
                return
            }

            val gear = selectedGearManager.getUserGearForUserGearId(workoutInfo.userGearId)

            val analyticsExtras = HashMap<String, Any?>()

            // Total disconnections
            analyticsExtras["total_disconnections"] = recordStatsStorage.totalDisconnections
            // Each of these keys is added only when its count is nonzero, while
            // total_disconnections is always set.
            addDisconnectionProperty(analyticsExtras, "out_of_range_disconnections", recordStatsStorage.outOfRangeDisconnections)
            addDisconnectionProperty(analyticsExtras, "device_asleep_disconnections", recordStatsStorage.deviceAsleepDisconnections)
            addDisconnectionProperty(analyticsExtras, "connection_attempt_failure_disconnections", recordStatsStorage.connectionAttemptsFailed)
            addDisconnectionProperty(analyticsExtras, "connection_limit_disconnections", recordStatsStorage.connectionLimitDisconnections)
            addDisconnectionProperty(analyticsExtras, "unknown_reason_disconnections", recordStatsStorage.unknownDisconnections)

            // The disconnected total is updated with the workout end time before it is read.
            recordStatsStorage.updateTotalTimeDisconnected(workoutInfo.endDateTime!!.time)
            val disconnectedDuration = recordStatsStorage.totalTimeDisconnected

            analyticsExtras["total_time_disconnected"] = disconnectedDuration
            val durationSeconds = (workoutInfo.endDateTime!!.time - workoutInfo.startDateTime!!.time) / 1000
            // For example, 600 s of duration with 150 disconnected gives 450 connected and 75.0
            // percent. A timeConnected at or below zero gives 0.0, which also avoids dividing by a
            // zero duration.
            val timeConnected = min(durationSeconds, durationSeconds - disconnectedDuration)
            val percentTimeConnected =
                if (timeConnected <= 0) 0.0
                else (timeConnected / durationSeconds.toDouble()) * 100
            MmfLogger.debug(RecordSaveViewModel::class.java, "shoe_workout_saved: disconnectedDuration: $disconnectedDuration percentTimeConnected: $percentTimeConnected")

            analyticsExtras["percent_time_connected"] = percentTimeConnected
            if (gear != null) {
                // Gear fields are added only when a gear is found for the workout's userGearId.
                val userGear = gear as UserGearImpl
                analyticsExtras["shoe_model"] = (userGear.gear as GearImpl).modelName
                analyticsExtras["firmware_version"] = userGear.firmwareVersion
            }
            analyticsExtras["workout_distance"] = workoutInfo.distanceMeters
            analyticsExtras["workout_duration"] = durationSeconds
            val activityTypeGroupFromId = activityTypeManagerHelper.getActivityTypeGroupFromId(workoutInfo.activityTypeId)
            // The non-null assertion throws if the helper finds no group for the activity type id.
            analyticsExtras["activity_type"] = activityTypeGroupFromId!!.name
            // Finally clear the disconnections
            recordStatsStorage.clearDisconnections()
            // No event is reported when DeviceManager has no client events callback.
            DeviceManager.getUacfClientEventsCallback()?.reportEvent("shoe_workout_saved", analyticsExtras)
        }

        private fun addDisconnectionProperty(properties: MutableMap<String, Any?>, key: String, value: Int) {
            if (value != 0) {
                properties[key] = value
            }
        }
    }
}
