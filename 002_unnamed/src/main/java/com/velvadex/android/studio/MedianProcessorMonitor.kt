/*
 * Takes median speed, stride cadence and stride length from each incoming data event and pushes
 * each value into its matching emitter on the shared StudioManager. Inputs that are not DataEvents
 * are ignored. Each value is checked and forwarded on its own, so a missing one never blocks the
 * others.
 */
package com.velvadex.android.studio

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

/**
 * Monitor class for passing Processor data to the dataemitter subscribers.
 */
class MedianProcessorMonitor(private val studioManager: StudioManager) : Monitor() {
    override suspend fun onMonitor(input: EventInterface) {
        if(input is DataEvent) {
            val speedMed = input.getDataValue<Float>(Field.SPEED, DataType.SPEED)
            speedMed?.floatValue?.let {
                studioManager.speedDataEmitter.updateMedSpeed(it)
            }
            val cadenceMed = input.getDataValue<Float>(Field.CADENCE, DataType.STRIDE_CADENCE)
            cadenceMed?.floatValue?.let {
                // Cadence is cut to an integer, not rounded, so 172.9 becomes 172.
                studioManager.cadenceDataEmitter.updateMedCadence(it.toInt())
            }
            val strideMed = input.getDataValue<Float>(Field.LENGTH, DataType.STRIDE_LENGTH)
            strideMed?.floatValue?.let {
                studioManager.strideLengthDataEmitter.updateMedStrideLength(it.toFloat())
            }
        }
    }
}
