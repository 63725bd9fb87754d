package com.velvadex.android.studio

import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

class IntensityMonitor (private val studioManager: StudioManager): Monitor() {
    override suspend fun onMonitor(input: EventInterface) {
        if (input is DataEvent) {
            val intensityValue = input.getDataValue(StudioField.INTENSITY, StudioDataType.INTENSITY)
            intensityValue?.let {
                // Events without an intensity value are skipped; the double is passed on as its
                // string form.
                studioManager.heartRateDataEmitter.updateIntensityPercentage(it.float64Value.toString())
            }
        }
    }
}
