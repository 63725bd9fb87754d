/*
 * Converts summed distance into an average speed in meters per second, stores it on the record
 * timer's stats manager and posts it as an AvgSpeedEvent. onMonitor reads the SUM aggregation of
 * distance from each AggregateEvent. calculateAverageSpeed divides that sum by the timer's total
 * elapsed time. Any other event type is only logged as an error.
 */
package com.velvadex.android.studio.location

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.stats.AvgSpeedEvent
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordStatsStorage
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.events.AggregateEvent
import io.uacf.studio.events.AggregationFunction
import io.uacf.studio.events.EventInterface
import javax.inject.Inject

class PaceMonitor @Inject constructor() : Monitor() {


    // ** Injections ** //

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage

    @Inject
    lateinit var recordTimer: RecordTimer


    // ** Methods ** //

    private fun calculateAverageSpeed(cumulativeDistance: Float): Float {
        var averageSpeed: Float
        // Milliseconds are converted to seconds, so 30000 ms becomes 30 s.
        val elapsedTimeSec = recordTimer.getTotalMsec() / 1000f
        // When no time has elapsed, the division is skipped and the speed is 0, which avoids
        // dividing by zero.
        if (elapsedTimeSec > 0) {
            // distance in meters
            averageSpeed = cumulativeDistance / elapsedTimeSec
            // clamp to the range 0..88 meters per second
            averageSpeed = if (averageSpeed < 0) {
                0f
            } else if (averageSpeed > 88f) {
                // For example, 1000 m in 10 s gives 100 m/s, which is clamped to 88.
                88f
            } else {
                averageSpeed
            }
        } else {
            averageSpeed = 0f
        }
        return averageSpeed
    }

    // ** Monitor Overrides ** //

    override fun onMonitor(input: EventInterface) {
        if (input is AggregateEvent) {
            val distance = input.getDataValue(Field.DISTANCE, DataType.DISTANCE, AggregationFunction.SUM)?.floatValue
            // An aggregate event without a distance sum leaves the stored speed unchanged and
            // posts nothing.
            distance?.let {
                val avgSpeed = calculateAverageSpeed(distance)
                // The stored value and the posted event carry the same clamped speed.
                recordTimer.recordStatsManager.avgSpeedMetersPerSec = avgSpeed
                eventBus.post(AvgSpeedEvent(avgSpeed))
            }
        } else {
            MmfLogger.error(PaceMonitor::class.java, "Expected AggregateEvent")
        }
    }

}
