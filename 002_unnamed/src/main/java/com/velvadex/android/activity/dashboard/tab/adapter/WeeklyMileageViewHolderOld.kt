/*
 * Binds the weekly mileage module into the week layout. It fills the title, goal and progress
 * texts, the daily bars and a totals line from a WeeklyMileage model, and hides the stats row. Its
 * paging buttons log the same analytics actions as the intensity row. They also pass the same
 * seven-day offsets to the helper, reusing that class's constants.
 */
package com.velvadex.android.activity.dashboard.tab.adapter

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsAction
import com.velvadex.android.activity.dashboard.tab.dashboard.Module
import com.velvadex.android.activity.dashboard.tab.dashboard.WeeklyMileage

/**
 * The week's distance by day and in total, with the goal's progress; pages a week back or ahead
 * with the weekly summary, whose data it shares.
 */
class WeeklyMileageViewHolderOld(parent: ViewGroup, helper: ModuleViewHolderHelperOld) :
    ModuleViewHolderOld(parent, R.layout.dashboard_module_week, helper) {

    override fun onBind(model: Module?) {
        // A null model or another module's model leaves mileage null. Each text then becomes
        // empty, and bindBars gets a null list, which leaves the bar container empty.
        val mileage = model as? WeeklyMileage
        itemView.findViewById<TextView>(R.id.dashboard_week_title).text =
            mileage?.weekStart?.let { DateFormat.format(IntensityViewHolderOld.WEEK_FORMAT, it) } ?: ""
        itemView.findViewById<TextView>(R.id.dashboard_week_goal).text = mileage?.goalTitle ?: ""
        itemView.findViewById<TextView>(R.id.dashboard_week_progress).text = mileage?.goalProgressValueDescription ?: ""
        itemView.findViewById<TextView>(R.id.dashboard_week_max).text = mileage?.maxValueString ?: ""
        // Colour 0 keeps the bars' own stroke colour, unlike the weekly summary row, which passes
        // its activity type colour.
        bindBars(itemView.findViewById(R.id.dashboard_week_bars), mileage?.dailyGraphData, 0)
        // For example, distance 12.4, unit "km" and duration "1:05" give "12.4 km · 1:05". A null
        // unit still leaves both spaces around it.
        itemView.findViewById<TextView>(R.id.dashboard_week_totals).text = mileage?.let {
            "${it.weeklyDistance} ${it.weeklyDistanceUnit ?: ""} · ${it.weeklyDuration}"
        } ?: ""
        // The week layout carries a stats row that only the weekly summary fills; this module
        // hides it on every bind.
        itemView.findViewById<LinearLayout>(R.id.dashboard_week_stats).visibility = View.GONE

        itemView.findViewById<Button>(R.id.dashboard_week_previous).setOnClickListener {
            helper.trackEvent(this, AnalyticsAction.PREVIOUS_WEEK)
            helper.reload(this, -IntensityViewHolderOld.DAYS_IN_WEEK)
        }
        itemView.findViewById<Button>(R.id.dashboard_week_next).setOnClickListener {
            helper.trackEvent(this, AnalyticsAction.NEXT_WEEK)
            helper.reload(this, IntensityViewHolderOld.DAYS_IN_WEEK)
        }
    }
}
