/*
 * Binds a target-range card for a form-coaching insight. onBind casts the model and, when the card
 * should show, looks up the card's views; populateTargetRange then picks stride-length or cadence
 * analysis and passes it, with those views, to the target-range graph controller on
 * coachingModuleHelper. The lateinit view fields are set only inside the shouldShow branch, before
 * anything reads them. showLoading runs last to swap the spinner for the chart.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.graph.FormCoachingCombinedChart
import com.velvadex.android.workout.coaching.model.FormCoachingRangeChartCardModel

import unnamed.MetricAnalysis
import unnamed.FormCoachingViewHolder

internal class FormCoachingTargetRangeViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
    FormCoachingViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.gait_coaching_target_range_graph, parent, false
        ), coachingModuleHelper
    ) {

    private lateinit var targetRangeChart: FormCoachingCombinedChart
    private lateinit var loadingSpinner: ProgressBar
    private lateinit var targetRangeTitle: TextView
    private lateinit var targetRangeHeader: TextView
    private lateinit var targetRangeDescription: TextView
    private lateinit var targetRangeLowerRange: TextView
    private lateinit var targetRangeUpperRange: TextView
    private lateinit var targetRangeWkoDuration: TextView
    private lateinit var targetRangeWkoDurationMidpoint: TextView

    /**
     * The cast throws ClassCastException if the adapter passes any other model type. A hidden card
     * skips the view lookups, so the lateinit fields stay unset for that bind.
     */
    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingRangeChartCardModel
        if (model.shouldShow) {
            with(itemView) {
                // Views are looked up again on every shown bind, so they point at this itemView
                // even after the holder is recycled.
                loadingSpinner = findViewById(R.id.target_range_progress_spinner)
                targetRangeChart = findViewById(R.id.target_range_chart)
                targetRangeTitle = findViewById(R.id.target_range_card_title)
                targetRangeHeader = findViewById(R.id.target_range_card_header)
                targetRangeDescription = findViewById(R.id.target_range_card_description)
                targetRangeLowerRange = findViewById(R.id.lower_range)
                targetRangeUpperRange = findViewById(R.id.upper_range)
                targetRangeWkoDuration = findViewById(R.id.target_range_wko_length)
                targetRangeWkoDurationMidpoint = findViewById(R.id.target_range_wko_midpoint)
                populateTargetRange(model)
            }
        } else {
            hideView(itemView)
        }
    }

    private fun populateTargetRange(rangeChartModel: FormCoachingRangeChartCardModel) {
        // Stride length insights carry their own analysis data
        val analysisData: MetricAnalysis? = if (rangeChartModel.insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            rangeChartModel.insightData.strideLengthAnalysis
        } else {
            rangeChartModel.insightData.cadenceAnalysis
        }
        // A missing analysis hides the whole card with GONE, but showLoading(false) below still
        // runs on the views that were found.
        if (analysisData != null) {
            initTargetRangeGraph(rangeChartModel.insightDataType, analysisData)
        } else {
            itemView.visibility = View.GONE
        }
        showLoading(false)
    }

    private fun initTargetRangeGraph(insightDataType: FormCoachingHelper.DataType, analysis: MetricAnalysis?) {
        // The let guard repeats the null check. Each call in the chain is made on the value the
        // previous call returned, and a null analysis.value is passed to the header as 0f.
        analysis?.let {
            coachingModuleHelper.formCoachingTargetRangeGraphController.setInsightDataType(insightDataType)
                .initializeChart(targetRangeChart, analysis)
                .setTitle(targetRangeTitle)
                .setHeader(targetRangeHeader, analysis.value ?: 0f)
                .setDescription(targetRangeDescription)
                .setLowerRange(targetRangeLowerRange, analysis.lowerRange)
                .setUpperRange(targetRangeUpperRange, analysis.upperRange)
                .setWorkoutDuration(
                    targetRangeWkoDuration,
                    targetRangeWkoDurationMidpoint,
                    analysis.workoutDuration
                )
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // For example, showLoading(false) makes the spinner INVISIBLE and the chart VISIBLE. Using
        // INVISIBLE rather than GONE keeps the spinner's layout space.
        loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        targetRangeChart.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
}
