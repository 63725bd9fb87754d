/*
 * Pulls speed, stride cadence and stride length out of each studio event and forwards each value
 * it finds to its matching emitter on the shared StudioManager.
 */
package io.uacf.studio

import unnamed.FieldName
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioMonitor

class AtlasMedianMonitor(
    private val studioManager: StudioManager
) : StudioMonitor() {
    override val monitorName: String get() = "AtlasMedianMonitor"

    /**
     * Replays the event to the emitters only; unlike onMonitor, it does not call recordEvent.
     */
    override suspend fun onRestore(event: StudioEvent) {
        monitorInput(event)
    }

    override suspend fun onMonitor(event: StudioEvent) {
        monitorInput(event)
        recordEvent(event)
    }

    suspend fun monitorInput(input: StudioEvent) {
        // A missing field skips only that emitter, and the other two still run.
        input.getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.getFloatValue()?.let {
            studioManager.speedDataEmitter.emitMedSpeed(it)
        }
        input.getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.getFloatValue()?.let {
            studioManager.cadenceDataEmitter.emitCadence(it.toDouble())
        }
        input.getDataValueByType(SensorType.STRIDE_LENGTH, FieldName.LENGTH)?.getFloatValue()?.let {
            studioManager.strideLengthDataEmitter.emitStrideLength(it)
        }
    }
}
