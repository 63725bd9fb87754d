/*
 * Turns split graph data into an MPAndroidChart BarData and relays chart commands to a UI
 * interaction callback, leaving binding to subclasses since onBind here is empty. The interval
 * stored by setSplitInterval feeds the value formatter, so it must be set before getBarData for
 * labels to use it, and the callback must be set before any posted command runs.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.graphs.splits.SplitsGraphValueFormatter
import com.velvadex.android.ui.widget.FontStyle
import com.velvadex.android.ui.widget.TypefaceHelper
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import unnamed.BaseSplitGraphData
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder

/**
 * A common base view holder for splits graph view holders.
 */
abstract class WorkoutDetailsBaseSplitsViewHolder constructor(itemView: View,
                                                              moduleHelper: WorkoutDetailsModuleHelper) : WorkoutDetailsViewHolder(itemView, moduleHelper), UiInteractionAware {

    /**
     * Set through setUiInteractionCallback; reading it before then throws, which also applies
     * inside the runnables that postCommand queues.
     */
    lateinit var interactionCallback: UiInteractionCallback
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var splitInterval: SplitInterval? = null

    /**
     * Binds nothing by default.
     */
    override fun onBind(data: Any?) {
    }

    /**
     * Builds and returns the bardata for the split data and splits as well as settings of the graph
     */
    fun getBarData(splitsGraphData: BaseSplitGraphData, isRefreshedScreen: Boolean): BarData {
        // Each point is copied with its y set again from the source, so the chart gets new entry
        // objects rather than the ones held by splitsGraphData.
        val barEntries: List<BarEntry> = splitsGraphData.points.map {
            val y = it.y
            it.copy().apply { this.y = y }
        }
        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.setDrawIcons(false)
        // isRefreshedScreen picks between the current and the old color resources, here for the
        // bars and below for the value text.
        barDataSet.color = if (isRefreshedScreen)
            ContextCompat.getColor(itemView.context, splitsGraphData.fillColor)
        else
            ContextCompat.getColor(itemView.context, splitsGraphData.fillColorOld)

        val dataSets: ArrayList<IBarDataSet?> = arrayListOf(barDataSet)
        val data = BarData(dataSets)
        if (isRefreshedScreen)
            data.setValueTextColor(ContextCompat.getColor(itemView.context, splitsGraphData.graphTextColor))
        else
            data.setValueTextColor(ContextCompat.getColor(itemView.context, splitsGraphData.graphTextColorOld))
        data.setValueTypeface(TypefaceHelper.getTypefaceByStyle(itemView.context, FontStyle.S7))
        // Bar width is measured in x-axis units, so 0.99 leaves only a thin gap between bars when
        // splits sit one x unit apart.
        data.setBarWidth(0.99f)
        data.setHighlightEnabled(false)
        data.setValueFormatter(SplitsGraphValueFormatter(splitsGraphData, splitInterval))

        return data
    }

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        interactionCallback = callback
    }

    /**
     * Post command to the interaction callback.
     */
    fun postCommand(id: Int, command: String, params: Any?) {
        // Posting to the main looper defers the callback until after the current call returns and
        // runs it on the main thread wherever postCommand is called from.
        handler.post { interactionCallback.onInteraction(id, command, params) }
    }

    /**
     * Set the custom Gesture listerner for splits graph
     */
    fun setOnGestureListener(chartBase: BarLineChartBase<*>) {
        moduleHelper.splitsGraphHelper.setOnChartGestureListener(chartBase)
    }

    fun setSplitInterval(splitInterval: SplitInterval?) {
        this.splitInterval = splitInterval
    }
}
