package com.velvadex.android.studio.device.heart

import unnamed.FieldName
import unnamed.HeartRateFlowHolder
import unnamed.MonitorSource
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioSystemCoordinator

/**
 * Listen for the current heart rate on [StudioEvent]s and send the current heart rate to the [HeartRateFlowHolder]
 */
class CurrentHeartRateMonitor(var heartRateDataEmitter: HeartRateFlowHolder, var studioSystemCoordinator: StudioSystemCoordinator) : MonitorSource() {

    override fun monitorName() = "CurrentHeartRateMonitor"

    /**
     * Ignores all input while a workout is recording, then forwards positive heart rates from data
     * events only.
     */
    override suspend fun onEvent(input: StudioEvent) {

        if (studioSystemCoordinator.isRecordingWorkout) {
            return
        }

        (input.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE))?.getFloatValue()?.let { heartRate ->

            if (heartRate > 0) {
                // The emitter carries a truncated whole number, e.g. 72.9 is posted as 72.
                heartRateDataEmitter.emitHeartRate(heartRate.toInt())
            }
        }
    }
}
