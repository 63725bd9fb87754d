/*
 * Takes the average horizontal accuracy of location points and hands it, as a Float, to the record
 * quality emitter; null averages are skipped and finishing does nothing.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

internal class RawHorizontalAccuracyMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val name: String = "RawHorizontalAccuracyMonitor"

    override val pointName: String = SensorType.LOCATION.id

    override val valueName: String = FieldName.HORIZONTAL_ACCURACY.id

    override suspend fun onFinish() {}

    override suspend fun aggregateAvg(value: Number?) {
        value?.toFloat()?.let { studioManager.recordQualityDataEmitter.recordHorizontalAccuracy(it) }
    }
}
