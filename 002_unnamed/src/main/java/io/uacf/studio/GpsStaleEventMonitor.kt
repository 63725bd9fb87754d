/*
 * Feeds stale GPS data time deltas into the record quality emitter. The average and the maximum
 * are recorded as Longs, and the last value can trigger a persist.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.StudioDataType
import unnamed.GaitCoachingField

internal class GpsStaleEventMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val name: String = "GPSStaleEventMonitor"

    override val pointName: String = StudioDataType.STALE_DATA.id

    override val valueName: String = GaitCoachingField.STALE_TIME_DELTA.id

    override suspend fun onFinish() {}

    override suspend fun aggregateAvg(value: Number?) {
        value?.toLong()?.let { studioManager.recordQualityDataEmitter.recordAverage(avg = it) }
    }

    override suspend fun aggregateMax(value: Number?) {
        value?.toLong()?.let { studioManager.recordQualityDataEmitter.recordMax(max = it) }
    }

    /**
     * Persists only when shouldSend is false and a last value exists; the value gates the call but
     * is not passed on.
     */
    override suspend fun aggregateLast(value: Number?, shouldSend: Boolean) {
        if (!shouldSend) {
            value?.toLong()
                ?.let { studioManager.recordQualityDataEmitter.persist() }
        }
    }
}
