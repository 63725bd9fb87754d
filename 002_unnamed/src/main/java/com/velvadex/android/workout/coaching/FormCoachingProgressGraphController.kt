/*
 * Feeds the stride form-coaching progress graph: a fluent chain of setters fills the header,
 * description and min/max labels, and fills a ListView with one row per workout drawn by an inner
 * adapter. The data type stored by setInsightDataType picks stride-length or cadence strings and
 * formatters in every setter, and any value other than STRIDE_LENGTH, including null, takes the
 * cadence path. setGraphListData builds the shared model and adapter that the min/max setters, the
 * rows and the layout listener all read, so it must run before them and before the header's first
 * layout. Once the header has a width, the listener records it and reloads the rows so each graph
 * cell is sized to that width.
 */
package com.velvadex.android.workout.coaching

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.common.Utils
import com.velvadex.android.ui.widget.GaitCoachingProgressGraphDataView
import com.velvadex.android.ui.widget.TextView

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import unnamed.MetricProgress
import unnamed.GaitProgressWorkout

/**
 * Controller that supplies the data passed to the graph view in the (Stride) Form Coaching Module.
 */
class FormCoachingProgressGraphController @Inject constructor() {

    /**
     * Filled by Hilt field injection; the application context supplies string resources and the
     * adapter's context.
     */
    @Inject
    internal lateinit var cadenceFormat: CadenceFormat
    @Inject
    internal lateinit var dateTimeFormat: DateTimeFormat
    @Inject
    internal lateinit var distanceFormat: DistanceFormat
    @Inject
    internal lateinit var paceSpeedFormat: PaceSpeedFormat
    @Inject
    internal lateinit var strideLengthFormat: StrideLengthFormat
    @ApplicationContext
    @Inject
    internal lateinit var context: Context

    /**
     * Stays null until setInsightDataType runs, and until then every setter takes its cadence
     * branch.
     */
    private var insightDataType: FormCoachingHelper.DataType? = null
    /**
     * Width in pixels handed to each row's graph view; it stays 0 until the header's layout
     * listener sees a nonzero width.
     */
    private var graphCellSizeX = 0
    private lateinit var model: MyProgressDataModel
    private lateinit var adapter: MyArrayAdapter

    /**
     * Sets the list height to fit one row per workout.
     */
    private fun adjustListViewSize(graphList: ListView, workoutCount: Int) {
        // Each workout gets 38dp, converted to pixels, so 5 workouts make the list 190dp tall.
        val layoutParams = graphList.layoutParams
        layoutParams.height =
            Utils.dpToPx(workoutCount * 38)
        graphList.layoutParams = layoutParams
    }

