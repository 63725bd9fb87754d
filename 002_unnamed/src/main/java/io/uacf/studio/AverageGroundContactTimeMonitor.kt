/*
 * Forwards the averaged ground contact time, as a Float, to the device data emitter; null averages
 * are skipped and finishing does nothing.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

internal class AverageGroundContactTimeMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val name: String = "AVERAGE_GROUND_CONTACT_TIME_MONITOR"

    override val pointName: String = SensorType.GROUND_CONTACT_TIME.id

    override val valueName: String = FieldName.TIME.id

    override suspend fun onFinish() {}

    override suspend fun aggregateAvg(value: Number?) {
        value?.toFloat()?.let { studioManager.deviceDataEmitter.recordAverage(avg = it) }
    }
}
