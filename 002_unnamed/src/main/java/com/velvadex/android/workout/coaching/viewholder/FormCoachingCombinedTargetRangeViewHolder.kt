/*
 * Binds a tabbed target-range chart card. It shows the stride-cadence analysis on tab 0 or the
 * stride-length analysis on tab 1. onBind resolves the views for each shown model. populateCard
 * replaces the tab listener, draws the model's preferred metric and selects its tab. Every draw,
 * whether from the first populate or from a tab tap, goes through setGraphData. That method passes
 * the chosen analysis to the target-range graph controller from the module helper. Unlike the
 * progress card, this card has no empty-data branch.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.graph.FormCoachingCombinedChart
import com.velvadex.android.workout.coaching.model.FormCoachingCombinedRangeChartModel
import com.fennora.baselayer.component.tablayout.UATabLayout
import unnamed.FormCoachingViewHolder
import unnamed.MetricAnalysis

class FormCoachingCombinedTargetRangeViewHolder(
    parent: ViewGroup,
    coachingModuleHelper: FormCoachingModuleHelper
) : FormCoachingViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.gait_coaching_combined_range_graph, parent, false),
    coachingModuleHelper
) {

    /**
     * These lateinit views are set only once a bind gets past the shouldShow check. Any earlier
     * use throws.
     */
    private lateinit var targetRangeChart: FormCoachingCombinedChart
    private lateinit var targetRangeHeader: TextView
    private lateinit var targetRangeDescription: TextView
    private lateinit var targetRangeLowerRange: TextView
    private lateinit var targetRangeUpperRange: TextView
    private lateinit var targetRangeWkoDuration: TextView
    private lateinit var targetRangeWkoDurationMidpoint: TextView
    private lateinit var loadingSpinner: ProgressBar
    private lateinit var tabLayout: UATabLayout
    /**
     * This field holds the listener from the last bind so a rebind can detach it. Otherwise
     * several listeners, each holding a different model, would all respond to one tap.
     */
    private var tabSelectedListener: MyTabSelectedListener? = null

    override fun onBind(modelObject: Any) {

        val model = modelObject as FormCoachingCombinedRangeChartModel
        if (!model.shouldShow) {
            hideView(itemView)
            return
        }

        tabLayout = itemView.findViewById(R.id.tab_layout) as UATabLayout
        loadingSpinner = itemView.findViewById(R.id.target_range_progress_spinner) as ProgressBar
        targetRangeChart = itemView.findViewById(R.id.target_range_chart) as FormCoachingCombinedChart
        targetRangeHeader = itemView.findViewById(R.id.target_range_card_header) as TextView
        targetRangeDescription = itemView.findViewById(R.id.target_range_card_description) as TextView
        targetRangeLowerRange = itemView.findViewById(R.id.lower_range) as TextView
        targetRangeUpperRange = itemView.findViewById(R.id.upper_range) as TextView
        targetRangeWkoDuration = itemView.findViewById(R.id.target_range_wko_length) as TextView
        targetRangeWkoDurationMidpoint = itemView.findViewById(R.id.target_range_wko_midpoint) as TextView

        populateCard(model)
    }

    private fun populateCard(model: FormCoachingCombinedRangeChartModel) {

        // The loading spinner is hidden on every populate; this holder never shows it.
        loadingSpinner.visibility = View.GONE

        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        // The new listener is registered before the tab is selected below, so a selection change
        // there also goes through onTabSelected.
        tabSelectedListener = MyTabSelectedListener(model).also { tabLayout.addOnTabSelectedListener(it) }
        // STRIDE_LENGTH selects tab 1, and any other data type falls back to cadence on tab 0.
        if (model.insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            setGraphData(FormCoachingHelper.DataType.STRIDE_LENGTH, model.insightData.strideLengthAnalysis)
            tabLayout.selectTab(tabLayout.getTabAt(1), true)
        } else {
            setGraphData(FormCoachingHelper.DataType.STRIDE_CADENCE, model.insightData.cadenceAnalysis)
            tabLayout.selectTab(tabLayout.getTabAt(0), true)
        }
    }

    /**
     * Every call reconfigures the same chart and text views with the chosen analysis. A null value
     * reaches the header as 0f. The lower range, upper range and workout duration are passed
     * through unchanged.
     */
    private fun setGraphData(dataType: FormCoachingHelper.DataType, data: MetricAnalysis) {
        coachingModuleHelper.formCoachingTargetRangeGraphController
            .setInsightDataType(dataType)
            .initializeChart(targetRangeChart, data)
            .setHeader(targetRangeHeader, data.value ?: 0f)
            .setDescription(targetRangeDescription)
            .setLowerRange(targetRangeLowerRange, data.lowerRange)
            .setUpperRange(targetRangeUpperRange, data.upperRange)
            .setWorkoutDuration(targetRangeWkoDuration, targetRangeWkoDurationMidpoint, data.workoutDuration)
    }

    inner class MyTabSelectedListener(
        private val model: FormCoachingCombinedRangeChartModel
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored. Any position other than 0 is treated as length.
            tab?.also {
                if (it.position == 0) { // Cadence
                    setGraphData(FormCoachingHelper.DataType.STRIDE_CADENCE, model.insightData.cadenceAnalysis)
                } else { // Length
                    setGraphData(FormCoachingHelper.DataType.STRIDE_LENGTH, model.insightData.strideLengthAnalysis)
                }
            }
        }

        /**
         * Unselect and reselect events do nothing, so tapping the active tab again leaves the
         * chart as it is.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
