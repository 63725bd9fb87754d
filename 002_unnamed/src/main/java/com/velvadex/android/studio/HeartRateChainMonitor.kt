/*
 * Relays aggregated heart rate values from the event handler base class to the studio manager's
 * heart rate emitter. The average, last, maximum and minimum each go to their own emitter method
 * as Int, and null values are skipped.
 */
package com.velvadex.android.studio

import io.uacf.studio.StudioManager
import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

class HeartRateChainMonitor(studioManager: StudioManager) : AggregatingEventHandler() {
    private val studioManager = studioManager

    override val name: String = "HeartRateUpdater"

    override val pointName: String = SensorType.HEART_RATE.id

    /**
     * Finishing emits nothing.
     */
    override suspend fun onFinish() {
    }

    override suspend fun aggregateAvg(avg: Number?) {
        // toInt truncates toward zero, so an average of 142.7 is emitted as 142.
        avg?.let { studioManager.heartRateDataEmitter.emitAverageHeartRate(it.toInt()) }
    }

    /**
     * shouldAggregate is not read, so any non-null last reading is emitted.
     */
    override suspend fun aggregateLast(last: Number?, shouldAggregate: Boolean) {
        last?.let { studioManager.heartRateDataEmitter.emitHeartRate(it.toInt()) }
    }

    override suspend fun aggregateMax(max: Number?) {
        max?.let { studioManager.heartRateDataEmitter.emitMaxHeartRate(it.toInt()) }
    }

    override suspend fun aggregateMin(min: Number?) {
        min?.let { studioManager.heartRateDataEmitter.emitMinHeartRate(it.toInt()) }
    }

    override val valueName: String = FieldName.HEART_RATE.id
}
