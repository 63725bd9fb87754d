/*
 * Binds the display lock and auto-pause rows into the icon item layout. The text and the selection
 * come from the model's enabled flag. A tap only reports "workoutSettingToggled", keyed by
 * position. The view changes only when the module sends back a new model and the row is bound
 * again.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModulePosition
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsToggleModel
import com.velvadex.android.databinding.RecordSettingIconItemBinding

/**
 * An on/off setting shown as an icon item (display lock, auto-pause): its title tells the state, and a tap asks the
 * row's module to flip the stored setting ("workoutSettingToggled"); the module sends the new model back.
 */
class WorkoutSettingsToggleViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) : WorkoutSettingsViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.record_setting_icon_item, parent, false), moduleHelper) {

    private var _binding: RecordSettingIconItemBinding? = null
    private val binding get() = _binding!!

    override fun onBind(module: Any?) {
        _binding = RecordSettingIconItemBinding.bind(itemView)
        val model = module as WorkoutSettingsToggleModel
        // Position picks the strings: DISPLAY_LOCK uses the display lock strings, and every other
        // position uses the auto-pause strings.
        val isDisplayLock = model.position == WorkoutSettingsModulePosition.DISPLAY_LOCK
        // For example, AUTO_PAUSE with enabled false shows auto_pause_off, and DISPLAY_LOCK with
        // enabled true shows display_lock_on.
        binding.iconText.setText(
            when {
                isDisplayLock && model.enabled -> R.string.display_lock_on
                isDisplayLock -> R.string.display_lock_off
                model.enabled -> R.string.auto_pause_on
                else -> R.string.auto_pause_off
            }
        )
        // Selection mirrors the model's flag, so it is set again on every bind.
        itemView.isSelected = model.enabled
        binding.mvpIcon.visibility = View.GONE
        itemView.setOnClickListener {
            // Sends no params and does not flip the view itself; the state shown changes only on
            // the next bind.
            interactionCallback.onInteraction(model.position.value, "workoutSettingToggled", null)
        }
    }

    override fun onRecycled() {
        _binding = null
    }
}
