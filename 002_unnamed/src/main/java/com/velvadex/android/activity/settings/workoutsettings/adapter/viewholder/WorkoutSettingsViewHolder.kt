package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.View
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import unnamed.WorkoutSettingsModuleViewHolder

/**
 * The base of the workout settings rows: the row's view, the screen's managers (module helper) and the callback that
 * takes the row's actions, keyed by the row's module position.
 */
abstract class WorkoutSettingsViewHolder(view: View, moduleHelper: WorkoutSettingsModuleHelper) :
    WorkoutSettingsModuleViewHolder(view, moduleHelper) {

    @get:JvmName("getRowModuleHelper")
    protected val moduleHelper: WorkoutSettingsModuleHelper = moduleHelper
}
