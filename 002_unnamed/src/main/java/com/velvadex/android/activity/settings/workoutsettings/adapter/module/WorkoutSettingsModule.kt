package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel

/**
 * One row of the workout settings list: it owns the row's model, keyed on screen by its position.
 */
interface WorkoutSettingsModule {
    val position: WorkoutSettingsModulePosition
    val model: WorkoutSettingsModel

    /** Pushes the current model to the screen's data callback. */
    fun updateModule()

    fun onInteraction(command: String, params: Any?)
}
