/*
 * Reads the INTENSITY field from each studio event and, when it is present, sends its Float64
 * value as a string to the heart rate emitter's intensity percentage. Events without that field
 * are ignored.
 */
package com.velvadex.android.studio

import io.uacf.studio.StudioManager
import unnamed.StudioDataType
import unnamed.GaitCoachingField
import unnamed.MonitorSource
import unnamed.StudioEvent

class IntensityMonitor (private val studioManager: StudioManager): MonitorSource() {
    override fun monitorName() = "IntensityUpdater"

    override suspend fun onEvent(input: StudioEvent) {
        val intensityValue = input.getDataValueByField(GaitCoachingField.INTENSITY, StudioDataType.INTENSITY)
        intensityValue?.let {
            studioManager.heartRateDataEmitter.emitIntensityPercentage(it.getFloat64Value().toString())
        }
    }
}
