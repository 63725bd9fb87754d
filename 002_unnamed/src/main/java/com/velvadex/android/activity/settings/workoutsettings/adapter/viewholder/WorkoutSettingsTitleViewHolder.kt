/*
 * Shows the fixed settings section title in a plain TextView created in code.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.ui.widget.TextView

/**
 * The settings section title above the settings rows.
 */
class WorkoutSettingsTitleViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) :
    WorkoutSettingsViewHolder(TextView(parent.context), moduleHelper) {

    /**
     * The module argument is not read, so any model, or null, binds the same text.
     */
    override fun onBind(module: Any?) {
        (itemView as TextView).setText(R.string.settings)
    }

    override fun onRecycled() {}
}
