/*
 * Builds a toggle model from the stored auto-pause setting. On a toggle command it flips the
 * stored value, rebuilds the model and pushes it to the data update callback under AUTO_PAUSE's
 * value. Every other command is ignored.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsToggleModel

/**
 * The auto-pause switch; "workoutSettingToggled" flips the user's stored setting.
 */
class WorkoutSettingsAutoPauseModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * Read once at construction. Using position here works because it is a getter with no backing
     * field.
     */
    private var toggleModel =
        WorkoutSettingsToggleModel(position, moduleParams.autoPauseSettingStorage.autoPauseUserSetting)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.AUTO_PAUSE

    override val model: WorkoutSettingsModel
        get() = toggleModel

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, toggleModel)
    }

    override fun onInteraction(command: String, params: Any?) {
        if (command == "workoutSettingToggled") {
            // Flips the stored value, not the model's. For example, stored true becomes false, is
            // saved, and the model gets enabled = false.
            val useAutoPause = !moduleParams.autoPauseSettingStorage.autoPauseUserSetting
            moduleParams.autoPauseSettingStorage.autoPauseUserSetting = useAutoPause
            toggleModel = toggleModel.copy(enabled = useAutoPause)
            updateModule()
        }
    }
}
