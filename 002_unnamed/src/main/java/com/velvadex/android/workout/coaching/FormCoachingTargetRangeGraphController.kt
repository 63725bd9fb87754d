/*
 * Builds the target range graph: a display-only combined chart with one candle per range, spanning
 * its lower to upper value, and a smoothed line through the range averages drawn on top. It also
 * fills the text views for the title, header, range bounds, description and duration. Every setter
 * returns the controller so that calls can be chained. The insightDataType set through
 * setInsightDataType chooses stride-length or cadence formatting in the chart data, the range
 * labels and the description, so it must be set before initializeChart and those setters. If it is
 * never set, cadence formatting is used.
 */
package com.velvadex.android.workout.coaching

import android.content.Context
import android.graphics.Paint
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PercentFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.graph.FormCoachingCandleDataSet
import com.velvadex.android.workout.coaching.graph.FormCoachingCandleEntry
import com.velvadex.android.workout.coaching.graph.FormCoachingCombinedChart
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ArrayList
import javax.inject.Inject
import unnamed.MetricAnalysis
import androidx.core.content.ContextCompat

/**
 * Controller class that sets all the fields related to the target range graph view
 */
class FormCoachingTargetRangeGraphController
@Inject constructor() {

    @ApplicationContext
    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var cadenceFormat: CadenceFormat

    @Inject
    internal lateinit var durationFormat: DurationFormat

    @Inject
    internal lateinit var strideLengthFormat: StrideLengthFormat

    @Inject
    internal lateinit var percentFormat: PercentFormat

    // Null until setInsightDataType is called; any value other than STRIDE_LENGTH, including null,
    // takes the cadence branch.
    private var insightDataType: FormCoachingHelper.DataType? = null

    // Styling runs first, then data built from analysisData is attached and the chart is redrawn.
    internal fun initializeChart(chart: FormCoachingCombinedChart, analysisData: MetricAnalysis): FormCoachingTargetRangeGraphController {
        stylizeAndCreateChart(chart)

        chart.setViewPortOffsets(CHART_PADDING, CHART_PADDING, CHART_PADDING, CHART_PADDING)

        // Candles are drawn first so that the average line is painted over them.
        chart.drawOrder = arrayOf(CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE)

        val combinedChartData = generateCombinedChartData(analysisData)

        val data = CombinedData()
        // Both parts are null when analysisData.ranges is empty, because the stylize helpers
        // return null for an empty entry list.
        data.setData(combinedChartData.candleData)
        data.setData(combinedChartData.lineData)
        chart.data = data
        chart.invalidate()

        return this
    }

    // Hides the description, legend, grid lines, axis lines and axis labels, and turns off touch,
    // so the chart only displays data.
    private fun stylizeAndCreateChart(chart: CombinedChart) {

        // get the axes
        val xAxis = chart.xAxis
        val leftAxis = chart.axisLeft
        val rightAxis = chart.axisRight

        // remove description
        chart.description = null

        // make chart not clickable
        chart.setTouchEnabled(false)

        // remove the grid lines
        leftAxis.setDrawGridLines(false)
        xAxis.setDrawGridLines(false)
        rightAxis.setDrawGridLines(false)
        leftAxis.setDrawGridLines(false)

        // remove the axis lines
        leftAxis.setDrawAxisLine(false)
        rightAxis.setDrawAxisLine(false)

        // remove the axis labels
        rightAxis.setDrawLabels(false)
        leftAxis.setDrawLabels(false)
        xAxis.setDrawLabels(false)

        // legend
        chart.legend.isEnabled = false

        // axis positions
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // text color
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.gait_coaching_grey))
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.gait_coaching_grey))
    }

    // Range i becomes one candle and one line point at x = i. Each range is read as lower, upper
    // and average at indices 0, 1 and 2, so every element of ranges needs at least three values.
    private fun generateCombinedChartData(analysisData: MetricAnalysis): CombinedChartData {

        val candleEntries = ArrayList<FormCoachingCandleEntry>()
        val lineEntries = ArrayList<Entry>()

        val ranges = analysisData.ranges
        val percents = analysisData.percents

        val chartDataSetSize = ranges.size

        for (i in 0 until chartDataSetSize) {
            val rangeLowerValue: Float
            val rangeUpperValue: Float
            val rangeAverageValue: Float
            val range = ranges[i]

            // percents may be null or shorter than ranges. Missing entries get -1, which
            // FormCoachingTargetRangeUtil treats as no percentage: with 3 ranges and percents
            // [0.8], the percentages are 0.8, -1 and -1.
            val rangePercentage = if (percents != null && percents.size > i) {
                percents[i]
            } else {
                -1.0f // no percentage for this range
            }

            // All three values go through the same formatter for the current data type, so the
            // candles and the line share one scale.
            if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
                rangeLowerValue = strideLengthFormat.formatForGraph(range[0])
                rangeUpperValue = strideLengthFormat.formatForGraph(range[1])
                rangeAverageValue = strideLengthFormat.formatForGraph(range[2])
            } else {
                rangeLowerValue = cadenceFormat.formatRunForGraph(range[0].toFloat())
                rangeUpperValue = cadenceFormat.formatRunForGraph(range[1].toFloat())
                rangeAverageValue = cadenceFormat.formatRunForGraph(range[2].toFloat())
            }

            // The candle body runs from lower to upper and also carries the average and the
            // percentage, so with range [160, 170, 165] at i = 2 it sits at x = 2.
            candleEntries.add(
                FormCoachingCandleEntry(
                    i.toFloat(),
                    rangeLowerValue, // lower range value
                    rangeUpperValue, // upper range value
                    rangeAverageValue, // average value
                    rangePercentage
                )
            )

            // The line repeats each candle's average at the same x, so the curve passes through
            // every candle.
            lineEntries.add(
                Entry(i.toFloat(), rangeAverageValue) // average value
            )
        }

        val data = CombinedChartData()
        data.lineData = stylizeAndCreateLineData(lineEntries)
        data.candleData = stylizeAndCreateCandleData(candleEntries)

        return data
    }

    // Returns null when there are no entries; otherwise it builds a cubic Bezier line of width 3
    // with no point circles and no value labels.
    private fun stylizeAndCreateLineData(lineEntries: List<Entry>): LineData? {
        if (lineEntries.isEmpty()) return null

        val lineDataSet = LineDataSet(lineEntries, ENTRIES_LABEL)
        lineDataSet.setDrawCircles(false)
        lineDataSet.lineWidth = 3f
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.color = ContextCompat.getColor(context, R.color.gait_coaching_actual)
        lineDataSet.setDrawValues(false)

        return LineData(lineDataSet)
    }

    private fun stylizeAndCreateCandleData(candleEntries: List<FormCoachingCandleEntry>): CandleData? {
        // The data set is built before the empty check, but it is only used when there are
        // entries.
        val chartDataSet = FormCoachingCandleDataSet(candleEntries, ENTRIES_LABEL)

        if (candleEntries == null || candleEntries.isEmpty()) {
            return null
        }

        chartDataSet.shadowWidth = 0.7f

        // Out-of-range, in-range and mixed candles each get their own color, and both paint styles
        // are FILL so that every candle body is solid.
        chartDataSet.outOfRangeColor = ContextCompat.getColor(context, R.color.gait_coaching_out_of_range)
        chartDataSet.decreasingPaintStyle = Paint.Style.FILL

        chartDataSet.inRangeColor = ContextCompat.getColor(context, R.color.gait_coaching_in_range)
        chartDataSet.increasingPaintStyle = Paint.Style.FILL

        chartDataSet.mixedRangeColor = ContextCompat.getColor(context, R.color.gait_coaching_mixed_range)
        // A bar space of zero leaves no gap between neighbouring candles.
        chartDataSet.barSpace = 0f

        val data = CandleData(chartDataSet)
        data.setDrawValues(false)

        return data
    }

    internal fun setTitle(title: TextView): FormCoachingTargetRangeGraphController {
        title.text = context.getString(R.string.target_range_graph_header)
        return this
    }

    internal fun setHeader(header: TextView, percentInRange: Float): FormCoachingTargetRangeGraphController {
        // percentInRange is formatted without decimals and inserted into the percent_in_range
        // string.
        header.text = context.getString(R.string.percent_in_range, percentFormat.formatPercentNoDecimal(percentInRange))
        return this
    }

    // maximum is shown with the formatter for the current data type, just as setLowerRange shows
    // minimum.
    internal fun setUpperRange(upperRangeTextView: TextView, maximum: Float): FormCoachingTargetRangeGraphController {

        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            upperRangeTextView.text = strideLengthFormat.format(maximum.toDouble(), false, true).toString()
        } else {
            upperRangeTextView.text = cadenceFormat.formatRun(maximum, false).toString()
        }

        return this
    }

    internal fun setLowerRange(lowerRangeTextView: TextView, minimum: Float): FormCoachingTargetRangeGraphController {

        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            lowerRangeTextView.text = strideLengthFormat.format(minimum.toDouble(), false, true).toString()
        } else {
            lowerRangeTextView.text = cadenceFormat.formatRun(minimum, false).toString()
        }

        return this
    }

    internal fun setDescription(description: TextView): FormCoachingTargetRangeGraphController {
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            description.text = context.getString(R.string.stride_length_range_description)
        } else {
            description.text = context.getString(R.string.cadence_range_description)
        }

        return this
    }

    internal fun setWorkoutDuration(
        workoutDurationTextView: TextView,
        workoutDurationMidpointTextView: TextView,
        workoutDuration: Int
    ): FormCoachingTargetRangeGraphController {

        workoutDurationTextView.text = durationFormat.formatShort(workoutDuration)
        // The midpoint uses integer division, so an odd duration rounds down: 125 gives 62.
        workoutDurationMidpointTextView.text = durationFormat.formatShort(workoutDuration / 2)

        return this
    }

    internal fun setInsightDataType(insightDataType: FormCoachingHelper.DataType): FormCoachingTargetRangeGraphController {
        this.insightDataType = insightDataType
        return this
    }

    // Carries the two chart parts from generateCombinedChartData to initializeChart; either part
    // may be null.
    inner class CombinedChartData {
        internal var lineData: LineData? = null
        internal var candleData: CandleData? = null
    }

    companion object {

        /**
         * Zero offsets remove the padding around the plot area.
         */
        private const val CHART_PADDING = 0.0f

        /**
         * Data sets get an empty label, and the legend is hidden anyway.
         */
        private const val ENTRIES_LABEL = ""
    }
}
