package com.velvadex.android.studio.location

import androidx.annotation.VisibleForTesting
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.DataPointMap
import io.uacf.studio.Processor
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.AggregateEvent
import io.uacf.studio.events.AggregationFunction
import io.uacf.studio.events.Control
import io.uacf.studio.events.ControlEvent
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import java.util.LinkedList

/**
 * Calculates a moving average of speed over a window of recent distance samples (5 samples for bike
 * activities, 100 otherwise).  When the window is full, the oldest sample is evicted, and the distance in
 * the window is divided by the time elapsed since the start of the oldest sample.  The total distance in
 * the window is emitted as well.  Pausing or resuming clears the window.
 */
class DistanceMovingAverageForSpeedProcessor(private val activityTypeManagerHelper: ActivityTypeManagerHelper, studioId: String) : Processor() {
    @VisibleForTesting
    val distanceBucket: LinkedList<Float> = LinkedList()
    @VisibleForTesting
    val startTimestamps: LinkedList<Long> = LinkedList()

    private var distanceTravelled: Float = 0.toFloat()

    init {
        this.studioId = studioId
    }

    override fun onInput(input: EventInterface) {
        when (input) {
            is ControlEvent -> {
                // Pause and resume clear the window so time spent paused is not averaged into
                // speed; control events produce no output.
                if (input.control === Control.PAUSE || input.control === Control.RESUME) {
                    onReset()
                }
                return
            }
        }

        (input as? DataEvent)?.run {
            val distanceDelta = getDataValue(Field.DISTANCE, DataType.DISTANCE)?.floatValue ?: return
            val startTime = getDataValue(StudioField.START_TIME, StudioDataType.INTERVAL)?.longValue ?: return
            val endTime = getDataValue(StudioField.END_TIME, StudioDataType.INTERVAL)?.longValue ?: return

            distanceBucket.add(distanceDelta)
            startTimestamps.add(startTime)

            var removed: Float? = null

            // Window size is re-evaluated on every sample, so a change of activity type takes
            // effect on the next input.
            val windowSize = if (activityTypeManagerHelper.isBike(activityTypeManagerHelper.selectedRecordActivityType)) 5 else 100

            // Only one sample is evicted per input; if the window shrinks from 100 to 5, the
            // bucket shrinks by one per sample until it fits.
            if (distanceBucket.size > windowSize) {
                removed = distanceBucket.removeFirst()
                startTimestamps.removeFirst()
            }

            // The running total is adjusted incrementally, e.g. 120 plus 3 minus evicted 2 gives
            // 121, matching the bucket's sum.
            distanceTravelled += distanceDelta
            distanceTravelled -= removed ?: 0f

            // The duration runs from the oldest sample's start to the newest sample's end, in
            // whole seconds: e.g. 0 to 9500 ms gives 9 s, so 45 m yields 5 m/s.
            val intervalDuration = (endTime - startTimestamps.first) / 1000

            val speed: Float
            speed = if (intervalDuration > 0) {
                distanceTravelled / intervalDuration
            } else {
                0.0f
            }

            processCallback(AggregateEvent(
                    sources = sources,
                    timestamp = input.timestamp(),
                    dataPoints = DataPointMap().apply {
                        this[DataType.SPEED] = Speed().apply { this.speed = speed }
                        this[StudioDataType.INTERVAL] = Interval(startTimestamps.first, startTimestamps.last)
                    },
                    aggregationFunction = AggregationFunction.AVG
            ))

            // A second event carries the summed window distance with the same interval, so
            // consumers can recompute speed themselves.
            processCallback(AggregateEvent(
                    sources = sources,
                    timestamp = input.timestamp(),
                    dataPoints = DataPointMap().apply {
                        this[DataType.DISTANCE] = Distance().apply { this.distance = distanceTravelled }
                        this[StudioDataType.INTERVAL] = Interval(startTimestamps.first, startTimestamps.last)
                    },
                    aggregationFunction = AggregationFunction.SUM
            ))

        }
    }

    /**
     * Also called on pause and resume, so everything the window holds must be cleared here.
     */
    override fun onReset() {
        distanceTravelled = 0f
        distanceBucket.clear()
        startTimestamps.clear()
    }
}
