/*
 * Binds one of five row kinds into the record setting list item layout, choosing the kind by the
 * model's type and, for the form coaching model type, by its position. Each kind sets a title, a
 * description and a value, and most set a click listener. The listener passes "launchFragment"
 * with launch params to the interaction callback, keyed by the row's position value. The binding
 * exists only between onBind and onRecycled.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.coaching.CoachingSetupFragment
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModulePosition
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsFragment
import com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsFragment
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsCoachingModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsDelayTimerModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsFormCoachingModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment
import com.velvadex.android.databinding.RecordSettingListItemBinding
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.workout.FragmentLaunchParams

/**
 * A settings list row (form coaching, coaching, voice feedback, delay start, configure stats): its title, its current
 * value and its description; a tap opens the row's settings screen for a result (the screen's request codes 3 to 6:
 * form coaching 3, the coaching set-up 4, voice feedback 5, delay start 6), or offers the upgrade for coaching without premium.
 */
class WorkoutSettingsListItemViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) : WorkoutSettingsViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.record_setting_list_item, parent, false), moduleHelper) {

    /**
     * Set on each bind and cleared on recycle; reading binding in between throws.
     */
    private var _binding: RecordSettingListItemBinding? = null
    private val binding get() = _binding!!

    override fun onBind(module: Any?) {
        // A new binding is made on each bind because onRecycled drops the old one.
        _binding = RecordSettingListItemBinding.bind(itemView)
        val model = module as WorkoutSettingsModel
        // Resets the badge, the value and the click listener so nothing from a previous model on
        // this view survives. Each branch sets only what it needs, and configure stats sets no
        // listener.
        binding.mvpIcon.visibility = View.GONE
        binding.settingValue.text = ""
        itemView.setOnClickListener(null)
        when (model) {
            is WorkoutSettingsFormCoachingModel -> if (model.position == WorkoutSettingsModulePosition.VOICE_FEEDBACK) {
                show(R.string.voiceFeedback, R.string.voiceFeedbackSettingDescription)
                binding.settingValue.setText(if (model.voiceSettings.feedbackEnabled) R.string.on else R.string.off)
                launchOnClick(model, FragmentLaunchParams(VoiceFeedbackFragment::class.java, VoiceFeedbackFragment.createArgs(), 5))
            } else {
                // Form coaching needs a connected shoe and the user's height and weight.
                show(R.string.form_coaching_setting_title, R.string.form_coaching_setting_description)
                // When either check fails, the value shows a double dash whatever the stored
                // switch says, yet a tap still opens the form coaching screen.
                val usable = moduleHelper.deviceManagerWrapper.isAtlasV2Connected() &&
                    moduleHelper.formCoachingManager.hasRequiredFormCoachingAttributes(moduleHelper.userManager.currentUser)
                // For example, a connected shoe, complete attributes and formCoachingEnabled false
                // give off; no connected shoe gives a double dash.
                binding.settingValue.setText(if (!usable) R.string.doubleDash else if (model.voiceSettings.formCoachingEnabled) R.string.on else R.string.off)
                launchOnClick(model, FragmentLaunchParams(FormCoachingSettingsFragment::class.java,
                    FormCoachingSettingsFragment.createArgs(model.voiceSettings.formCoachingEnabled), 3))
            }

            is WorkoutSettingsCoachingModel -> {
                show(R.string.coachingSetup, R.string.coachingSettingDescription)
                // Premium decides both the value shown and what a tap does.
                if (moduleHelper.premiumManager.isPremiumFeatureEnabled) {
                    binding.settingValue.text =
                        moduleHelper.workoutSettingsHelper.getCoachingSettingText(model.voiceSettings, model.coachingSettings)
                    launchOnClick(model, FragmentLaunchParams(CoachingSetupFragment::class.java,
                        CoachingSetupFragment.createArgs(model.voiceSettings.coachingEnabled), 4))
                } else {
                    // Without premium, the value text and the badge offer the upgrade in place of
                    // the coaching value.
                    binding.settingValue.setText(R.string.upgradeToPremium)
                    binding.mvpIcon.visibility = View.VISIBLE
                    itemView.setOnClickListener {
                        // The arguments carry "coaching" as the entry point, with isRoot and isNag
                        // both false.
                        val args = PremiumUpgradeArgBuilder.getBuilder().setIsRoot(false).setIsNag(false).setEntryPoint("coaching").build()
                        interactionCallback.onInteraction(model.position.value, "launchPremiumUpsellFragment", args)
                    }
                }
            }

            is WorkoutSettingsDelayTimerModel -> {
                show(R.string.delayStart, R.string.delayStartSettingDescription)
                // The delay start value is the helper's text for the model's delay in
                // milliseconds.
                binding.settingValue.text = moduleHelper.workoutSettingsHelper.getDelayStartFriendly(model.delayStartMs)
                launchOnClick(model, FragmentLaunchParams(DelayTimerSettingsFragment::class.java, Bundle(), 6))
            }

            else -> show(R.string.configureStats, R.string.configureStatsSettingsDescription)
        }
    }

    /**
     * Sets the title and the description from string resource ids.
     */
    private fun show(title: Int, description: Int) {
        binding.settingTitle.setText(title)
        binding.settingDescription.setText(description)
    }

    /**
     * Replaces any earlier listener on the row, so each bind leaves exactly one listener.
     */
    private fun launchOnClick(model: WorkoutSettingsModel, params: FragmentLaunchParams) {
        itemView.setOnClickListener {
            interactionCallback.onInteraction(model.position.value, "launchFragment", params)
        }
    }

    /**
     * Drops the binding; the next onBind creates a new one.
     */
    override fun onRecycled() {
        _binding = null
    }
}
