package io.uacf.studio

import unnamed.SensorEvent
import unnamed.SensorType
import unnamed.StatType
import unnamed.StudioEvent
import unnamed.StudioMonitor

/**
 * Routes speed, stride cadence and stride length readings to their emitters; restored events
 * update emitters without being recorded again.
 */
class AtlasMedianMonitor(
    private val studioManager: StudioManager
) : StudioMonitor() {
    override val monitorName: String get() = "AtlasMedianMonitor"

    override suspend fun onRestore(event: StudioEvent) {
        if (event is SensorEvent) {
            monitorInput(event)
        }
    }

    override suspend fun onMonitor(event: StudioEvent) {
        // Non-sensor events are ignored entirely, so they are neither emitted nor recorded.
        if (event !is SensorEvent) return

        monitorInput(event)
        recordEvent(event)
    }

    /**
     * Each reading is optional, and a missing value leaves that emitter untouched.
     */
    suspend fun monitorInput(input: SensorEvent) {
        input.getDataValue(SensorType.SPEED, StatType.SPEED)?.floatValue?.let {
            studioManager.speedDataEmitter.emitMedSpeed(it)
        }
        input.getDataValue(SensorType.STRIDE_CADENCE, StatType.CADENCE)?.floatValue?.let {
            studioManager.cadenceDataEmitter.emitCadence(it.toDouble())
        }
        input.getDataValue(SensorType.STRIDE_LENGTH, StatType.LENGTH)?.floatValue?.let {
            studioManager.strideLengthDataEmitter.emitStrideLength(it)
        }
    }
}
