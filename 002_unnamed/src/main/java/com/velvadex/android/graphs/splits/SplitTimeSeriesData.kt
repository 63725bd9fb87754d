/*
 * Turns a workout's time series into one bar value per split. Each class's calculate reduces the
 * entries whose offset falls in a split's window to a Float, and addEntry appends that value to
 * the shared entryList as a BarEntry at x = index. AverageSplitData handles the averaged measures,
 * so each subclass only picks its series and the number to read from an entry. Windows are
 * half-open, so an entry exactly on a boundary counts toward the later split. Elevation also
 * copies its bars into the graph data's line points when getData is called.
 */
package com.velvadex.android.graphs.splits

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.velvadex.android.graphs.line.LineGraphHelper
import com.ua.zenvenix.workout.BaseTimeSeriesEntry
import com.ua.zenvenix.workout.TimeSeries
import com.ua.zenvenix.workout.TimeSeriesData
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import unnamed.BaseSplitGraphData
import unnamed.SplitTimeSeriesBase

/**
 * The per-split values of one workout series that SplitsGraphController.calculateSplit feeds split
 * by split: processEntry(index, startTime, endTime) adds one bar at x = index. An end time of -1
 * marks the last split, which runs to the series' end.
 */
object SplitTimeSeriesData {

    /**
     * The average of a series' values over the entries whose offset lies in [startTime, endTime);
     * a split without entries gets 0.
     */
    abstract class AverageSplitData<T : BaseTimeSeriesEntry<*>>(
        timeSeries: TimeSeriesData,
        graphData: BaseSplitGraphData
    ) : SplitTimeSeriesBase(timeSeries, graphData) {

        /**
         * May return null when the workout lacks this series; calculate then finds no entries and
         * returns 0f.
         */
        abstract fun series(): TimeSeries<T>?

        abstract fun valueOf(entry: T): Double

        /**
         * Example: bpm 120, 130 and 140 at offsets 0, 5 and 10, with firstValue 0 and secondValue
         * 10, averages the first two and gives 125f. With secondValue -1, all three count and the
         * result is 130f.
         */
        override fun calculate(index: Int, firstValue: Double, secondValue: Double): Any {
            var sum = 0.0
            var count = 0
            series()?.forEach { entry ->
                if (entry.offset >= firstValue && (secondValue == -1.0 || entry.offset < secondValue)) {
                    sum += valueOf(entry)
                    count++
                }
            }
            // Returns a Float in both branches, which the Float cast in each addEntry relies on.
            return if (count == 0) 0f else (sum / count).toFloat()
        }

        override fun addEntry(index: Int, data: Any?) {
            entryList.add(BarEntry(index.toFloat(), data as Float))
        }
    }

    /** The distance reached at each split's end, in miles or kilometres. */
    class DistanceSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        SplitTimeSeriesBase(timeSeries, graphData) {

        /**
         * Adds the given distance directly, without going through calculate, so the caller's value
         * is stored unchanged.
         */
        fun processEntry(index: Int, distance: Float) {
            addEntry(index, distance)
        }

        /**
         * The split's end value is itself the distance reached, so it is returned as the split's
         * value.
         */
        override fun calculate(index: Int, firstValue: Double, secondValue: Double): Any = secondValue.toFloat()

        override fun addEntry(index: Int, data: Any?) {
            entryList.add(BarEntry(index.toFloat(), data as Float))
        }
    }

    /** Each split's duration in seconds. */
    class TimeSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        SplitTimeSeriesBase(timeSeries, graphData) {

        /**
         * Widens the Float end to Double. -1f converts to exactly -1.0, so the last-split check in
         * calculate still matches.
         */
        fun processEntry(index: Int, startTime: Double, endTime: Float) {
            processEntry(index, startTime, endTime.toDouble())
        }

        /**
         * Example: a split from 600 to 900 gives 300f. A last split starting at 600, whose latest
         * entry offset in any series is 845, gives 245f.
         */
        override fun calculate(index: Int, firstValue: Double, secondValue: Double): Any =
            ((if (secondValue == -1.0) seriesEnd(firstValue) else secondValue) - firstValue).toFloat()

        /**
         * Scans every series the workout has for the largest offset. Because the scan starts from
         * start, a last split with no later entries lasts 0 seconds.
         */
        private fun seriesEnd(start: Double): Double {
            var end = start
            timeSeries.distanceTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.speedTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.positionTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.heartRateTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.powerTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.strideLengthTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.strideCadenceTimeSeries?.forEach { end = maxOf(end, it.offset) }
            timeSeries.stepsTimeSeries?.forEach { end = maxOf(end, it.offset) }
            return end
        }

        override fun addEntry(index: Int, data: Any?) {
            entryList.add(BarEntry(index.toFloat(), data as Float))
        }
    }

    class HeartRateSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        AverageSplitData<com.ua.zenvenix.workout.WorkoutHeartRateEntry>(timeSeries, graphData) {
        override fun series() = timeSeries.heartRateTimeSeries
        override fun valueOf(entry: com.ua.zenvenix.workout.WorkoutHeartRateEntry) = entry.bpm.toDouble()
    }

