package com.velvadex.android.studio.location

import androidx.annotation.VisibleForTesting
import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.datapoint.base.Interval
import java.util.LinkedList
import unnamed.AggregateFunction
import unnamed.CoachingType
import unnamed.ControlAction
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.FieldName
import unnamed.FunctionDataPoint
import unnamed.GaitCoachingField
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioEventRecord
import unnamed.StudioLocationCoordinator
import unnamed.TrackerBase

/**
 * Calculates a moving average of speed over a window of recent distance samples (5 samples for bike
 * activities, 100 otherwise).  When the window is full, the oldest sample is evicted, and the distance in
 * the window is divided by the time elapsed since the start of the oldest sample.  The total distance in
 * the window is emitted as well.  Pausing or resuming clears the window.
 */
class DistanceMovingAverageForSpeedProcessor(private val studioLocationCoordinator: StudioLocationCoordinator, studioId: String) : TrackerBase() {
    @VisibleForTesting
    val distanceBucket: LinkedList<Float> = LinkedList()
    @VisibleForTesting
    val startTimestamps: LinkedList<Long> = LinkedList()

    private var distanceTravelled: Float = 0.toFloat()

    init {
        this.id = studioId
    }

    override suspend fun process(input: DataEvent) {
        when (input) {
            is StudioEventRecord -> {
                // Pause and resume clear the window so time spent paused is not averaged into
                // speed; control events produce no output.
                if (input.control === ControlAction.PAUSE || input.control === ControlAction.RESUME) {
                    reset()
                }
                return
            }
        }

        (input as? StudioEvent)?.run {
            val distanceDelta = getDataValueByType(SensorType.DISTANCE, FieldName.DISTANCE)?.getFloatValue() ?: return
            val startTime = getDataValueByField(GaitCoachingField.START_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return
            val endTime = getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return

            distanceBucket.add(distanceDelta)
            startTimestamps.add(startTime)

            var removed: Float? = null

            // Window size is re-evaluated on every sample, so a change of activity type takes
            // effect on the next input.
            val windowSize = if (studioLocationCoordinator.isBikingActivity) 5 else 100

            // Samples are evicted until the bucket fits; if the window shrinks from 100 to 5, the
            // bucket shrinks to 5 on this input.
            while (distanceBucket.size > windowSize) {
                removed = (removed ?: 0f) + distanceBucket.removeFirst()
                startTimestamps.removeFirst()
            }

            // The running total is adjusted incrementally, e.g. 120 plus 3 minus evicted 2 gives
            // 121, matching the bucket's sum.
            distanceTravelled += distanceDelta
            distanceTravelled -= removed ?: 0f

            // The duration runs from the oldest sample's start to the newest sample's end, in
            // fractional seconds: e.g. 0 to 9500 ms gives 9.5 s, so 45 m yields about 4.7 m/s.
            val intervalDuration = (endTime - startTimestamps.first) / 1000f

            val speed: Float
            speed = if (intervalDuration > 0) {
                distanceTravelled / intervalDuration
            } else {
                0.0f
            }

            emit(FunctionDataPoint(
                    getSources() ?: emptyList(),
                    input.getTimestamp(),
                    DataPointMap().apply {
                        putByType(SensorType.SPEED, Speed().apply { setSpeed(speed) })
                        putByKey(CoachingType.INTERVAL, Interval(startTimestamps.first, startTimestamps.last))
                    },
                    AggregateFunction.AVG
            ))

            // A second event carries the summed window distance with the same interval, so
            // consumers can recompute speed themselves.
            emit(FunctionDataPoint(
                    getSources() ?: emptyList(),
                    input.getTimestamp(),
                    DataPointMap().apply {
                        putByType(SensorType.DISTANCE, Distance().apply { setDistance(distanceTravelled) })
                        putByKey(CoachingType.INTERVAL, Interval(startTimestamps.first, startTimestamps.last))
                    },
                    AggregateFunction.SUM
            ))

        }
    }

    /**
     * Also called on pause and resume, so everything the window holds must be cleared here.
     */
    override fun reset() {
        distanceTravelled = 0f
        distanceBucket.clear()
        startTimestamps.clear()
    }
}
