/*
 * Forwards stride length readings from the storage monitor base class to the studio manager's
 * stride length emitter, naming the stride length data type and its length field. Null values are
 * dropped, and completion does nothing.
 */
package com.velvadex.android.studio

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.util.StorageMonitor

class AtlasStrideLengthMonitor(studioManager: StudioManager) : StorageMonitor() {
    val studioManager: StudioManager = studioManager

    override fun dataType(): String {
        return DataType.STRIDE_LENGTH.getId()
    }

    override suspend fun onComplete() {
    }

    override suspend fun onStoreAvg(
        start: Long,
        end: Long,
        avg: Number?
    ) {
        // The start and end of the averaging window are ignored; only the average is emitted,
        // converted to Float.
        avg?.let { studioManager.strideLengthDataEmitter.updateAvgStrideLength(it.toFloat()) }
    }

    override suspend fun onStoreLast(last: Number?) {
        last?.let { studioManager.strideLengthDataEmitter.updateStrideLength(it.toFloat()) }
    }

    override fun field(): String {
        return Field.LENGTH.getId()
    }
}
