/*
 * A fixed CONFIGURE_STATS row. Its title model is built once, and both updateModule and
 * onInteraction are empty, so it never calls the data update callback.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsTitleModel

/**
 * The row that opens the stats configuration; it has nothing that changes.
 */
class WorkoutSettingsConfigureStatsModule : WorkoutSettingsModule {

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.CONFIGURE_STATS

    /**
     * A stored value, not a getter, so every read returns the same instance.
     */
    override val model: WorkoutSettingsModel = WorkoutSettingsTitleModel(position)

    override fun updateModule() {}

    override fun onInteraction(command: String, params: Any?) {}
}
