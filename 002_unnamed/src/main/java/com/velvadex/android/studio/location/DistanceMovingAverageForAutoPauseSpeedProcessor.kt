/*
 * Keeps a sliding window of the last 8 distance deltas and their interval start times. Each input
 * emits the window's summed distance divided by the time from the oldest start to the current end,
 * as an averaged speed. A running total avoids summing the window again, and reset clears the
 * total and both lists together.
 */
package com.velvadex.android.studio.location

import androidx.annotation.VisibleForTesting
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.datapoint.base.Interval
import java.util.LinkedList
import unnamed.AggregateFunction
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.FieldName
import unnamed.FunctionDataPoint
import unnamed.GaitCoachingField
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.TrackerBase

/**
 * Calculates a moving average of speed over the last 8 distance samples, for auto-pause purposes.
 */
class DistanceMovingAverageForAutoPauseSpeedProcessor(studioId: String) : TrackerBase() {
    @VisibleForTesting
    val bucket: LinkedList<Float> = LinkedList()

    /**
     * Start times are added and evicted in step with bucket, so the first entry always belongs to
     * the oldest sample.
     */
    @VisibleForTesting
    val startTimestamps: LinkedList<Long> = LinkedList()
    /**
     * Running sum of the bucket's contents, updated on each input.
     */
    private var distanceTravelled: Float = 0.toFloat()

    init {
        this.id = studioId
    }

    override suspend fun process(input: DataEvent) {
        (input as? StudioEvent)?.run {
            // If the distance, start time or end time is missing, the event is ignored: nothing is
            // added and nothing is emitted.
            val distanceDelta = getDataValueByType(SensorType.DISTANCE, FieldName.DISTANCE)?.getFloatValue() ?: return
            val startTime = getDataValueByField(GaitCoachingField.START_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return
            val endTime = getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return

            bucket.add(distanceDelta)
            startTimestamps.add(startTime)

            var removed: Float? = null

            // One eviction per input is enough because only one sample is added each time; the
            // ninth sample pushes out the first.
            if (bucket.size > 8) {
                removed = bucket.removeFirst()
                startTimestamps.removeFirst()
            }

            // Example: a total of 40 m with a new 6 m delta and an evicted 5 m gives 41 m.
            distanceTravelled += distanceDelta
            distanceTravelled -= removed ?: 0f

            // Timestamps are in milliseconds; the duration is kept in fractional seconds, so only
            // an empty window gives speed 0.
            val intervalDuration = (endTime - startTimestamps.first) / 1000f

            val speed: Float
            // If the duration is zero or negative, speed is 0; this avoids dividing by zero and
            // giving a negative speed.
            if (intervalDuration > 0) {
                speed = distanceTravelled / intervalDuration
            } else {
                speed = 0.0f
            }

            val newDataValues = DataPointMap()
            // The emitted interval runs from the oldest start time to the newest start time, not
            // to the input's end time.
            newDataValues.putByKey(CoachingType.INTERVAL, Interval(startTimestamps.first, startTimestamps.last))
            newDataValues.putByType(SensorType.SPEED, Speed().apply { setSpeed(speed) })

            emit(FunctionDataPoint(
                    getSources() ?: emptyList(),
                    input.getTimestamp(),
                    newDataValues,
                    AggregateFunction.AVG
            ))
        }
    }

    override fun reset() {
        // The total is cleared along with both lists, so it keeps matching the bucket's contents.
        distanceTravelled = 0f
        bucket.clear()
        startTimestamps.clear()
    }
}
