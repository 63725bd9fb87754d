/*
 * Holds a devices model built from the params' user devices and shoe list. The loadDevices command
 * replaces both lists, and updateModule sends the current model; onInteraction never sends by
 * itself.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsDevicesModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel

/**
 * The user's remembered devices and shoes; "loadDevices" takes a DevicesData.
 */
class WorkoutSettingsDevicesModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * Starts from the lists held in moduleParams.
     */
    private var devicesModel =
        WorkoutSettingsDevicesModel(position, moduleParams.userDevices, moduleParams.atlasDevices)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.MY_DEVICES

    override val model: WorkoutSettingsModel
        get() = devicesModel

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, devicesModel)
    }

    override fun onInteraction(command: String, params: Any?) {
        // Both lists come from one DevicesData, so they always change together. Other commands, or
        // params of another type, are ignored.
        if (command == "loadDevices" && params is DevicesData) {
            devicesModel = devicesModel.copy(userDevices = params.userDevices, atlasDevices = params.atlasDevices)
        }
    }
}
