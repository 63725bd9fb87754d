/*
 * Binds a tabbed progress-graph card. Tab 0 shows stride-cadence progress and tab 1 shows
 * stride-length progress, both from the same model. onBind resolves the views. populateCard then
 * replaces the tab listener with one bound to the current model, draws the model's preferred
 * metric and selects that metric's tab. Later tab taps go through the listener to setGraphData.
 * That method either configures the progress-graph controller from the module helper or hides the
 * graph views when the chosen metric has no points.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingCombinedProgressGraphModel
import com.fennora.baselayer.component.tablayout.UATabLayout
import unnamed.FormCoachingViewHolder
import unnamed.MetricProgress

class FormCoachingCombinedProgressGraphViewHolder(
    parent: ViewGroup,
    coachingModuleHelper: FormCoachingModuleHelper
) : FormCoachingViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.gait_coaching_combined_progress_graph, parent, false),
    coachingModuleHelper
) {

    /**
     * The lateinit views are assigned only by a bind that passes the shouldShow check. Calling
     * populateCard or setGraphData before such a bind throws UninitializedPropertyAccessException.
     */
    private lateinit var progressGraphDescription: TextView
    private lateinit var progressGraphHeader: TextView
    private lateinit var progressGraphDataHeader: TextView
    private lateinit var progressGraphData: LinearLayout
    private lateinit var progressGraphProgressBar: ProgressBar
    private lateinit var progressGraphMin: TextView
    private lateinit var progressGraphMax: TextView
    private lateinit var progressGraphView: ListView
    private lateinit var tabLayout: UATabLayout
    /**
     * This field keeps the listener added on the last bind so the next bind can remove it. Without
     * it, a recycled holder would pile up listeners that still point at old models.
     */
    private var tabSelectedListener: MyTabSelectedListener? = null

    override fun onBind(modelObject: Any) {

        val model = modelObject as FormCoachingCombinedProgressGraphModel

        if (!model.shouldShow) {
            hideView(itemView)
            return
        }

        // Unlike the calculator card, this card looks up its views on every shown bind rather than
        // once at construction.
        tabLayout = itemView.findViewById(R.id.tab_layout) as UATabLayout
        progressGraphView = itemView.findViewById(R.id.progress_graph_list) as ListView
        progressGraphDescription = itemView.findViewById(R.id.progress_card_description) as TextView
        progressGraphHeader = itemView.findViewById(R.id.progress_card_header) as TextView
        progressGraphDataHeader = itemView.findViewById(R.id.progress_graph_data_header) as TextView
        progressGraphData = itemView.findViewById(R.id.progress_graph_chart_data) as LinearLayout
        progressGraphProgressBar = itemView.findViewById(R.id.progress_graph_spinner) as ProgressBar
        progressGraphMin = itemView.findViewById(R.id.progress_graph_min) as TextView
        progressGraphMax = itemView.findViewById(R.id.progress_graph_max) as TextView

        populateCard(model)
    }

    private fun populateCard(model: FormCoachingCombinedProgressGraphModel) {

        // The spinner is hidden on every populate; nothing here ever makes it visible.
        progressGraphProgressBar.visibility = View.GONE

        // The old listener is removed before the new one is added. The old one holds the previous
        // model, and a tab tap would otherwise draw that stale data.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = MyTabSelectedListener(model)
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // STRIDE_LENGTH opens tab 1, and every other data type falls back to cadence on tab 0. For
        // example, a model whose type is STRIDE_CADENCE draws cadenceProgress and selects tab 0.
        if (model.insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            setGraphData(
                FormCoachingHelper.DataType.STRIDE_LENGTH,
                model.insightData.strideLengthProgress
            )
            // The listener is already attached at this point, so a selection change made here also
            // reaches onTabSelected.
            tabLayout.selectTab(tabLayout.getTabAt(1), true)
        } else {
            setGraphData(
                FormCoachingHelper.DataType.STRIDE_CADENCE,
                model.insightData.cadenceProgress
            )
            tabLayout.selectTab(tabLayout.getTabAt(0), true)
        }
    }

    /**
     * Any non-empty points list turns the views on, even a list with one point. Visibility is set
     * both ways on every call because both tabs share the same views.
     */
    private fun setGraphData(dataType: FormCoachingHelper.DataType, data: MetricProgress) {
        // Null or empty data points hide the graph views but keep the tabs, so the user can
        // switch back to a metric with data.
        if (!(data.points == null || data.points!!.isEmpty())) {
            setGraphViewsVisibility(View.VISIBLE)
            coachingModuleHelper.formCoachingProgressGraphController
                .setInsightDataType(dataType)
                .setDescription(progressGraphDescription)
                .setHeader(progressGraphHeader)
                .setDataHeader(progressGraphDataHeader)
                .setGraphListData(progressGraphView, data)
                .setGraphMin(progressGraphMin)
                .setGraphMax(progressGraphMax)
        } else { // No data to display
            setGraphViewsVisibility(View.GONE)
        }
    }

    /**
     * The spinner and the tab layout are left out of this method, so the tabs stay visible even
     * while the graph is hidden.
     */
    private fun setGraphViewsVisibility(visibility: Int) {
        progressGraphDescription.visibility = visibility
        progressGraphHeader.visibility = visibility
        progressGraphDataHeader.visibility = visibility
        progressGraphData.visibility = visibility
        progressGraphMin.visibility = visibility
        progressGraphMax.visibility = visibility
        progressGraphView.visibility = visibility
    }

    /**
     * This is an inner class so it can call the outer holder's setGraphData on its views. It keeps
     * the model that was current when populateCard created it.
     */
    inner class MyTabSelectedListener(
        private val model: FormCoachingCombinedProgressGraphModel
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored.
            tab?.also {
                // Position 0 maps to cadence and any other position maps to length, the same
                // mapping populateCard uses.
                if (it.position == 0) {
                    setGraphData(FormCoachingHelper.DataType.STRIDE_CADENCE, model.insightData.cadenceProgress)
                } else {
                    setGraphData(FormCoachingHelper.DataType.STRIDE_LENGTH, model.insightData.strideLengthProgress)
                }
            }
        }

        /**
         * Unselecting or reselecting a tab does nothing, so tapping the current tab again does not
         * redraw it.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }
}
