package com.velvadex.android.graphs.splits

import com.velvadex.android.R
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.BaseSplitGraphData

/**
 * The splits graphs of the workout details screen, one subclass per measure. The type codes are
 * those that SplitsGraphController.addSplit stores in each SplitsGraphConfig (0 time header,
 * 1 distance header, 2 pace or speed, 3 stride length, 4 cadence, 5 heart rate, 6 ground contact
 * time, 7 foot strike angle, 8 power, 9 elevation). Graph type 0 is a bar graph with its values on
 * the bars, 1 a header row of values without bars, 2 a line graph of linePoints.
 * Built by the SplitsGraphData_*_Factory classes through the no-argument constructors; the shared
 * fields are injected by SplitsGraphData_MembersInjector.
 */
abstract class SplitsGraphData : BaseSplitGraphData() {

    override val graphType: Int = 0
    override val graphTextColor: Int = R.color.graphTextColor
    override val strokeColor: Int = R.color.graphStrokeColor
    override val fillColor: Int
        get() = if (useUaProductColor) R.color.splits_pace_with_shoe else R.color.splits_pace_no_shoe
    override val graphTextColorOld: Int = R.color.graphTextColor
    override val fillColorOld: Int = R.color.splits_graph_fillcolor
    override val hasTouchTitle: Boolean = false

    protected fun formatWhole(value: Float): String = value.roundToInt().toString()

    class TimeHeaderData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 0
        override val graphType: Int = 1
        override val graphTitle: String get() = context.getString(R.string.duration)
        override val graphUnitString: String = ""
        override val graphTextColor: Int
            get() = if (useUaProductColor) R.color.splits_time_header_text_new else R.color.splits_time_header_text
        override val graphTextColorOld: Int = R.color.splits_time_header_text

        // The value is the split's duration in seconds.
        override fun formatValue(value: Float, splitInterval: SplitInterval): String? =
            durationFormat.format(value.roundToInt())
    }

    class DistanceHeaderData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 1
        override val graphType: Int = 1
        override val graphTitle: String get() = context.getString(R.string.distance)
        override val graphUnitString: String
            get() = context.getString(if (isImperial) R.string.mile else R.string.km)

        // The value is the distance reached at the split's end, in miles or kilometres: a whole
        // interval shows no decimals, the last (partial) split two.
        override fun formatValue(value: Float, splitInterval: SplitInterval): String? =
            if (value % 1f == 0f) String.format(Locale.getDefault(), "%.0f", value)
            else String.format(Locale.getDefault(), "%.2f", value)
    }

    class PaceData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 2
        override val graphTitle: String
            get() = context.getString(if (isSpeed) R.string.speed else R.string.split_pace_title)
        override val graphUnitString: String
            get() = context.getString(
                if (isSpeed) (if (isImperial) R.string.milePerHour else R.string.kmPerHour)
                else (if (isImperial) R.string.minPerMile else R.string.minPerKm)
            )

        // The value is minutes per mile/kilometre (shown as m:ss) or miles/kilometres per hour.
        override fun formatValue(value: Float, splitInterval: SplitInterval): String? {
            if (isSpeed) {
                return String.format(Locale.getDefault(), "%.1f", value)
            }
            val totalSeconds = (value * 60f).roundToInt()
            return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60)
        }
    }

    class StrideLengthData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 3
        override val graphTitle: String get() = context.getString(R.string.splits_graph_stride_length)
        override val graphUnitString: String get() = strideLengthFormat.units
        override val fillColor: Int = R.color.splits_stride_length
        override val hasTouchTitle: Boolean = true

        // The value is the split's average stride length in metres.
        override fun formatValue(value: Float, splitInterval: SplitInterval): String? =
            strideLengthFormat.format(value.toDouble(), false, false)
    }

    class CadenceData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 4
        override val graphTitle: String get() = context.getString(R.string.strideCadence)
        override val graphUnitString: String get() = context.getString(R.string.spm)
        override val hasTouchTitle: Boolean = true

        override fun formatValue(value: Float, splitInterval: SplitInterval): String? = formatWhole(value)
    }

    class HeartRateData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 5
        override val graphTitle: String get() = context.getString(R.string.heart_rate_title)
        override val graphUnitString: String get() = context.getString(R.string.beatsPerMinute)
        override val fillColor: Int = R.color.graphFillColorHr

        override fun formatValue(value: Float, splitInterval: SplitInterval): String? = formatWhole(value)
    }

    class GroundContactTimeSplitsData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 6
        override val graphTitle: String get() = context.getString(R.string.splits_graph_ground_contact_time)
        override val graphUnitString: String get() = context.getString(R.string.splits_graph_milliseconds)

        override fun formatValue(value: Float, splitInterval: SplitInterval): String? = formatWhole(value)
    }

    class FootStrikeAngleSplitsData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 7
        override val graphTitle: String get() = context.getString(R.string.splits_graph_foot_strike_angle)
        override val graphUnitString: String get() = context.getString(R.string.splits_graph_degrees)

        // A heel strike gives a negative angle; the graph draws the bars below the axis then.
        override fun formatValue(value: Float, splitInterval: SplitInterval): String? = formatWhole(value)
    }

    class PowerSplitsData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 8
        override val graphTitle: String get() = context.getString(R.string.splits_graph_power)
        override val graphUnitString: String get() = context.getString(R.string.watts)

        override fun formatValue(value: Float, splitInterval: SplitInterval): String? = formatWhole(value)
    }

    class ElevationData @Inject constructor() : SplitsGraphData() {
        override val dataType: Int = 9
        override val graphType: Int = 2
        override val graphTitle: String get() = context.getString(R.string.splits_graph_elevation)
        override val graphUnitString: String get() = elevationFormat.units
        override val fillColor: Int = R.color.elevationGraphFillColor

        // The value is the elevation in metres.
        override fun formatValue(value: Float, splitInterval: SplitInterval): String? =
            elevationFormat.formatSafe(value.toDouble(), false)
    }
}
