/*
 * Binds the intensity module's row. The row shows the week's start date and the summed duration of
 * the module's summary stats. Its two buttons each log an analytics action, then ask the helper to
 * reload with a day offset of minus or plus seven. A null model, or a model that is not an
 * Intensity, leaves the date empty and formats a total of zero seconds.
 */
package com.velvadex.android.activity.dashboard.tab.adapter

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsAction
import com.velvadex.android.activity.dashboard.tab.dashboard.Intensity
import com.velvadex.android.activity.dashboard.tab.dashboard.Module

/**
 * The week's training time, with buttons to page a week back or ahead.
 */
class IntensityViewHolderOld(parent: ViewGroup, helper: ModuleViewHolderHelperOld) :
    ModuleViewHolderOld(parent, R.layout.dashboard_module_intensity, helper) {

    override fun onBind(model: Module?) {
        // A safe cast: a null model (still fetching) or another module's model leaves intensity
        // null, so every field below falls back to empty or zero.
        val intensity = model as? Intensity
        itemView.findViewById<TextView>(R.id.dashboard_intensity_week).text =
            intensity?.startWeek?.let { DateFormat.format(WEEK_FORMAT, it) } ?: ""
        // Null stats or null durations count as 0.0. For example, durations 1800.0, null and
        // 2400.5 sum to 4200.5, which toInt truncates to 4200 seconds.
        val seconds = intensity?.intensityStats?.summaryStats?.sumOf { it?.duration ?: 0.0 } ?: 0.0
        itemView.findViewById<TextView>(R.id.dashboard_intensity_total).text =
            helper.durationFormat.formatHourMinute(seconds.toInt(), false)
        // Listeners are replaced on each bind, so a reused row reports this holder and the current
        // offsets.
        itemView.findViewById<Button>(R.id.dashboard_intensity_previous).setOnClickListener {
            helper.trackEvent(this, AnalyticsAction.PREVIOUS_WEEK)
            helper.reload(this, -DAYS_IN_WEEK)
        }
        itemView.findViewById<Button>(R.id.dashboard_intensity_next).setOnClickListener {
            helper.trackEvent(this, AnalyticsAction.NEXT_WEEK)
            helper.reload(this, DAYS_IN_WEEK)
        }
    }

    companion object {
        /**
         * The DateFormat pattern gives the abbreviated month name and the day without a leading
         * zero. The two weekly rows reuse it and DAYS_IN_WEEK.
         */
        const val WEEK_FORMAT = "MMM d"
        const val DAYS_IN_WEEK = 7
    }
}
