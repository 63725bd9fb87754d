/*
 * Shows the stride-length or cadence progress graph card. onBind looks up every child view into
 * lateinit fields and then calls initProgressGraph, which reads those fields, so the lookups must
 * come first. initProgressGraph picks the progress series that matches the model's data type. It
 * passes that series and the target views to the shared progress-graph controller from the module
 * helper, which fills them in one chained call. When shouldShow is false, the item view goes to
 * hideView instead.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar

import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingProgressGraphCardModel

import unnamed.FormCoachingViewHolder
import unnamed.MetricProgress

class FormCoachingProgressGraphViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
        FormCoachingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gait_coaching_progress_graph, parent, false), coachingModuleHelper) {

    private lateinit var progressGraphListView: ListView
    private lateinit var progressGraphTitle: TextView
    private lateinit var progressGraphDescription: TextView
    private lateinit var progressGraphHeader: TextView
    private lateinit var progressGraphDataHeader: TextView
    private lateinit var progressGraphData: LinearLayout
    private lateinit var progressGraphProgressBar: ProgressBar
    private lateinit var progressGraphMin: TextView
    private lateinit var progressGraphMax: TextView

    private fun initProgressGraph(model: FormCoachingProgressGraphCardModel) {
        // The data is already in the model, so the spinner is turned off and the chart area is
        // shown before the series is checked.
        showLoading(false)
        // STRIDE_LENGTH selects strideLengthProgress. Every other data type, cadence included,
        // selects cadenceProgress.
        val graphData: MetricProgress? = if (model.insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH)
            model.insightData.strideLengthProgress
        else
            model.insightData.cadenceProgress
        // Null data, null points or an empty list all hide the card. A later bind with data
        // makes it VISIBLE again.
        if (graphData == null || graphData.points == null || graphData.points.isEmpty()) {
            // Hide entire view if no data points
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            // Populate data if have
            coachingModuleHelper.formCoachingProgressGraphController
                    .setInsightDataType(model.insightDataType)
                    .setDescription(progressGraphDescription)
                    .setHeader(progressGraphHeader)
                    .setDataHeader(progressGraphDataHeader)
                    .setGraphListData(progressGraphListView, graphData)
                    .setGraphMin(progressGraphMin)
                    .setGraphMax(progressGraphMax)
        }
    }

    /**
     * Keeps the spinner and the chart area mutually exclusive: true shows only the spinner, and
     * false shows only the chart area.
     */
    private fun showLoading(isLoading: Boolean) {
        progressGraphProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        progressGraphData.visibility = if (isLoading) View.GONE else View.VISIBLE
    }


    /**
     * The lookups are repeated on every bind, so the fields point at this holder's own views
     * before the graph is built.
     */
    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingProgressGraphCardModel
        val itemView = itemView

        // shouldShow is checked before the data. A card that passes this check can still end up
        // GONE inside initProgressGraph when its series has no points.
        if (model.shouldShow) {

            progressGraphListView = itemView.findViewById(R.id.progress_graph)
            progressGraphTitle = itemView.findViewById(R.id.progress_card_title)
            progressGraphDescription = itemView.findViewById(R.id.progress_card_description)
            progressGraphHeader = itemView.findViewById(R.id.progress_card_header)
            progressGraphDataHeader = itemView.findViewById(R.id.progress_graph_data_header)
            progressGraphData = itemView.findViewById(R.id.progress_graph_chart_data)
            progressGraphProgressBar = itemView.findViewById(R.id.progress_graph_spinner)
            progressGraphMin = itemView.findViewById(R.id.progress_graph_min)
            progressGraphMax = itemView.findViewById(R.id.progress_graph_max)

            initProgressGraph(model)

        } else {
            hideView(itemView)
        }

    }
}
