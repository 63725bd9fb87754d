package com.velvadex.android.studio.device.heart

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.stats.HeartRateEvent
import com.velvadex.android.record.RecordTimer

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

import javax.inject.Inject

/**
 * Listen for the current heart rate on [DataEvent]s and send the current heart rate on the [HeartRateEvent]
 */
class CurrentHeartRateMonitor @Inject constructor(var eventBus: EventBus, var recordTimer: RecordTimer) : Monitor() {

    /**
     * Ignores all input while a workout is recording, then forwards positive heart rates from data
     * events only.
     */
    override fun onMonitor(input: EventInterface) {

        if (recordTimer.isRecordingWorkout) {
            return
        }

        if (input is DataEvent) {

            (input.getDataValue(Field.HEART_RATE, DataType.HEART_RATE))?.floatValue?.let { heartRate ->

                if (heartRate > 0) {
                    // Stored as text before posting, so the stats manager holds the same value
                    // that subscribers receive.
                    recordTimer.recordStatsManager.heartRateInit = heartRate.toString()
                    // The event carries a truncated whole number, e.g. 72.9 is posted as 72.
                    eventBus.post(HeartRateEvent(heartRate.toInt()))
                }
            }

        } else {
            MmfLogger.error(CurrentHeartRateMonitor::class.java, "Expected Data Event but got ${input::class.java.simpleName}")
        }
    }
}
