/*
 * Shows a screen asking the user to exempt the app from battery optimization, then hands off to
 * the system request dialog. When the view is built, the app bar and bottom nav are hidden, the
 * word "allow" in the body text is bolded, and the Next button is wired up. Tapping Next logs an
 * event, sets a flag and launches the intent built by BatteryOptimizationManager. On the next
 * resume, that flag makes the screen log whether optimizations are now ignored, then finish.
 */
package com.velvadex.android.common.battery

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvadex.android.R
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.databinding.FragmentBatteryOptimizationBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import com.velvadex.android.config.BaseFragment

@AndroidEntryPoint
class BatteryOptimizationFragment : BaseFragment() {

    private lateinit var binding: FragmentBatteryOptimizationBinding

    @Inject lateinit var systemSettings: SystemSettings

    @Inject lateinit var batteryOptimizationManager: BatteryOptimizationManager

    private var sentScreenViewedEvent = false

    private var seenBatteryOptimizationPrompt = false

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBatteryOptimizationBinding.inflate(inflater, container, false)

        // Both bars are turned off while the view is built; showBottomNavigation also returns
        // false for this screen.
        hostActivity?.setShowAppBar(false)
        hostActivity?.setShowBottomNav(false)

        return binding.root
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        // The body is formatted with the app name, then searched case-insensitively for the
        // "allow" string. For example, if the body is "Tap Allow to continue", start is 4 and end
        // is 9, so "Allow" is bolded. A result of -1 leaves the text unstyled.
        val description = getString(R.string.battery_optimization_body, getString(R.string.app_name))
        val spanString = SpannableString(description)
        val highlightText = getString(R.string.allow)
        val start: Int = description.indexOf(highlightText, 0, ignoreCase = true)
        if (start != -1) {
            val end = start + highlightText.length
            spanString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding.batteryOptimizationDescription.text = spanString
        binding.batteryOptimizationNextButton.setOnClickListener { onNextClicked(it) }
    }

    private fun onNextClicked(view: View) {
        analytics.trackGenericEvent(
            "prompt_viewed",
            mapOf("alert_name" to "ignore_battery_optimizations"),
        )
        // The flag is set before launching, so the resume that follows the system dialog records
        // the outcome and closes this screen.
        seenBatteryOptimizationPrompt = true
        hostActivity?.startActivity(batteryOptimizationManager.buildBatteryOptimizationIntent())
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun getAnalyticsKey(): String? {
        // The key is returned only until the first onStopSafe sets sentScreenViewedEvent; after
        // that, null is returned.
        return if (!sentScreenViewedEvent) {
            "battery_optimization"
        } else {
            null
        }
    }

    override fun showBottomNavigation(): Boolean {
        return false
    }

    override fun onResumeSafe() {
        // On the first resume the flag is still false, so nothing happens. After a Next tap, this
        // reads the live system setting: ignored maps to "allow", otherwise "deny".
        if (seenBatteryOptimizationPrompt) {
            val decisionName =
                if (systemSettings.areBatteryOptimizationsIgnored()) "allow" else "deny"
            analytics.trackGenericEvent(
                "button_tapped",
                mapOf("button_name" to decisionName, "screen_name" to "ignore_battery_optimization_prompt"),
            )
            finish()
        }
    }

    override fun onStopSafe() {
        super.onStopSafe()
        sentScreenViewedEvent = true
    }
}
