/*
 * Builds the model from the stored delay start in milliseconds. Unlike the toggle rows, its state
 * is pulled in updateModule instead of being changed by interactions.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsDelayTimerModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel

/**
 * The delayed start row; updateModule re-reads the delay the delay timer screen stored.
 */
class WorkoutSettingsDelayTimerModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * The delay read at construction; it may be stale until updateModule runs.
     */
    private var delayTimerModel =
        WorkoutSettingsDelayTimerModel(position, moduleParams.recordSettingsStorage.delayStartMs)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.DELAY_TIMER

    override val model: WorkoutSettingsModel
        get() = delayTimerModel

    /**
     * Re-reads storage before sending, so a delay saved elsewhere appears on the next update.
     */
    override fun updateModule() {
        delayTimerModel = delayTimerModel.copy(delayStartMs = moduleParams.recordSettingsStorage.delayStartMs)
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, delayTimerModel)
    }

    /**
     * Every command is ignored.
     */
    override fun onInteraction(command: String, params: Any?) {}
}
