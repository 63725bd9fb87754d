/*
 * Feeds a RecyclerView of workout analysis cards, one per LineGraphDisplay in the list given to
 * init, and draws each card as an MPAndroidChart line chart, a two-series chart with left and
 * right axes, or a heart rate zone bar chart. init must run before the list is bound, and the list
 * it receives is shared: when a card's data comes back null, removeConfig deletes that entry in
 * place and notifies the RecyclerView. Binding either fills a premium upsell overlay from sample
 * data the helper builds at once, or asks LineGraphHelper for data, which arrives in
 * MyGraphParseListener. The listener passes the data to renderGraph only if the holder's tag still
 * holds the same config. Each chart is built in a fixed order: constructDataSet sets the custom y
 * bounds, the axis formatters copy those bounds, and setRenderers then reads the final label
 * count.
 */
package com.velvadex.android.workout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.util.ColorUtil.Companion.getColorFromAttribute
import com.velvadex.android.graphs.line.CustomLineDataSet
import com.velvadex.android.graphs.line.CustomXAxisRenderer
import com.velvadex.android.graphs.line.CustomYAxisRenderer
import com.velvadex.android.graphs.line.LineDataSetFormat
import com.velvadex.android.graphs.line.LineGraphData
import com.velvadex.android.graphs.line.LineGraphDisplay
import com.velvadex.android.graphs.line.LineGraphHelper
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.FontStyle
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.ui.widget.TypefaceHelper
import com.ua.zenvenix.heartrate.HeartRateZone

import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs

import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import unnamed.GraphParseListener

/**
 * Displays a particular analysis graph
 */
class WorkoutAnalysisAdapter @Inject constructor() : RecyclerView.Adapter<WorkoutAnalysisAdapter.AnalysisViewHolder>() {

    /**
     * Used for every resource lookup and chart view; the upgrade click casts it to HostActivity,
     * so a tap throws ClassCastException if this Context is any other kind.
     */
    @Inject
    lateinit var context: Context
    /**
     * Read only by MyPremiumButtonListener to record the upsell tap.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Checked on every bind to choose between the upsell overlay and a real data request.
     */
    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Backing list of cards, kept by reference from init and mutated by removeAt; null counts as
     * zero items.
     */
    private var mConfigurations: MutableList<LineGraphDisplay>? = null
    /**
     * Passed to the helper both for the zone summary view and for the bar entries of the zone
     * chart.
     */
    private var mHeartRateZones: List<HeartRateZone>? = null
    private var mFragment: WorkoutAnalysisFragment? = null
    /**
     * Supplies async data, stat views, zone views, x-axis labels and the walking filter; every
     * call is made through ?., so a null helper means no request, no stats and empty axis labels.
     */
    private var mGraphHelper: LineGraphHelper? = null

    companion object

    /**
     * Holds the views of an analysis card.
     */
    class AnalysisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The setters are private, so only the init block picks which view each property holds;
         * callers change contents and visibility only.
         */
        var chartContainer: FrameLayout
            private set
        var progressBar: ProgressBar
            private set
        var statsContainer: FrameLayout
            private set
        var hrZonesContainer: FrameLayout
            private set
        var primaryGraphTitle: TextView
            private set
        var secondaryGraphTitle: TextView
            private set

        var mvpContainer: View
            private set
        var mvpTitle: TextView
            private set
        var mvpDescription: TextView
            private set
        var upgradeButton: Button
            private set

