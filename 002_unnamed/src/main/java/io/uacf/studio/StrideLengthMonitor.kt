/*
 * Forwards the average and last aggregated stride length to the stride length emitter as Float,
 * while persist does nothing.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

class StrideLengthMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val monitorName: String get() = "StrideLengthMonitor"

    override val pointName: String get() = SensorType.STRIDE_LENGTH.id

    override val valueName: String get() = FieldName.LENGTH.id

    override suspend fun persist() {
        // Do nothing
    }

    override suspend fun aggregateAvg(number: Number?) {
        number?.let {
            // toFloat narrows a Double aggregate, so precision beyond about seven digits is lost.
            studioManager.strideLengthDataEmitter.emitAverage(it.toFloat())
        }
    }

    /**
     * isLast is not checked, so each non-null value is emitted.
     */
    override suspend fun aggregateLast(number: Number?, isLast: Boolean) {
        number?.let {
            studioManager.strideLengthDataEmitter.emitLast(it.toFloat())
        }
    }

}
