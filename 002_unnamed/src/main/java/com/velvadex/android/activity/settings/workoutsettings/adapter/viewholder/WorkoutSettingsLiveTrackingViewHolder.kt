/*
 * Binds the live tracking icon item. The row shows on only when the stored live tracking flag and
 * the model's premium flag are both true. For a premium user, a tap flips the flag stored in
 * UserInfo and updates the view at once. For a non-premium user, a tap records an upsell event and
 * asks the screen to show the upgrade.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsLiveTrackingModel
import com.velvadex.android.databinding.RecordSettingIconItemBinding
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.storage.UserInfo

/**
 * Live tracking, a premium feature, as an icon item: on only while the user's setting is on and the user has premium.
 * A premium user's tap flips the setting; other users are offered the upgrade (the premium badge shows).
 */
class WorkoutSettingsLiveTrackingViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) : WorkoutSettingsViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.record_setting_icon_item, parent, false), moduleHelper) {

    private var _binding: RecordSettingIconItemBinding? = null
    private val binding get() = _binding!!

    override fun onBind(module: Any?) {
        _binding = RecordSettingIconItemBinding.bind(itemView)
        val model = module as WorkoutSettingsLiveTrackingModel
        // A non-premium user with live tracking stored as on still sees off.
        setSelected(UserInfo.getLiveTracking() && model.isPremium)
        binding.mvpIcon.visibility = if (model.isPremium) View.GONE else View.VISIBLE
        itemView.setOnClickListener {
            if (model.isPremium) {
                // The new state comes from the view's selection, not from the model, so taps
                // alternate: with off showing, a tap stores true and shows on.
                val isOn = !itemView.isSelected
                UserInfo.setLiveTracking(isOn)
                setSelected(isOn)
            } else {
                // The event is recorded before the upgrade request goes to the screen.
                moduleHelper.analyticsManager.trackMvpUpsellEvent("upsell_tapped", "live_tracking")
                val args = PremiumUpgradeArgBuilder.getBuilder().setIsRoot(false).setIsNag(false).setEntryPoint("live_tracking").build()
                interactionCallback.onInteraction(model.position.value, "launchPremiumUpsellFragment", args)
            }
        }
    }

    /**
     * Sets the selection and the text together so they always match.
     */
    private fun setSelected(isSelected: Boolean) {
        itemView.isSelected = isSelected
        binding.iconText.setText(if (isSelected) R.string.live_tracking_on else R.string.live_tracking_off)
    }

    override fun onRecycled() {
        _binding = null
    }
}
