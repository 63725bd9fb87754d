/*
 * Inflates the split graph header layout and fills its number chart and title from the bound split
 * data. onBind hands the data to drawHeader, which sets up the chart with bar data built from the
 * same data, attaches the inherited gesture listener, then refreshes and redraws the chart.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.graphs.splits.SplitsGraphNumberChart
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import unnamed.BaseSplitGraphData

/**
 * This view holder creates a split graph header
 */
class WorkoutDetailsSplitsGraphHeaderItemViewHolder
    (parent:ViewGroup, moduleHelper:WorkoutDetailsModuleHelper) : WorkoutDetailsBaseSplitsViewHolder(
    LayoutInflater.from(parent.getContext()).inflate(R.layout.split_graph_header_item, parent, false)
    , moduleHelper) {

    private val timeHeaderChart: SplitsGraphNumberChart
    private val titleHeader: TextView

    init {
        timeHeaderChart = itemView.findViewById<SplitsGraphNumberChart>(R.id.splits_graph_header)
        titleHeader = itemView.findViewById<TextView>(R.id.title_header)
    }

    // Each call rebuilds the chart's bar data, so binding the same holder to new split data
    // replaces the previous header.
    private fun drawHeader(splitsGraphData : BaseSplitGraphData) {
        timeHeaderChart.setup(splitsGraphData, getBarData(splitsGraphData, true), true);
        titleHeader.setText(splitsGraphData.graphTitle);
        setOnGestureListener(timeHeaderChart);
        // Runs after setup and the listener so the refresh and redraw use the data just set.
        timeHeaderChart.notifyDataSetChanged();
        timeHeaderChart.invalidate();
    }

    public fun onBind(splitsGraphData : BaseSplitGraphData) {
        drawHeader(splitsGraphData)
    }
}
