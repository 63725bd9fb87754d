/*
 * Receives aggregated stride-cadence values from the base handler and forwards the average, last,
 * max and min to the cadence emitter as Double, while persist does nothing.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

class CadenceMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val monitorName: String get() = "CadenceMonitor"

    override val pointName: String get() = SensorType.STRIDE_CADENCE.id

    override val valueName: String get() = FieldName.CADENCE.id

    override suspend fun persist() {
        // Do nothing
    }

    /**
     * A null aggregate is dropped rather than emitted as zero.
     */
    override suspend fun aggregateAvg(number: Number?) {
        number?.let {
            studioManager.cadenceDataEmitter.emitAverage(it.toDouble())
        }
    }

    /**
     * isLast is ignored, so every non-null value is emitted the same way.
     */
    override suspend fun aggregateLast(number: Number?, isLast: Boolean) {
        number?.let {
            studioManager.cadenceDataEmitter.emitLast(it.toDouble())
        }
    }

    override suspend fun aggregateMax(number: Number?) {
        number?.let {
            studioManager.cadenceDataEmitter.emitMax(it.toDouble())
        }
    }

    override suspend fun aggregateMin(number: Number?) {
        number?.let {
            studioManager.cadenceDataEmitter.emitMin(it.toDouble())
        }
    }
}
