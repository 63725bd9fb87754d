/*
 * Battery optimization popup step. It is shown when the manager reports that a prompt is needed.
 * Showing it marks the prompt as seen, then opens the battery optimization fragment through the
 * host activity.
 */
package com.velvadex.android.record.popups

import android.content.Context
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.battery.BatteryOptimizationFragment
import com.velvadex.android.common.battery.BatteryOptimizationManager
import com.velvadex.android.record.popups.PopupSettings.PopupType
import javax.inject.Inject

/**
 * A Popup that will trigger if needed and will prompt the user to turn off battery optimization for this app
 */
class BatteryOptimizationPopup @Inject constructor(
) : BasePopup() {

    @Inject
    internal lateinit var context: Context

    @Inject
    lateinit var batteryOptimizationManager: BatteryOptimizationManager

    override fun getPopupKey(): PopupType {
        return PopupType.BATTERY_OPTIMIZATION
    }

    override fun shouldShow(): Boolean {
        return batteryOptimizationManager.shouldPromptForBatteryOptimization()
    }

    override fun showPopup() {
        // The prompt is recorded as seen before the fragment opens. The injected context must be a
        // HostActivity, or the cast throws ClassCastException.
        batteryOptimizationManager.userHasSeenBatteryOptimizationPrompt()
        (context as HostActivity).show(
            BatteryOptimizationFragment::class.java,
            null
        )
    }
}
