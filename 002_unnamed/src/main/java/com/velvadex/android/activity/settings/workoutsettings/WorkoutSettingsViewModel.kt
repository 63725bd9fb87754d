/*
 * Builds and keeps up to date the rows of a workout settings screen. init fetches voice, coaching,
 * activity, recent-activity and device data from the repository and wraps them in one shared
 * params object. It then creates a module for each row, stored by position in a sparse array. Each
 * module's model is merged into a single UI object published through LiveData. Later events, such
 * as an activity change, a device connection change or a feedback refresh, change the shared
 * params and tell the affected module to update itself.
 */
package com.velvadex.android.activity.settings.workoutsettings

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.DevicesData
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.RecentActivitiesData
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsAutoPauseModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsCoachingModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsConfigureStatsModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsDelayTimerModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsDevicesModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsDisplayLockModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsFormCoachingModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsLiveTrackingModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleParams
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModulePosition
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsSelectActivityModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsTitleModule
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsVoiceFeedbackModule
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.sensor.SensorDataEmitter
import com.ua.zenvenix.activitytype.ActivityType
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DeviceDataEmitter
import unnamed.ModuleCallback
import unnamed.UiInteractionCallback
import unnamed.collectLatestIn

/**
 * The view model passes itself into the params it builds in init, so every module created from
 * those params holds a reference back to it.
 */