    class PowerSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        AverageSplitData<com.ua.zenvenix.workout.WorkoutPowerEntry>(timeSeries, graphData) {
        override fun series() = timeSeries.powerTimeSeries
        override fun valueOf(entry: com.ua.zenvenix.workout.WorkoutPowerEntry) = entry.power
    }

    /** Stride length in metres. */
    class StrideLengthSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        AverageSplitData<com.ua.zenvenix.workout.WorkoutStrideLengthEntry>(timeSeries, graphData) {
        override fun series() = timeSeries.strideLengthTimeSeries
        override fun valueOf(entry: com.ua.zenvenix.workout.WorkoutStrideLengthEntry) = entry.strideLength
    }

    class GroundContactTimeSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        AverageSplitData<com.ua.zenvenix.workout.WorkoutGroundContactTimeEntry>(timeSeries, graphData) {
        /**
         * Casts to WorkoutTimeSeriesImpl to reach this series, as the foot strike class does too.
         * Any other TimeSeriesData implementation throws ClassCastException here.
         */
        override fun series() = (timeSeries as WorkoutTimeSeriesImpl).groundContactTimeTimeSeries
        override fun valueOf(entry: com.ua.zenvenix.workout.WorkoutGroundContactTimeEntry) =
            entry.groundContactTime.toDouble()
    }

    /** A negative average (a heel strike) marks the graph data as negative. */
    class FootStrikeAngleSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        AverageSplitData<com.ua.zenvenix.workout.WorkoutFootStrikeAngleEntry>(timeSeries, graphData) {
        override fun series() = (timeSeries as WorkoutTimeSeriesImpl).footStrikeAngleTimeSeries
        override fun valueOf(entry: com.ua.zenvenix.workout.WorkoutFootStrikeAngleEntry) =
            entry.footStrikeAngle.toDouble()

        override fun addEntry(index: Int, data: Any?) {
            // Only ever sets the flag and never clears it, so one negative split keeps the whole
            // graph marked negative.
            if ((data as Float) < 0f) {
                graphData.isNegative = true
            }
            super.addEntry(index, data)
        }
    }

    /**
     * Steps per minute: the stride cadence series' average, or, for a workout that recorded only
     * steps, the steps counted in the split over its minutes.
     */
    class CadenceSplitData(timeSeries: TimeSeriesData, graphData: BaseSplitGraphData) :
        AverageSplitData<com.ua.zenvenix.workout.WorkoutStrideCadenceEntry>(timeSeries, graphData) {
        override fun series() = timeSeries.strideCadenceTimeSeries
        override fun valueOf(entry: com.ua.zenvenix.workout.WorkoutStrideCadenceEntry) = entry.cadence.toDouble()

        override fun calculate(index: Int, firstValue: Double, secondValue: Double): Any {
            val steps = timeSeries.stepsTimeSeries
            // Uses the step count only when there is no cadence series but there is a steps
            // series. Otherwise it takes the plain average.
            if (series() != null || steps == null) {
                return super.calculate(index, firstValue, secondValue)
            }
            var total = 0
            // Stays at firstValue when no step entry lies in the split. That makes a last split's
            // minutes 0 and its value 0f.
            var lastOffset = firstValue
            for (entry in steps) {
                if (entry.offset >= firstValue && (secondValue == -1.0 || entry.offset < secondValue)) {
                    total += entry.steps
                    lastOffset = entry.offset
                }
            }
            // Example: 180 steps in a split from 120 to 240 seconds covers 2 minutes, giving 90f.
            // A last split is measured up to its final step entry rather than the series' end.
            val minutes = ((if (secondValue == -1.0) lastOffset else secondValue) - firstValue) / 60.0
            return if (minutes <= 0.0) 0f else (total / minutes).toFloat()
        }
    }

    /**
     * The average elevation (metres) of the position entries in each split, as bars and as the
     * line graph's points.
     */
    class ElevationSplitData(
        timeSeries: TimeSeriesData,
        graphData: BaseSplitGraphData,
        private val lineGraphHelper: LineGraphHelper
    ) : SplitTimeSeriesBase(timeSeries, graphData) {

        override fun calculate(index: Int, firstValue: Double, secondValue: Double): Any {
            var sum = 0.0
            var count = 0
            timeSeries.positionTimeSeries?.forEach { entry ->
                val elevation = entry.elevation
                // Position entries without an elevation are skipped and do not count toward the
                // average.
                if (elevation != null && entry.offset >= firstValue &&
                    (secondValue == -1.0 || entry.offset < secondValue)
                ) {
                    sum += elevation
                    count++
                }
            }
            return if (count == 0) 0f else (sum / count).toFloat()
        }

        override fun addEntry(index: Int, data: Any?) {
            entryList.add(BarEntry(index.toFloat(), data as Float))
        }

        /** Keeps the first size splits, those the distance series has too. */
        fun filter(size: Int) {
            // Removes entries from the end, so the kept bars remain indices 0 to size-1. A size at
            // or above the current count changes nothing.
            while (entryList.size > size) {
                entryList.removeAt(entryList.size - 1)
            }
        }

        override fun getData(): BaseSplitGraphData {
            val data = super.getData()
            // Built from entryList at call time, so every split and any filter must come before
            // getData for the line to match the final bars.
            data.linePoints = entryList.map { Entry(it.x, it.y) }
            return data
        }
    }
}
