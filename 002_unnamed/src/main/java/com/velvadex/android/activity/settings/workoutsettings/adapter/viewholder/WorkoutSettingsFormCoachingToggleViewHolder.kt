/*
 * Binds the form-coaching toggle row. Each bind builds the view binding on itemView and checks two
 * things: whether isAtlasV2Connected passes and whether the current user has the required
 * form-coaching attributes. From those it picks the description and shows the switch only when
 * both pass. A tap either flips the switch or, when attributes are missing, hands a height/weight
 * dialog out through interactionCallback. Switch changes write into the model's voiceSettings, log
 * an analytics event and forward the settings as "updateVoiceSettings", the command the module
 * handles. The binding is released on recycle.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.HeightWeightInputDialog
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModulePosition
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsFormCoachingModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.util.ColorUtil
import com.velvadex.android.databinding.RecordSettingListItemToggleBinding
import com.velvadex.android.workout.DialogLaunchParams

class WorkoutSettingsFormCoachingToggleViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) : WorkoutSettingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.record_setting_list_item_toggle, parent, false), moduleHelper) {

    private var _binding: RecordSettingListItemToggleBinding? = null
    /**
     * The !! throws NullPointerException whenever this is read between onRecycled and the next
     * onBind.
     */
    private val binding get() = _binding!!

    override fun onBind(workoutSettingsModel: Any?) {
        _binding = RecordSettingListItemToggleBinding.bind(itemView)
        populateSetting(workoutSettingsModel as WorkoutSettingsFormCoachingModel)
    }

    override fun onRecycled() {
        _binding = null
    }

    private fun populateSetting(model: WorkoutSettingsFormCoachingModel) {
        val hasShoeConnected = moduleHelper.deviceManagerWrapper.isAtlasV2Connected()
        val hasUserHeightRequired = moduleHelper.formCoachingManager.hasRequiredFormCoachingAttributes(moduleHelper.userManager.currentUser)
        val shouldEnableFormCoaching = hasShoeConnected && hasUserHeightRequired

        // Missing attributes take precedence over the device check. With both failing, the
        // height/weight description is shown.
        val settingDescription = when {
            !hasUserHeightRequired -> R.string.form_coaching_setting_description_disabled_height_weight_calorie
            !hasShoeConnected -> R.string.form_coaching_setting_description_disabled_no_shoe_connected
            else -> R.string.form_coaching_setting_description_enabled
        }

        binding.settingIcon.setBackgroundResource(R.drawable.ic_formcoaching)
        binding.settingTitle.setText(R.string.form_coaching_setting_title)
        binding.settingValue.setText(settingDescription)
        // The old listener is detached first so that restoring isChecked during a rebind does not
        // log analytics or send a settings update.
        binding.enabledSwitch.setOnCheckedChangeListener(null)
        binding.enabledSwitch.isChecked = model.voiceSettings.formCoachingEnabled
        setEnabled(shouldEnableFormCoaching)

        // Android's setOnClickListener makes the view clickable again, undoing isClickable = false
        // from setEnabled, so a disabled row still gets taps. With attributes present but the
        // device check failing, a tap does nothing.
        itemView.setOnClickListener {
            // if the user is missing height or weight, prompt the user to enter them
            if (shouldEnableFormCoaching) {
                // toggle fires the checked-change listener set below, so a row tap and a direct
                // switch tap take the same path.
                binding.enabledSwitch.toggle()
            } else if (!hasUserHeightRequired) {
                val dialog = HeightWeightInputDialog(HeightWeightInputDialog.EntryPoint.WorkoutSetup)

                // The listener keeps this model and rebinds with it once the user enters values,
                // re-running both checks.
                dialog.setDialogListener(HeightWeightDialogListener(model))

                interactionCallback.onInteraction(
                    WorkoutSettingsModulePosition.FORM_COACHING_TOGGLE.value, "launchDialog",
                    DialogLaunchParams(dialog, "Height Weight Dialog")
                )
            }
        }

        binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            model.voiceSettings.formCoachingEnabled = isChecked
            moduleHelper.analyticsManager.trackGenericEvent("form_coaching_toggled",
                AnalyticsManager.mapOf("option_selected", if (isChecked) "enabled" else "disabled")
            )

            interactionCallback.onInteraction(
                WorkoutSettingsModulePosition.FORM_COACHING_TOGGLE.value, "updateVoiceSettings",
                model.voiceSettings
            )
        }
    }

    private fun setEnabled(isEnabled: Boolean) {
        val context = itemView.context
        if (isEnabled) {
            binding.enabledSwitch.visibility = View.VISIBLE
            itemView.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground))
            itemView.isClickable = true
        } else {
            binding.enabledSwitch.visibility = View.GONE
            itemView.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_background))
            itemView.isClickable = false
        }
    }

    /**
     * Inner so it can call populateSetting on this holder. onResult ignores the entered height and
     * weight and re-reads the user through the helper instead.
     */
    private inner class HeightWeightDialogListener(private val model: WorkoutSettingsFormCoachingModel) : HeightWeightInputDialog.DialogListener {
        override fun onResult(heightInMeters: Double, weightInKg: Double) {
            populateSetting(model)
        }

        override fun onNoResult() {
            // do nothing
        }
    }
}
