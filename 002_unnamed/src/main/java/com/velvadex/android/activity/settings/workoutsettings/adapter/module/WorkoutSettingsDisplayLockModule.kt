/*
 * Builds a toggle model from the stored screen-on flag. On a toggle command it flips the stored
 * flag, rebuilds the model and sends it at once under DISPLAY_LOCK's value. Other commands are
 * ignored.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsToggleModel

/**
 * Keeps the screen on while recording; "workoutSettingToggled" flips the stored setting.
 */
class WorkoutSettingsDisplayLockModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * Read once at construction; the getter-only position is usable here even though it is
     * declared below.
     */
    private var toggleModel = WorkoutSettingsToggleModel(position, moduleParams.recordSettingsStorage.isScreenOn)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.DISPLAY_LOCK

    override val model: WorkoutSettingsModel
        get() = toggleModel

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, toggleModel)
    }

    override fun onInteraction(command: String, params: Any?) {
        if (command == "workoutSettingToggled") {
            // Flips storage, not the model. For example, stored false becomes true, is saved, and
            // the model gets enabled = true.
            val screenOn = !moduleParams.recordSettingsStorage.isScreenOn
            moduleParams.recordSettingsStorage.isScreenOn = screenOn
            toggleModel = toggleModel.copy(enabled = screenOn)
            updateModule()
        }
    }
}
