/*
 * Binds the weekly summary module into the week layout. It fills a title from the week start, a
 * goal text chosen by completion, and the progress and maximum texts. It also draws daily bars in
 * the activity type's colour and a totals line that adds the workout count. A row of stat views is
 * rebuilt on every bind. Paging works as in the intensity and mileage rows: an analytics action is
 * logged, then a seven-day offset back or forward goes to the helper.
 */
package com.velvadex.android.activity.dashboard.tab.adapter

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.SummaryStatViewOld
import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsAction
import com.velvadex.android.activity.dashboard.tab.dashboard.Module
import com.velvadex.android.activity.dashboard.tab.dashboard.WeeklySummary

/**
 * The week's goal and its progress, the daily bars and the week's totals, with buttons to page a
 * week back or ahead.
 */
class WeeklySummaryViewHolderOld(parent: ViewGroup, helper: ModuleViewHolderHelperOld) :
    ModuleViewHolderOld(parent, R.layout.dashboard_module_week, helper) {

    override fun onBind(model: Module?) {
        // A null or non-WeeklySummary model leaves summary null, so the texts below fall back to
        // empty.
        val summary = model as? WeeklySummary
        itemView.findViewById<TextView>(R.id.dashboard_week_title).text =
            summary?.weekStart?.let { DateFormat.format(IntensityViewHolderOld.WEEK_FORMAT, it) } ?: ""
        // A reached goal shows its achieved title in place of its title.
        val reached = summary != null && summary.percentComplete >= 100
        // The text falls back in order: the achieved title or the plain title (by the reached
        // flag), then goalTargetDescription, then empty. For example, at 100 percent with no
        // achieved title, the target description shows, not the plain title.
        itemView.findViewById<TextView>(R.id.dashboard_week_goal).text =
            (if (reached) summary?.goalAchievedTitle else summary?.goalTitle) ?: summary?.goalTargetDescription ?: ""
        itemView.findViewById<TextView>(R.id.dashboard_week_progress).text = summary?.goalProgressValueDescription ?: ""
        itemView.findViewById<TextView>(R.id.dashboard_week_max).text = summary?.maxValueString ?: ""
        // Colour 0, used when the model or its colour is missing, keeps the bars' own stroke
        // colour.
        bindBars(itemView.findViewById(R.id.dashboard_week_bars), summary?.dailyGraphData, summary?.activityTypeColor ?: 0)
        itemView.findViewById<TextView>(R.id.dashboard_week_totals).text = summary?.let {
            "${it.weeklyDistance} ${it.weeklyDistanceUnit ?: ""} · ${it.weeklyDuration} · ${it.weeklyWorkouts}"
        } ?: ""

        val stats = itemView.findViewById<LinearLayout>(R.id.dashboard_week_stats)
        // Cleared first because the holder is rebound; without this each bind would append another
        // set of stat views. It is also made visible on every bind, even when a null summary
        // leaves it empty.
        stats.removeAllViews()
        stats.visibility = View.VISIBLE
        // Each stat takes an equal share of the row's width (zero width, weight 1), so four stats
        // take a quarter each.
        summary?.weeklyStatsData?.forEach { stat ->
            stats.addView(SummaryStatViewOld(stats.context, null).setStat(stat),
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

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