    internal fun setDataHeader(dataHeader: TextView): FormCoachingProgressGraphController {
        // Registers the one-shot listener that captures this header's width for the graph cells;
        // the listener reads adapter and model, so setGraphListData must have run before layout
        // happens.
        dataHeader.addOnLayoutChangeListener(MyOnGlobalLayoutListener(dataHeader))
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            dataHeader.text =context.resources.getText(R.string.progress_graph_stride_length)
        } else {
            dataHeader.text = context.resources.getText(R.string.progress_graph_cadence)
        }
        return this
    }

    internal fun setDescription(header: TextView): FormCoachingProgressGraphController {
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            header.text = context.resources.getText(R.string.progress_graph_description_stride_length)
        } else {
            header.text = context.resources.getText(R.string.progress_graph_description_cadence)
        }
        return this
    }

    internal fun setGraphListData(
        graphList: ListView,
        gaitProgressData: MetricProgress
    ): FormCoachingProgressGraphController {
        // A null points list counts as zero rows.
        adjustListViewSize(graphList, gaitProgressData.points.orEmpty().size)
        model = MyProgressDataModel()

        //Put a decent padding on the min/max
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            // Stride length bounds widen by 0.05 and cadence bounds by 5, so cadence data from 160
            // to 180 is drawn between 155 and 185.
            model.totalMax = gaitProgressData.max + 0.05f
            model.totalMin = gaitProgressData.min - 0.05f
        } else {
            model.totalMax = gaitProgressData.max + 5F
            model.totalMin = gaitProgressData.min - 5F
        }

        // Kept in the model so the layout listener can reload the same workouts once the cell
        // width is known.
        model.workouts = gaitProgressData.points
        // Each call creates a new adapter that replaces the previous one, and rows added now are
        // drawn with the current graphCellSizeX, which may still be 0.
        adapter = MyArrayAdapter(context)
        graphList.adapter = adapter
        adapter.clear()
        adapter.addAll(gaitProgressData.points.orEmpty())
        return this
    }

    /**
     * Layout change listener that retrieves the width of the graph data. We
     * can't append objects to the list view until the layout has completed.
     */
    internal inner class MyOnGlobalLayoutListener(private val view: View) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Layouts with zero width are ignored; the first nonzero one removes the listener so
            // the width is captured once, and then the rows are rebuilt to use it.
            if (view.width > 0) {
                view.removeOnLayoutChangeListener(this)
                graphCellSizeX = view.width
                adapter.clear()
                adapter.addAll(model.workouts.orEmpty())
            }
        }

    }

    internal fun setGraphMax(textView: TextView): FormCoachingProgressGraphController {
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            // Both labels show the padded bounds from setGraphListData, so the model must exist
            // before either is called.
            textView.text = strideLengthFormat.format(model.totalMax.toDouble(), false, true)
        } else {
            textView.text = cadenceFormat.formatRun(model.totalMax, false)
        }
        return this
    }

    internal fun setGraphMin(textView: TextView): FormCoachingProgressGraphController {
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            textView.text = strideLengthFormat.format(model.totalMin.toDouble(), false, true)
        } else {
            textView.text = cadenceFormat.formatRun(model.totalMin, false)
        }
        return this
    }


    internal fun setHeader(header: TextView): FormCoachingProgressGraphController {
        if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            header.text = context.resources.getText(R.string.progress_graph_header_stride_length)
        } else {
            header.text= context.resources.getText(R.string.progress_graph_header_cadence)
        }
        return this
    }

    internal fun setInsightDataType(insightDataType: FormCoachingHelper.DataType): FormCoachingProgressGraphController {
        this.insightDataType = insightDataType
        return this
    }

    /**
     * Convenience data class that holds all of the data needed for the graph.
     *
     */
    internal inner class MyProgressDataModel {
        var totalMax = 0f
        var totalMin = 0f
        var workouts: List<GaitProgressWorkout>? = null
    }

    /**
     * Adapter that builds the rows of the progress graph.
     *
     */
    internal inner class MyArrayAdapter(context: Context) :ArrayAdapter<GaitProgressWorkout>(context, 0) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The item!! below throws if getItem returns null for this position.
            val item = getItem(position)
            // Recycled rows are reused as given; only their texts and graph data are overwritten.
            val convertView = convertView ?: LayoutInflater.from(context).inflate(
                R.layout.layout_gait_coaching_progress_graph_row, parent, false)
            val distanceText = convertView
                .findViewById<TextView>(R.id.progress_graph_distance)
            val paceText = convertView.findViewById<TextView>(R.id.progress_graph_pace)
            val dateText = convertView.findViewById<TextView>(R.id.progress_graph_date)
            val dataView = convertView.findViewById<GaitCoachingProgressGraphDataView>(R.id.progress_graph_data)

            // Distance is shown as the number and its unit separated by a space, both taken from
            // distanceFormat.
            distanceText.text = String.format(
                "%s %s",
                distanceFormat.format(item!!.totalDistance, false),
                distanceFormat.getUnits()
            )
            paceText.text = paceSpeedFormat.getPace(item.totalPace, false)
            dateText.text = dateTimeFormat.formatAbbreviatedDate(item.startTime)

            // The padded min and max, the row's average distance, its steps per minute and its
            // coefficient all go through the formatter of the selected type, together with the
            // captured cell width.
            if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
                dataView.setGraphData(
                    strideLengthFormat.formatForGraph(model.totalMin.toDouble()),
                    strideLengthFormat.formatForGraph(model.totalMax.toDouble()),
                    strideLengthFormat.formatForGraph(item.gaitAverageDistance),
                    strideLengthFormat.formatForGraph(item.stepsPerMinute),
                    strideLengthFormat.formatForGraph(item.gaitAverageDistanceCoefficient),
                    graphCellSizeX,
                    FormCoachingHelper.DataType.STRIDE_LENGTH
                )
            } else {
                dataView.setGraphData(
                    cadenceFormat.formatRunForGraph(model.totalMin),
                    cadenceFormat.formatRunForGraph(model.totalMax),
                    cadenceFormat.formatRunForGraph(item.gaitAverageDistance),
                    cadenceFormat.formatRunForGraph(item.stepsPerMinute),
                    cadenceFormat.formatRunForGraph(item.gaitAverageDistanceCoefficient),
                    graphCellSizeX,
                    FormCoachingHelper.DataType.STRIDE_CADENCE
                )
            }
            return convertView
        }
    }
}
