package com.velvadex.android.studio.location

import androidx.annotation.VisibleForTesting
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.DataPointMap
import io.uacf.studio.Processor
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.AggregateEvent
import io.uacf.studio.events.AggregationFunction
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import java.util.LinkedList

/**
 * Calculates a moving average of speed over the last 8 distance samples, for auto-pause purposes.
 */
class DistanceMovingAverageForAutoPauseSpeedProcessor(studioId: String) : Processor() {
    @VisibleForTesting
    val bucket: LinkedList<Float> = LinkedList()

    @VisibleForTesting
    val startTimestamps: LinkedList<Long> = LinkedList()
    private var distanceTravelled: Float = 0.toFloat()

    init {
        this.studioId = studioId
    }

    override fun onInput(input: EventInterface) {
        (input as? DataEvent)?.run {
            val distanceDelta = getDataValue(Field.DISTANCE, DataType.DISTANCE)?.floatValue ?: return
            val startTime = getDataValue(StudioField.START_TIME, StudioDataType.INTERVAL)?.longValue ?: return
            val endTime = getDataValue(StudioField.END_TIME, StudioDataType.INTERVAL)?.longValue ?: return

            bucket.add(distanceDelta)
            startTimestamps.add(startTime)

            var removed: Float? = null

            // The window holds at most 8 samples; the evicted distance is subtracted below so the
            // running total covers only the window.
            if (bucket.size > 8) {
                removed = bucket.removeFirst()
                startTimestamps.removeFirst()
            }

            // A running sum avoids re-summing the bucket; e.g. total 40 plus 6 minus evicted 5
            // gives 41.
            distanceTravelled += distanceDelta
            distanceTravelled -= removed ?: 0f

            // Timestamps are in milliseconds; integer division truncates to whole seconds, so a
            // window under 1 s gives speed 0.
            val intervalDuration = (endTime - startTimestamps.first) / 1000

            val speed: Float
            if (intervalDuration > 0) {
                speed = distanceTravelled / intervalDuration
            } else {
                speed = 0.0f
            }

            val newDataValues = DataPointMap()
            // The interval spans the start times of the oldest and newest samples, not the newest
            // end time.
            newDataValues[StudioDataType.INTERVAL] = Interval(startTimestamps.first, startTimestamps.last)
            newDataValues[DataType.SPEED] = Speed().apply { this.speed = speed }

            processCallback(AggregateEvent(
                    sources = sources,
                    timestamp = input.timestamp(),
                    dataPoints = newDataValues,
                    aggregationFunction = AggregationFunction.AVG
            ))
        }
    }

    override fun onReset() {
        distanceTravelled = 0f
        bucket.clear()
        startTimestamps.clear()
    }
}