        /**
         * Looks each view up once per holder; the three mvp views are searched inside
         * mvpContainer, so the card layout has to nest them there.
         */
        init {
            chartContainer = itemView.findViewById(R.id.chart_container)
            progressBar = itemView.findViewById(R.id.loading_spinner)
            statsContainer = itemView.findViewById(R.id.stats_container)
            hrZonesContainer = itemView.findViewById(R.id.heart_rate_zones_container)
            primaryGraphTitle = itemView.findViewById(R.id.primary_data_title)
            secondaryGraphTitle = itemView.findViewById(R.id.secondary_data_title)

            mvpContainer = itemView.findViewById(R.id.mvp_container)
            mvpTitle = mvpContainer.findViewById(R.id.mvp_title)
            mvpDescription = mvpContainer.findViewById(R.id.mvp_description)
            upgradeButton = mvpContainer.findViewById(R.id.mvp_button)
        }
    }

    /**
     * Does not notify the RecyclerView itself. getItemAtPosition asserts the list is non-null, so
     * binding before this call throws.
     */
    fun init(
        configurations: MutableList<LineGraphDisplay>?,
        heartRateZones: List<HeartRateZone>?,
        fragment: WorkoutAnalysisFragment?,
        graphHelper: LineGraphHelper?
    ) {
        mConfigurations = configurations
        mHeartRateZones = heartRateZones
        mFragment = fragment
        mGraphHelper = graphHelper
    }

    /**
     * The number of graphs to be shown.
     */
    override fun getItemCount(): Int {
        // A null list reports zero cards instead of failing, so the adapter can be attached before
        // init has run.
        return if (null != mConfigurations) {
            mConfigurations!!.size
        } else {
            0
        }
    }

    /**
     * Generates and loads a view from XML for the view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalysisViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only for layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_analysis_card, parent, false)
        return AnalysisViewHolder(view)
    }

    /**
     * Load information and properly display the graph.
     * Graphs without data are removed from the list.
     */
    override fun onBindViewHolder(holder: AnalysisViewHolder, position: Int) {
        // The tag is compared by identity in MyGraphParseListener, so a result for a config this
        // holder no longer shows is neither drawn nor allowed to hide the spinner.
        var config = getItemAtPosition(position)
        holder.itemView.tag = config
        // Premium graphs for users without the feature get a synchronous overlay, and no data
        // request is made for them.
        if (config.requiresPremium() && !premiumManager.isPremiumFeatureEnabled) {
            renderMvpOverlay(holder, config)
        } else {
            holder.progressBar.visibility = View.VISIBLE
            // The data arrives asynchronously in the listener, which holds on to this holder. The
            // holder's tag marks the config it shows, so a late result for an earlier config is
            // not drawn.
            mGraphHelper?.requestGraphData(config, MyGraphParseListener(holder, config))
        }
    }

    /**
     * Clear out the children views and hide the premium overlay.
     */
    override fun onViewRecycled(holder: AnalysisViewHolder) {
        super.onViewRecycled(holder)
        // Every render adds charts, stats and zone views with addView, so without this a reused
        // holder would stack the new views on top of the old ones.
        holder.chartContainer.removeAllViews()
        holder.statsContainer.removeAllViews()
        holder.hrZonesContainer.removeAllViews()
        // Clearing the tag makes any pending listener for the old config see itself as stale.
        holder.itemView.tag = null
        holder.primaryGraphTitle.text = ""
        holder.secondaryGraphTitle.text = ""
        holder.mvpContainer.visibility = View.GONE
    }

    /**
     * Throws if init supplied no list (the !! assertion) or if position is outside the list.
     */
    fun getItemAtPosition(position: Int): LineGraphDisplay {
        return mConfigurations!![position]
    }

    /**
     * Two entries give a combined chart and one entry gives a single chart or, for type 3, the
     * zone bar chart. Any other size draws nothing, and an empty list only hides the spinner.
     */
    private fun renderGraph(lineGraphData: List<LineGraphData>, holder: AnalysisViewHolder) {
        if (lineGraphData.isEmpty()) {
            holder.progressBar.visibility = View.GONE
            return
        }

        // Turned on again here; MyGraphParseListener hides it right after this returns, as long as
        // the config is still current.
        holder.progressBar.visibility = View.VISIBLE

        val lineChart: LineChart
        // Built from the first entry in every case; in the type 3 path it is created but never
        // added.
        val statsView: View? = mGraphHelper?.getWorkoutGraphStatView(
            lineGraphData[0],
            true
        )

        // Entry 0 goes on the left axis and entry 1 on the right, so the titles below follow the
        // same order.
        if (lineGraphData.size == 2) {
            holder.statsContainer.addView(statsView)
            lineChart = constructCombinedLineChart(lineGraphData)
            lineChart.animateX(1000, Easing.EasingOption.EaseInOutQuart)
            // Routed through addLineChartToContainer so a type 10 left series is wrapped in the
            // fsa layout; the single-chart path adds the chart directly.
            addLineChartToContainer(lineChart, lineGraphData[0], holder)
            holder.primaryGraphTitle.visibility = View.VISIBLE
            holder.primaryGraphTitle.setText(lineGraphData[0].graphTitle)
            holder.secondaryGraphTitle.visibility = View.VISIBLE
            holder.secondaryGraphTitle.setText(lineGraphData[1].graphTitle)
            // Zones belong only to the type 3 single chart, so they are hidden for combined charts
            // in case a recycled holder left them visible.
            holder.hrZonesContainer.visibility = View.GONE
            holder.statsContainer.visibility = View.VISIBLE
        } else if (lineGraphData.size == 1) {
            val graphData = lineGraphData[0]
            holder.primaryGraphTitle.visibility = View.VISIBLE

            // Type 3 is shown as a heart rate zones bar chart
            if (graphData.type == 3) {
                // renderHrZone sets its own fixed title rather than graphTitle, which is why the
                // title is set only in the else branch.
                renderHrZone(
                    holder,
                    graphData,
                    mHeartRateZones
                )
            } else {
                holder.hrZonesContainer.visibility = View.GONE
                holder.statsContainer.addView(statsView)
                lineChart = constructLineChart(graphData)
                lineChart.animateX(1000, Easing.EasingOption.EaseInOutQuart)
                holder.chartContainer.addView(lineChart)
                holder.statsContainer.visibility = View.VISIBLE
                holder.primaryGraphTitle.setText(graphData.graphTitle)
            }
            // A single graph has no right-axis series, so the second title is hidden.
            holder.secondaryGraphTitle.visibility = View.GONE
        }
    }

    /**
     * Draws only when the helper returns a zone view; otherwise the card keeps empty containers
     * and the listener still hides the spinner.
     */
    private fun renderHrZone(
        viewHolder: AnalysisViewHolder,
        graphData: LineGraphData, heartRateZones: List<HeartRateZone>?
    ) {
        // A null helper also yields null here, so the card stays blank.
        val heartRateZonesView = mGraphHelper?.generateHeartRateZonesView(heartRateZones, true)

        if (heartRateZonesView != null) {
            viewHolder.progressBar.visibility = View.GONE
            viewHolder.statsContainer.visibility = View.GONE
            viewHolder.hrZonesContainer.visibility = View.VISIBLE
            viewHolder.hrZonesContainer.addView(heartRateZonesView)
            // The bar entries come from the same graphData and zone list that produced the summary
            // view, so the two agree.
            val barChart = constructBarChartData(graphData, heartRateZones)
            barChart.animateY(1000, Easing.EasingOption.EaseInOutQuart)
            viewHolder.chartContainer.addView(barChart)
            viewHolder.primaryGraphTitle.setText(R.string.heartRateZoneGraphTitle)
        }
    }

    /**
     * Sample data comes from the helper at once, with no async request. An empty or null result
     * returns before any view is touched, so the overlay keeps whatever visibility it had.
     */
    private fun renderMvpOverlay(holder: AnalysisViewHolder, config: LineGraphDisplay) {
        val graphData: List<LineGraphData> = mGraphHelper?.generateLineGraphDataForMvp(config) ?: emptyList()

        if (graphData.isEmpty()) {
            return
        }

        // Only the first entry drives artwork, copy, stats and the analytics type; the list size
        // is used only to tell the two heart rate variants apart.
        val firstGraphData = graphData[0]

        val statsView = mGraphHelper?.getMvpStatView(firstGraphData, true)
        var hideStats = false

        holder.primaryGraphTitle.visibility = View.GONE
        // For types 2 and 3, more than one entry picks the combined heart rate upsell and exactly
        // one picks the zones upsell. Types 5 and 4 each have their own artwork, and every other
        // type leaves the previous text and background in place.
        when (firstGraphData.type) {
            2, 3 -> {
                if (graphData.size > 1) {
                    holder.mvpContainer.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.hr_mvp_upsell_bg
                    )
                    holder.mvpTitle.text = context.getText(R.string.mvpHeartRateUpSaleTitle)
                    holder.mvpDescription.text = context.getText(R.string.mvpHeartRateUpSaleDescription)
                } else if (graphData.size == 1) {
                    holder.mvpContainer.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.hrzones_mvp_upsell_bg
                    )
                    holder.mvpTitle.text = context.getText(R.string.mvpHeartRateZonesUpSaleTitle)
                    holder.mvpDescription.text =
                        context.getText(R.string.mvpHeartRateZonesUpSaleDescription)
                    // The zones upsell has no header stats; hideStats carries that choice down to
                    // the stats block below.
                    hideStats = true
                }
            }
            5 -> {
                holder.mvpTitle.text = context.getText(R.string.mvpPowerUpSaleTitle)
                holder.mvpDescription.text = context.getText(R.string.mvpPowerUpSaleDescription)
                holder.mvpContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.power_mvp_upsell_bg
                )
            }
            4 -> {
                holder.mvpTitle.setText(R.string.mvpBikeCadenceUpSaleTitle)
                holder.mvpDescription.setText(R.string.mvpCadenceUpSaleDescription)
                holder.mvpContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.cadence_tout_bg
                )

                MmfLogger.error("Premium overlay for unknown case. This should not happen: $firstGraphData")
            }
            else -> MmfLogger.error("Premium overlay for unknown case. This should not happen: $firstGraphData")
        }

        // Combined sample data would otherwise show a second title over the overlay.
        if (graphData.size > 1) {
            // Graphs in a combined render
            holder.secondaryGraphTitle.visibility = View.GONE
        }

        // Show header stats if we have a view and we're not showing HR zones
        if (statsView != null && !hideStats) {
            // Visibility is not set here, so the container keeps its layout or earlier visibility.
            holder.statsContainer.addView(statsView)
        } else {
            holder.statsContainer.visibility = View.GONE
        }

        // Shown last, after the texts, background and stats are in place; onViewRecycled hides it
        // again.
        holder.mvpContainer.visibility = View.VISIBLE
        holder.progressBar.visibility = View.GONE
        // The listener is replaced on each overlay bind, so a reused button always reports the
        // type it currently shows.
        holder.upgradeButton.setOnClickListener(MyPremiumButtonListener(firstGraphData.type))
    }

    private fun addLineChartToContainer(
        lineChart: LineChart,
        lineGraphData: LineGraphData,
        holder: AnalysisViewHolder
    ) {
        // By default the chart itself is added; only type 10 replaces it with a wrapper.
        var lineChartLat: View = lineChart

        // Type 10 charts are wrapped in the fsa layout and placed in its fsa_chart frame
        if (lineGraphData.type == 10) {
            // Inflated against chartContainer with attachToRoot false so it gets the container's
            // layout params; the chart goes into fsa_chart and the wrapper into chartContainer.
            lineChartLat = LayoutInflater.from(context).inflate(R.layout.workout_graph_fsa, holder.chartContainer, false)
            val frameLayout = lineChartLat.findViewById<FrameLayout>(R.id.fsa_chart)
            frameLayout.addView(lineChart)
        }

        holder.chartContainer.addView(lineChartLat)
    }

    /**
     * Remove a particular graph from the list.
     */
    private fun removeAt(position: Int) {
        if (mConfigurations == null) {
            return
        }

        // Positions outside the list are ignored silently.
        if (position in 0..(mConfigurations!!.size - 1)) {
            mConfigurations!!.removeAt(position)
            // The removal is announced first, then the items from position on are announced as
            // changed. For example, removing index 1 of four leaves three and calls
            // notifyItemRangeChanged(1, 3).
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, mConfigurations!!.size)
        }
    }

    private fun removeConfig(config: LineGraphDisplay) {
        // indexOf uses equals, so the first equal config is removed. A null list or a missing
        // config gives -1, so nothing happens.
        val removePos: Int? = mConfigurations?.indexOf(config) ?: -1

        if (removePos != -1) {
            removeAt(removePos!!)
        }
    }

    /**
     * Builds the two-series chart: entry 1 becomes the right-axis series in the tertiary colour
     * with grey gradient fill, entry 0 the left-axis series in its line colour with no fill, plus
     * a marker for the left series' maximum.
     */
    private fun constructCombinedLineChart(lineGraphData: List<LineGraphData>): LineChart {
        val leftGraphData = lineGraphData[0]
        val rightGraphData = lineGraphData[1]

        val rightDataSet = constructDataSet(
            rightGraphData,
            R.drawable.wo_analysis_gradient_fill_grey
        )
        rightDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        rightDataSet.color = getColorFromAttribute(context, R.attr.baselayer_foreground_tertiary)

        // A gradient resource of 0 tells constructDataSet to skip the fill, so the left line is
        // drawn unfilled over the grey right-hand area.
        val leftDataSet = constructDataSet(leftGraphData, 0)

        leftDataSet.axisDependency = YAxis.AxisDependency.LEFT
        leftDataSet.color = leftGraphData.lineColorNew

        // Type 10 splits the left series into solid and dashed segments through the helper,
        // bounded by the right series' xMax; if the helper is null the list stays empty and only
        // the right series and the marker are drawn.
        var leftGraphDataSet: MutableList<CustomLineDataSet> = ArrayList()
        if (leftGraphData.type == 10) {
            // The solid segments take the graph's line colour; the dashed ones keep the brand
            // colour.
            val solidFormat = getSolidDataSetFormat()
            solidFormat.color = leftGraphData.lineColorNew
            leftGraphDataSet = mGraphHelper?.applyWalkingFilter(
                leftDataSet,
                rightDataSet.xMax, solidFormat, getDashedDataSetFormat()
            ) ?: ArrayList()
        } else {
            leftGraphDataSet.add(leftDataSet)
        }

        val maxYBubbleDataSet = createMaxBubble(leftGraphData)

        // The right series is added first, so it is drawn first and sits under the left series and
        // the maximum marker.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(rightDataSet)
        dataSets.addAll(leftGraphDataSet)
        dataSets.add(maxYBubbleDataSet)

        val lineChart = formatChart(dataSets)

        formatXAxis(lineChart)

        // Both axes take their bounds from the custom min and max that adjustAxisMinMax set on
        // each data set.
        val rightYAxis = formatRightYAxis(lineChart, rightGraphData, rightDataSet)
        val leftYAxis = formatLeftYAxis(lineChart, leftGraphData, leftDataSet)

        // We need the same number of labels for the left and right axis, or the
        // grid lines get funky.
        val max: Int
        max = Math.max(leftYAxis.mEntryCount, rightYAxis.mEntryCount)
        // Type 10 forces six labels; otherwise the larger entry count of the two axes is used. For
        // example, counts of 5 and 4 give 5 labels on both axes.
        val numLabels = if (leftGraphData.type == 10)
            6
        else
            Math.max(
                max, 0
            )

        // With six forced labels these bounds give evenly spaced labels at -21, -11, -1, 9, 19 and
        // 29, whatever the data set's own range.
        if (leftGraphData.type == 10) {
            leftYAxis.axisMinimum = -21f
            leftYAxis.axisMaximum = 29f
        }

        // true forces evenly spaced labels from the axis minimum to the maximum, so both sides
        // line up on the same heights.
        leftYAxis.setLabelCount(numLabels, true)
        rightYAxis.setLabelCount(numLabels, true)

        // The same count is handed to the custom y renderers so they space labels the way the axes
        // were just set.
        setRenderers(lineChart, numLabels)

        return lineChart
    }

    /**
     * Turns a colour resource id into a colour value; createMaxBubble needs this because
     * fillColorNew is a resource id.
     */
    private fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Base style for every line series: width 1.5, brand primary colour from the Ua theme, and no
     * circles, values, fill or label. Callers start from it and override fields.
     */
    private fun getSolidDataSetFormat(): LineDataSetFormat {
        val format = LineDataSetFormat()
        format.lineWidth = 1.5f
        format.color = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_brand_primary
        )
        format.setDrawCircles(false)
        format.label = ""
        format.setDrawValues(false)
        format.setDrawFilled(false)
        return format
    }

    /**
     * Starts from the solid format, so width and the disabled extras carry over; the dash is 5 on,
     * 10 off, starting at phase 0.
     */
    private fun getDashedDataSetFormat(): LineDataSetFormat {
        val missingLineDataSetFormat = getSolidDataSetFormat()

        missingLineDataSetFormat.label = "Missing Line"
        missingLineDataSetFormat.color = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua), R.attr.baselayer_brand_primary
        )
        missingLineDataSetFormat.enableDashedLine(5f, 10f, 0f)

        return missingLineDataSetFormat
    }

    /**
     * Builds a single-series chart with only the left axis; it is public, unlike the combined
     * builder.
     */
    fun constructLineChart(graphData: LineGraphData): LineChart {
        val lineChartData = ArrayList<ILineDataSet>()

        val dataSet: CustomLineDataSet

        val gradiantResource: Int

        // Type 0 is drawn without fill; every other type gets the red gradient.
        if (graphData.type == 0) {
            gradiantResource = 0
        } else {
            gradiantResource = R.drawable.wo_analysis_gradient_fill_red
        }

        dataSet = constructDataSet(graphData, gradiantResource)

        dataSet.color = graphData.lineColorNew

        lineChartData.add(dataSet)

        val lineChart = formatChart(lineChartData)

        val leftYAxis = formatLeftYAxis(lineChart, graphData, dataSet)

        // Both bounds are already fixed by formatLeftYAxis, and the axis keeps them in place of
        // the zero data range passed here.
        leftYAxis.calculate(0f, 0f)

        leftYAxis.spaceTop = 10f

        val rightYAxis = lineChart.axisRight
        // Disabled so setRenderers installs a custom renderer only on the left axis.
        rightYAxis.isEnabled = false

        formatXAxis(lineChart)

        // Never fewer than six labels; an entry count of 4 gives 6 labels and 8 gives 8.
        val max = Math.max(leftYAxis.mEntryCount, 6)
        leftYAxis.setLabelCount(max, true)

        setRenderers(lineChart, max)

        return lineChart
    }

    /**
     * Builds a series from the graph's points, labelled with its title string and given custom y
     * bounds by adjustAxisMinMax; a gradiantResource of 0 means no fill.
     */
    private fun constructDataSet(lineGraphData: LineGraphData, gradiantResource: Int): CustomLineDataSet {
        val lineDataSetFormat = getSolidDataSetFormat()
        lineDataSetFormat.label = context.getString(lineGraphData.graphTitle)
        if (gradiantResource != 0) {
            lineDataSetFormat.setFillDrawable(ContextCompat.getDrawable(context, gradiantResource))
            lineDataSetFormat.setDrawFilled(true)
        }

        val dataSet = CustomLineDataSet(
            lineGraphData.points, lineDataSetFormat.label
        )

        // The format is applied only after it is complete, so the label, fill and base style all
        // reach the data set.
        lineDataSetFormat.formatLineDataSet(dataSet)

        return adjustAxisMinMax(dataSet, lineGraphData.minRange)
    }

    /**
     * Wraps the series in a LineChart with no legend, borders, grid background or touch, so the
     * card is a static picture.
     */
    private fun formatChart(dataSets: List<ILineDataSet>): LineChart {
        val lineData = LineData(dataSets)

        val lineChart = LineChart(context)

        lineChart.data = lineData
        val chartLegend = lineChart.legend
        chartLegend.isEnabled = false
        lineChart.setDrawBorders(false)
        lineChart.setDrawGridBackground(false)
        lineChart.isTouchEnabled = false

        return lineChart
    }

    private fun formatXAxis(lineChart: LineChart) {
        val xAxis = lineChart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = getColorFromAttribute(context, R.attr.baselayer_foreground_primary)
        xAxis.typeface = TypefaceHelper.getTypefaceByStyle(context, FontStyle.CAPTION)
        xAxis.textSize = 12f
        // IndexAxisValueFormatter treats each x value as an index into these helper labels; with a
        // null helper every label is empty.
        val xAxisValueList = mGraphHelper?.getXAxisLabels() ?: emptyList()
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValueList)
        // Seven x labels starting from 0.
        xAxis.labelCount = 7
        xAxis.axisMinimum = 0f
    }

    /**
     * Widens a flat series to at least minRange around its centre. For data 100 to 104 with
     * minRange 10, the range is 4 and the buffer is 3, giving bounds 97 to 107. For data 1 to 3,
     * the lower bound would be -3, so the bounds become 0 to 10.
     */
    private fun adjustAxisMinMax(dataSet: CustomLineDataSet, minRange: Float): CustomLineDataSet {
        // Recomputed first so yMin and yMax match the entries now in the set.
        dataSet.calcMinMax()
        val min = dataSet.yMin
        var max = dataSet.yMax

        val range = abs(max - min)

        if (range < minRange) {
            val buffer = (minRange - range) / 2
            val lowerRange = min - buffer

            if (lowerRange < 0) {
                dataSet.customMin = 0F
                dataSet.customMax = minRange
            } else {
                dataSet.customMin = lowerRange
                max = max + buffer
                dataSet.customMax = max
            }
        } else {
            // A range already at or above minRange keeps the data's own bounds, including negative
            // ones.
            dataSet.customMax = max
            dataSet.customMin = min
        }

        return dataSet
    }

    /**
     * A separate series built from the left graph's maxEntry and drawn only as a 6-radius circle,
     * ringed in the fill colour with a hole in the line colour; values are off.
     */
    private fun createMaxBubble(leftGraphData: LineGraphData): LineDataSet {
        val maxYBubbleDataSet = LineDataSet(
            leftGraphData.maxEntry,
            context.getString(R.string.maximum)
        )

        maxYBubbleDataSet.color = leftGraphData.lineColorNew
        maxYBubbleDataSet.setDrawCircles(true)
        maxYBubbleDataSet.circleRadius = 6f
        // fillColorNew goes through getColor as a resource id, while lineColorNew is used directly
        // as a colour value.
        maxYBubbleDataSet.setCircleColor(getColor(leftGraphData.fillColorNew))
        maxYBubbleDataSet.setCircleColorHole(leftGraphData.lineColorNew)
        maxYBubbleDataSet.setDrawValues(false)

        return maxYBubbleDataSet
    }

    /**
     * Styles the left axis and copies its bounds from the data set's customMin and customMax, so
     * this must run after constructDataSet.
     */
    private fun formatLeftYAxis(
        lineChart: LineChart,
        leftGraphData: LineGraphData, leftDataSet: CustomLineDataSet
    ): YAxis {
        val leftYAxis = lineChart.axisLeft
        leftYAxis.typeface = TypefaceHelper.getTypefaceByStyle(context, FontStyle.CAPTION)
        leftYAxis.setDrawAxisLine(false)
        leftYAxis.setDrawGridLines(true)

        leftYAxis.axisMaximum = leftDataSet.customMax
        leftYAxis.axisMinimum = leftDataSet.customMin

        leftYAxis.gridColor = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_foreground_quaternary
        )
        // The dashed grid is 6 on and 6 off; only the left axis draws grid lines on line charts.
        leftYAxis.enableGridDashedLine(6f, 6f, 0f)
        leftYAxis.textColor = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_foreground_primary
        )
        leftYAxis.textSize = 12f
        // With granularity enabled, labels are never closer than 2 units apart.
        leftYAxis.granularity = 2f
        leftYAxis.isGranularityEnabled = true
        leftYAxis.valueFormatter = MyYAxisValueLeftFormatter(leftGraphData, false)
        // invertY decides per graph whether larger values are drawn lower.
        leftYAxis.isInverted = leftGraphData.invertY()

        return leftYAxis
    }

    /**
     * Right axis for the combined chart; it draws no grid, and its text uses the same tertiary
     * colour as the right series.
     */
    private fun formatRightYAxis(
        lineChart: LineChart,
        rightGraphData: LineGraphData, rightDataSet: CustomLineDataSet
    ): YAxis {
        val rightYAxis = lineChart.axisRight
        rightYAxis.typeface = TypefaceHelper.getTypefaceByStyle(context, FontStyle.CAPTION)
        rightYAxis.setDrawAxisLine(false)
        rightYAxis.setDrawGridLines(false)

        rightYAxis.axisMaximum = rightDataSet.customMax
        rightYAxis.axisMinimum = rightDataSet.customMin

        rightYAxis.gridColor = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_foreground_quaternary
        )

        rightYAxis.textColor = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_foreground_tertiary
        )
        rightYAxis.textSize = 12f
        rightYAxis.valueFormatter = MyYAxisValueRightFormatter(rightGraphData)

        return rightYAxis
    }

    /**
     * Builds the zone bar chart: static, x labels hidden, left axis starting at 0 with dashed
     * grid, right axis blank, and bars in brand primary from the helper's zone entries.
     */
    private fun constructBarChartData(
        graphData: LineGraphData,
        heartRateZones: List<HeartRateZone>?
    ): BarChart {
        val barChart = BarChart(context)

        barChart.setDrawBarShadow(false)

        barChart.animateY(1000, Easing.EasingOption.EaseInOutQuart)

        barChart.setPinchZoom(false)
        barChart.setHighlightPerTapEnabled(false)

        barChart.setDrawGridBackground(false)

        barChart.isTouchEnabled = false

        val xAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = getColorFromAttribute(context, R.attr.baselayer_foreground_primary)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawLabels(false)

        val leftYAxis = barChart.axisLeft
        leftYAxis.setDrawAxisLine(false)
        leftYAxis.enableGridDashedLine(6f, 6f, 0f)
        leftYAxis.setDrawGridLines(true)
        leftYAxis.gridColor = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_foreground_quaternary
        )
        // Bars start at zero, so bar heights read directly from the axis.
        leftYAxis.axisMinimum = 0f
        leftYAxis.textColor = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_foreground_primary
        )
        leftYAxis.textSize = 12f
        leftYAxis.typeface = TypefaceHelper.getTypefaceByStyle(context, FontStyle.CAPTION)
        // true makes the formatter add the minutes unit to the top label.
        leftYAxis.valueFormatter = MyYAxisValueLeftFormatter(graphData, true)

        val rightYAxis = barChart.axisRight
        rightYAxis.setDrawAxisLine(false)
        rightYAxis.setDrawGridLines(false)
        rightYAxis.setDrawLabels(false)

        // A null helper gives an empty data set, so the chart draws axes only.
        val zoneEntries = mGraphHelper?.getHeartRateZoneBarEntries(
            graphData,
            heartRateZones
        ) ?: emptyList()

        val barDataSet = BarDataSet(
            zoneEntries,
            context.getString(R.string.heartrate)
        )

        barDataSet.setDrawValues(false)
        barDataSet.color = getColorFromAttribute(
            ContextThemeWrapper(context, R.style.Ua),
            R.attr.baselayer_brand_primary
        )

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(barDataSet)

        val barChartLegend = barChart.legend
        barChartLegend.isEnabled = false

        barChart.description = null
        barChart.isTouchEnabled = false

        val data = BarData(dataSets)
        // Each bar fills 0.8 of its x slot, leaving a gap between zones.
        data.barWidth = 0.8f

        barChart.data = data

        val viewPortHandler = barChart.viewPortHandler

        // Shrinks the current left offset to two thirds and the right to half; for example, 30 and
        // 20 become 20 and 10.
        barChart.setViewPortOffsets(
            viewPortHandler.offsetLeft() / 1.5f,
            viewPortHandler.offsetTop(),
            viewPortHandler.offsetRight() / 2,
            viewPortHandler.offsetBottom()
        )

        // These renderers adjust the spacing of the line graph's
        // axis to make it fit nicely in the draw area
        val viewPortHandler2 = barChart.viewPortHandler
        val yAxis2 = barChart.axisLeft
        val yTrans2 = barChart.getTransformer(YAxis.AxisDependency.LEFT)
        // A null axis gives a label count of 0 for the custom renderer.
        val yAxisLabels2 = yAxis2?.mEntryCount ?: 0
        val customRender2 = CustomYAxisRenderer(
            viewPortHandler2,
            yAxis2, yTrans2, yAxisLabels2,
            20f
        )

        barChart.setRendererLeftYAxis(customRender2)

        return barChart
    }

    /**
     * Widens the left and right offsets by half and adds 65 to the bottom; for example, 20, 10, 20
     * and 10 become 30, 10, 30 and 75. It then installs custom renderers on each enabled y axis
     * and on the x axis.
     */
    private fun setRenderers(lineChart: LineChart, maxYLabel: Int) {
        val viewPortHandler = lineChart.viewPortHandler
        lineChart.setViewPortOffsets(
            viewPortHandler.offsetLeft() * 1.5f,
            viewPortHandler.offsetTop(),
            viewPortHandler.offsetRight() * 1.5f,
            viewPortHandler.offsetBottom() + 65f
        )

        // These renderers adjust the spacing of the line graph's
        // axis to make it fit nicely in the draw area
        var yAxis: YAxis?

        if (lineChart.axisLeft.isEnabled) {
            yAxis = lineChart.axisLeft
            val yTrans = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            val customRender = CustomYAxisRenderer(
                viewPortHandler,
                yAxis, yTrans, maxYLabel,
                20f
            )

            // Both y renderers get the same maxYLabel, so combined charts space left and right
            // labels alike.
            lineChart.setRendererLeftYAxis(customRender)
        }

        if (lineChart.axisRight.isEnabled) {
            yAxis = lineChart.axisRight
            val yTrans = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
            val customRender = CustomYAxisRenderer(
                lineChart.viewPortHandler,
                yAxis, yTrans, maxYLabel,
                20f
            )

            lineChart.setRendererRightYAxis(customRender)
        }

        // The x renderer uses the left transformer, which exists even when only the left axis is
        // enabled.
        val xTrans = lineChart.getTransformer(YAxis.AxisDependency.LEFT)

        val customXRender = CustomXAxisRenderer(
            viewPortHandler,
            lineChart.xAxis, xTrans, context
        )

        lineChart.setXAxisRenderer(customXRender)
        lineChart.description = null
    }

    /**
     * onClick for graph upsell button
     */
    inner class MyPremiumButtonListener(private val mType: Int) : View.OnClickListener {

        /**
         * Types 3, 5 and 4 map to named entry points; any other type sends an empty string, which
         * onClick also uses as the entry point.
         */
        private fun trackAnalytics(): String {
            val type = when (mType) {
                3 -> "hr_zone_chart"
                5 -> "ride_power"
                4 -> "ride_cadence"
                else -> ""
            }

            analyticsManager.trackMvpUpsellEvent("upsell_tapped", type)

            return type
        }

        override fun onClick(view: View) {
            val entryPoint = trackAnalytics()

            // Opens the premium screen as a non-root, non-nag page tagged with the same entry
            // point sent to analytics.
            val args = PremiumUpgradeArgBuilder.getBuilder().setIsRoot(false).setIsNag(false)
                    .setEntryPoint(entryPoint).build()
            (context as HostActivity).showPremiumFragment(args)
        }
    }


    /**
     * Inner class for formatting the labels of the left y axis.
     * It adds minutes to the top label of the bar chart.
     */
    inner class MyYAxisValueLeftFormatter
    /**
     * Constructor.
     *
     * lineGraphData is passed in because the line chart, the combined line chart
     * and the bar chart all share this formatter for their left y axis.
     */
    constructor(private val lineGraphData: LineGraphData, private val isBarChart: Boolean) :
        IAxisValueFormatter {

        // The top label is found by exact float match with the axis's last entry; on the bar chart
        // it becomes the whole number plus the minutes string, so 42.7 shows as 42 followed by
        // that string. Every other label comes from the graph data.
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // Add minutes to the top label if we're building the bar chart
            val maxYValue = axis.mEntries[axis.mEntries.size - 1] == value
            return if (maxYValue && isBarChart)
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    value.toInt(),
                    context.getString(R.string.min)
                )
            else
                lineGraphData.getYAxisLabel(value, maxYValue)
        }
    }


    /**
     * Inner class for formatting the labels of the right y axis.
     */
    inner class MyYAxisValueRightFormatter
    /**
     * Constructor. See MyYAxisValueLeftFormatter constructor for comment on the design of passing
     * this reference to LineChart or combined LineChart objects.
     */
    constructor(private val lineGraphData: LineGraphData) : IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // Same top-label check as the left formatter, but the graph data formats every label
            // itself.
            val maxYValue = axis.mEntries[axis.mEntries.size - 1] == value
            return lineGraphData.getYAxisLabel(value, maxYValue)
        }
    }

    /**
     * Keeps the holder and config from bind time so the result can be checked against the holder's
     * current tag when it arrives.
     */
    inner class MyGraphParseListener(
        private val holder: AnalysisViewHolder,
        private val config: LineGraphDisplay
    ) : GraphParseListener {
        /**
         * A null result removes the whole card from the list. Either way the spinner is hidden
         * afterwards if the holder still shows this config.
         */
        override fun onGraphParsingFinished(lineGraphData: List<LineGraphData>?) {
            // Identity check against the tag set in onBindViewHolder and cleared in
            // onViewRecycled.
            val isCurrent = holder.itemView.tag === config
            if (lineGraphData != null) {
                if (isCurrent) renderGraph(lineGraphData, holder)
            } else {
                // Runs even for a stale holder, because the removal depends on the config having
                // no data, not on which holder shows it.
                removeConfig(config)
            }
            if (isCurrent) holder.progressBar.visibility = View.GONE
        }

    }
}