class WorkoutSettingsViewModel @Inject constructor(
    private val workoutSettingsRepository: WorkoutSettingsRepository,
    private val autoPauseSettingStorage: AutoPauseSettingStorage,
    private val recordSettingsStorage: RecordSettingsStorage,
    private val recordTimer: RecordTimer,
    private val sensorDataEmitter: SensorDataEmitter,
    private val deviceDataEmitter: DeviceDataEmitter,
    private val premiumManager: PremiumManager
) : ViewModel(), UiInteractionCallback, ModuleCallback {

    private val mutableUiObject = MutableLiveData<WorkoutSettingsUiObject>()
    val workoutSettingsUiObject: LiveData<WorkoutSettingsUiObject> = mutableUiObject
    /**
     * Holds the object last handed to postValue, because the LiveData value stays stale until the
     * posted value is delivered on the main thread.
     */
    private var postedUiObject: WorkoutSettingsUiObject? = null

    /**
     * Set only inside init's coroutine, after all fetches finish. Code that reads it earlier
     * throws, which is why callers can check isInitialized first.
     */
    lateinit var workoutSettingsModuleParams: WorkoutSettingsModuleParams

    /**
     * Keyed by each module's position value, and the initial capacity is the MY_DEVICES position
     * value. Entries are typed Any, so every read casts back to WorkoutSettingsModule and gets
     * null when that position was never filled.
     */
    val workoutSettingsModuleList = SparseArrayCompat<Any>(
        WorkoutSettingsModulePosition.MY_DEVICES.value
    )

    /**
     * Stores the module and at once pushes its model into the UI object, so a row becomes visible
     * as soon as its module is added.
     */
    private fun addModule(moduleList: SparseArrayCompat<Any>, module: WorkoutSettingsModule) {
        moduleList.put(module.position.value, module)
        onDataUpdated(module.position.value, module.model)
    }

    fun isInitialized(): Boolean {
        return this::workoutSettingsModuleParams.isInitialized
    }

    /**
     * Select-activity and delay-timer rows are left out while a workout is recording. The
     * auto-pause row is added only when the current activity type allows pausing. The other rows
     * are always added.
     */
    private fun populateModules(moduleList: SparseArrayCompat<Any>, moduleParams: WorkoutSettingsModuleParams) {
        // select activity
        if (!recordTimer.isRecordingWorkout) {
            addModule(moduleList, WorkoutSettingsSelectActivityModule(moduleParams))
        }

        // title
        addModule(moduleList, WorkoutSettingsTitleModule())

        // live tracking
        addModule(moduleList, WorkoutSettingsLiveTrackingModule(moduleParams))

        // display lock
        addModule(moduleList, WorkoutSettingsDisplayLockModule(moduleParams))

        // auto-pause
        if (autoPauseSettingStorage.shouldAllowPause(moduleParams.activityType)) {
            addModule(moduleList, WorkoutSettingsAutoPauseModule(moduleParams))
        }

        // form coaching
        addModule(moduleList, WorkoutSettingsFormCoachingModule(moduleParams))

        // coaching
        addModule(moduleList, WorkoutSettingsCoachingModule(moduleParams))

        // voice feedback
        addModule(moduleList, WorkoutSettingsVoiceFeedbackModule(moduleParams))

        // delay-timer
        if (!recordTimer.isRecordingWorkout) {
            addModule(moduleList, WorkoutSettingsDelayTimerModule(moduleParams))
        }

        // configure stats
        addModule(moduleList, WorkoutSettingsConfigureStatsModule())

        // my-devices
        addModule(moduleList, WorkoutSettingsDevicesModule(moduleParams))
    }

    /**
     * Shows or hides the auto-pause row for a newly chosen activity by editing the current UI
     * object, then sets it back on the LiveData to notify observers. It reads the delivered value,
     * not postedUiObject. If no auto-pause module was created in init, it returns without showing
     * the row, even when the new activity allows pausing.
     */
    private fun updateIconSettingsModule(activityType: ActivityType) {
        val uiObject = mutableUiObject.value
        if (autoPauseSettingStorage.shouldAllowPause(activityType)) {
            val module =
                workoutSettingsModuleList[WorkoutSettingsModulePosition.AUTO_PAUSE.value]
                        as WorkoutSettingsModule? ?: return
            uiObject?.workoutSettingsModelList?.put(
                WorkoutSettingsModulePosition.AUTO_PAUSE.value,
                module.model
            )
        } else {
            uiObject?.workoutSettingsModelList?.remove(WorkoutSettingsModulePosition.AUTO_PAUSE.value)
        }
        mutableUiObject.value = uiObject
    }

    /**
     * How often the feedback settings were read again; an init that began before one of these (while the coaching set-up
     * was saving) read older settings, and reads them once more after building its rows.
     */
    private var feedbackSettingsRefreshes = 0

    /**
     * Records the refresh count before the suspending fetches. For example, if the count is 0 at
     * the start and a refresh runs during the fetches, the count becomes 1. That refresh found the
     * params uninitialized and did nothing, so the mismatch makes init run the refresh again once
     * its modules exist.
     */
    fun init() {
        val refreshesAtStart = feedbackSettingsRefreshes
        viewModelScope.launch {
            val voiceSettings = workoutSettingsRepository.fetchVoiceSettings()
            val coachingSettings = workoutSettingsRepository.fetchCoachingSettings()
            val currentSelectedActivityType =
                workoutSettingsRepository.fetchCurrentSelectedActivityType()
            // The same count of 5 is requested again in updateRecentActivitiesModule.
            val recentActivities = workoutSettingsRepository.fetchRecentActivities(5)
            val userDevices = workoutSettingsRepository.fetchDevices()
            val atlasDevices = workoutSettingsRepository.fetchAtlasGear()

            // requireNonNull throws NullPointerException if voice, coaching, activity type or
            // recent activities came back null, which ends this coroutine before any module is
            // built. The two device lists may be null.
            workoutSettingsModuleParams = WorkoutSettingsModuleParams(
                Objects.requireNonNull(voiceSettings),
                Objects.requireNonNull(coachingSettings),
                recordSettingsStorage,
                autoPauseSettingStorage,
                Objects.requireNonNull(currentSelectedActivityType),
                Objects.requireNonNull(recentActivities),
                userDevices,
                atlasDevices,
                this@WorkoutSettingsViewModel,
                premiumManager
            )
            populateModules(workoutSettingsModuleList, workoutSettingsModuleParams)
            if (feedbackSettingsRefreshes != refreshesAtStart) {
                updateFeedbackSettingsModules()
            }

            // Each emission from the sensor-connected flow or the connection-info flow reloads
            // both device lists through loadDevices. Both collectors are started in this
            // coroutine's scope.
            sensorDataEmitter.sensorConnected.collectLatestIn(this) {
                loadDevices()
            }

            deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(this) {
                loadDevices()
            }
        }
    }

    /**
     * Writes the refreshed lists into the shared params and hands them to the devices module with
     * the "loadDevices" command before asking it to redraw. If that module is absent, only the
     * params change. Calling this before init has set the params throws.
     */
    fun loadDevices() {
        viewModelScope.launch {
            val userDevices = workoutSettingsRepository.fetchDevices()
            val atlasDevices = workoutSettingsRepository.fetchAtlasGear()

            workoutSettingsModuleParams.userDevices = userDevices
            workoutSettingsModuleParams.atlasDevices = atlasDevices

            val module = workoutSettingsModuleList[
                WorkoutSettingsModulePosition.MY_DEVICES.value
            ] as WorkoutSettingsModule?

            val devicesData = DevicesData(userDevices, atlasDevices)
            if (module != null) {
                module.onInteraction("loadDevices", devicesData)
                module.updateModule()
            }
        }
    }

    override fun onDataUpdated(id: Int, model: WorkoutSettingsModel) {
        // Until a posted value lands, value still holds the previous object (null at first), so the one posted last is
        // kept in postedUiObject: otherwise each module added by init would start a new object that holds only its row.
        var uiObject = mutableUiObject.value ?: postedUiObject
        if (uiObject == null) {
            uiObject = WorkoutSettingsUiObject()
        }
        // put replaces any earlier model under the same id, so a module reporting again overwrites
        // its own row instead of adding one.
        uiObject.workoutSettingsModelList.put(id, model)
        postedUiObject = uiObject
        // postValue may be called from any thread, and the LiveData delivers the object later on
        // the main thread.
        mutableUiObject.postValue(uiObject)
    }

    /**
     * Dispatches module commands by name. "changeActivity" updates the auto-pause row at once,
     * then stores and saves the type in a coroutine. "updateVoiceSettings" only changes the
     * params, and nothing is saved until saveVoiceSettings runs. "workoutSettingToggled" forwards
     * the command, with null params, to the module at id. Other commands, or a matching command
     * with the wrong params type, do nothing.
     */
    override fun onInteraction(id: Int, command: String, params: Any?) {
        if (command == "changeActivity" && params is ActivityType) {
            updateIconSettingsModule(params)
            viewModelScope.launch {
                workoutSettingsModuleParams.activityType = params
                workoutSettingsRepository.saveRecentActivityType(params)
            }
        } else if (command == "updateVoiceSettings" && params is VoiceSettings) {
            workoutSettingsModuleParams.voiceSettings = params
        } else if (command == "workoutSettingToggled") {
            val module = workoutSettingsModuleList[id] as WorkoutSettingsModule?
            module?.onInteraction(command, null)
        }
    }

    /**
     * Saves whatever voice settings the params hold at the time the coroutine runs, including any
     * changes made through "updateVoiceSettings".
     */
    fun saveVoiceSettings() {
        viewModelScope.launch {
            workoutSettingsRepository.saveVoiceSettings(workoutSettingsModuleParams.voiceSettings)
        }
    }

    /**
     * Does nothing when the delay-timer module was never added, for example while a workout is
     * recording.
     */
    fun updateDelayTimerModule() {
        val module = workoutSettingsModuleList[
            WorkoutSettingsModulePosition.DELAY_TIMER.value
        ] as WorkoutSettingsModule?
        module?.updateModule()
    }

    /**
     * The counter is raised before the launch, so an init already in flight can see that a refresh
     * was asked for.
     */
    fun updateFeedbackSettingsModules() {
        feedbackSettingsRefreshes++
        viewModelScope.launch {
            val voiceSettings = workoutSettingsRepository.fetchVoiceSettings()
            val coachingSettings = workoutSettingsRepository.fetchCoachingSettings()
            val formConfiguration = workoutSettingsModuleList[
                WorkoutSettingsModulePosition.FORM_COACHING.value
            ] as WorkoutSettingsModule?
            val coaching =
                workoutSettingsModuleList[WorkoutSettingsModulePosition.COACHING.value] as WorkoutSettingsModule?
            val voiceFeedback = workoutSettingsModuleList[
                WorkoutSettingsModulePosition.VOICE_FEEDBACK.value
            ] as WorkoutSettingsModule?

            if (!isInitialized()) return@launch
            // Voice settings go to the form-coaching, coaching and voice-feedback modules, while
            // coaching settings go only to the coaching module. All three modules are redrawn even
            // when both fetches return null.
            if (voiceSettings != null) {
                workoutSettingsModuleParams.voiceSettings = voiceSettings

                formConfiguration?.onInteraction("updateVoiceSettings", voiceSettings)
                coaching?.onInteraction("updateVoiceSettings", voiceSettings)
                voiceFeedback?.onInteraction("updateVoiceSettings", voiceSettings)
            }
            if (coachingSettings != null) {
                workoutSettingsModuleParams.coachingSettings = coachingSettings
                coaching?.onInteraction("updateCoachingSettings", coachingSettings)
            }
            formConfiguration?.updateModule()
            coaching?.updateModule()
            voiceFeedback?.updateModule()
        }
    }

    /**
     * A null activity type is ignored. Otherwise this updates the auto-pause row, then stores and
     * saves the type the same way as "changeActivity".
     */
    fun updateRecentActivitiesModule(activityType: ActivityType?) {
        if (activityType != null) {
            updateIconSettingsModule(activityType)
            viewModelScope.launch {
                workoutSettingsModuleParams.activityType = activityType
                workoutSettingsRepository.saveRecentActivityType(activityType)

                val module = workoutSettingsModuleList[
                    WorkoutSettingsModulePosition.SELECT_ACTIVITY.value
                ] as WorkoutSettingsModule?

                val recentActivities = workoutSettingsRepository.fetchRecentActivities(5)
                if (recentActivities != null) {
                    workoutSettingsModuleParams.recentActivities = recentActivities

                    val recentActivitiesData = RecentActivitiesData(
                        activityType = activityType,
                        recentActivities = recentActivities
                    )

                    if (module != null) {
                        module.onInteraction("updateRecentActivities", recentActivitiesData)
                        module.updateModule()
                    }
                }
            }
        }
    }

    companion object
}
