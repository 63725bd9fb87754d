/*
 * Builds one graph row of the splits list. Each bind sets the split interval and title, builds the
 * bar data, then makes a new chart: a bar chart for data types 2 and 3, a number chart for any
 * other type. The new chart replaces the container's old one at a fixed height.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.velvadex.android.R
import com.velvadex.android.graphs.splits.SplitsGraphAxisValueFormatter
import com.velvadex.android.graphs.splits.SplitsGraphNumberChart
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.model.WorkoutDetailsSplitsModel
import unnamed.BaseSplitGraphData

/**
 * One split graph of the workout details' splits (written from WorkoutDetailSplitGraphItemRecyclerAdapter's
 * calls): its title and unit over its values a split, pace and stride length as bars, the other
 * measures as a row of numbers.
 */
class WorkoutDetailsSplitsGraphItemViewHolder(parent: ViewGroup, moduleHelper: WorkoutDetailsModuleHelper) :
    WorkoutDetailsBaseSplitsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.split_graph_item, parent, false), moduleHelper) {

    private val title: TextView = itemView.findViewById(R.id.split_graph_item_title)
    private val chartContainer: FrameLayout = itemView.findViewById(R.id.split_graph_item_chart)

    fun onBind(splitsModel: WorkoutDetailsSplitsModel, splitsGraphData: BaseSplitGraphData, position: Int) {
        setSplitInterval(splitsModel.splitInterval)
        // Empty parts are dropped so no stray space is left; title "Pace" with unit "" gives
        // "Pace".
        title.text = listOf(splitsGraphData.graphTitle, splitsGraphData.graphUnitString)
            .filter { it.isNotEmpty() }.joinToString(" ")
        val barData = getBarData(splitsGraphData, true)
        val context = itemView.context
        val chart: BarLineChartBase<*>
        val heightDp: Int
        // The type decides both the chart class and its height: 150 dp for a bar chart, 60 dp for
        // a number row.
        if (splitsGraphData.dataType == 2 || splitsGraphData.dataType == 3) {
            chart = BarChart(context).apply {
                description.isEnabled = false
                legend.isEnabled = false
                axisRight.isEnabled = false
                axisLeft.valueFormatter = SplitsGraphAxisValueFormatter(splitsGraphData)
                data = barData
            }
            heightDp = 150
        } else {
            chart = SplitsGraphNumberChart(context).apply { setup(splitsGraphData, barData, true) }
            heightDp = 60
        }
        // The chart is new on each bind, so the gesture listener must be attached to it every
        // time.
        setOnGestureListener(chart)
        // A recycled holder still holds the last bind's chart; without this, charts would stack in
        // the container.
        chartContainer.removeAllViews()
        // Converts dp to pixels and truncates; 150 dp at density 2.0 gives 300 px.
        chartContainer.addView(chart, ViewGroup.LayoutParams.MATCH_PARENT,
            (heightDp * context.resources.displayMetrics.density).toInt())
    }
}
