package com.velvadex.android.studio

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.util.StorageMonitor

/**
 * Forwards stored heart-rate statistics (last, avg, min, max) to the heart rate emitter. A null
 * value is dropped, so that statistic keeps its prior value.
 */
class HeartRateChainMonitor(studioManager: StudioManager) : StorageMonitor() {
    private val studioManager = studioManager

    override fun dataType(): String {
        return DataType.HEART_RATE.getId()
    }

    override suspend fun onComplete() {
    }

    override suspend fun onStoreAvg(
        start: Long,
        end: Long,
        avg: Number?
    ) {
        // toInt truncates toward zero, so an average of 72.9 is emitted as 72.
        avg?.let { studioManager.heartRateDataEmitter.updateAvgHeartRate(it.toInt()) }
    }

    override suspend fun onStoreLast(last: Number?) {
        last?.let { studioManager.heartRateDataEmitter.updateHeartRate(it.toInt()) }
    }

    override suspend fun onStoreMax(
        start: Long,
        end: Long,
        max: Number?
    ) {
        // Max and min are truncated the same way, so a max of 180.6 becomes 180.
        max?.let { studioManager.heartRateDataEmitter.updateMaxHeartRate(it.toInt()) }
    }

    override suspend fun onStoreMin(
        start: Long,
        end: Long,
        min: Number?
    ) {
        min?.let { studioManager.heartRateDataEmitter.updateMinHeartRate(it.toInt()) }
    }

    override fun field(): String {
        return Field.HEART_RATE.getId()
    }
}
