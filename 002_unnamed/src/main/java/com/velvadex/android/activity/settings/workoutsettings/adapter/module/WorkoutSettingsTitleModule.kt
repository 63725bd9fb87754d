/*
 * Supplies the fixed TITLE row model; updateModule and onInteraction do nothing, since no state
 * changes.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsTitleModel

/**
 * The settings section title; it has nothing that changes.
 */
class WorkoutSettingsTitleModule : WorkoutSettingsModule {

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.TITLE

    /**
     * Built once at construction; position is a getter, so it already has its value here.
     */
    override val model: WorkoutSettingsModel = WorkoutSettingsTitleModel(position)

    override fun updateModule() {}

    override fun onInteraction(command: String, params: Any?) {}
}
