/*
 * Forwards stored stride-cadence statistics (average, latest, maximum and minimum) to the cadence
 * emitter as integers. dataType and field choose the stored series these callbacks report on.
 */
package com.velvadex.android.studio

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.util.StorageMonitor

/**
 * Monitor class for passing stored cadence data to the dataemitter subscribers.
 */
class StrideCadenceChainMonitor(private val studioManager: StudioManager) : StorageMonitor() {
    override fun dataType(): String = DataType.STRIDE_CADENCE.id

    override fun field(): String = Field.CADENCE.id


    /**
     * The start and end bounds of the window are ignored; a null average emits nothing.
     */
    override suspend fun onStoreAvg(start: Long, end: Long, avg: Number?) {
        // toInt truncates, so an average of 165.7 is sent as 165.
        avg?.let { studioManager.cadenceDataEmitter.updateAvgCadence(it.toInt()) }
    }

    /**
     * The latest stored value is reported as the current run cadence.
     */
    override suspend fun onStoreLast(last: Number?) {
        last?.let { studioManager.cadenceDataEmitter.updateRunCadence(it.toInt()) }
    }

    override suspend fun onStoreMax(start: Long, end: Long, max: Number?) {
        max?.let { studioManager.cadenceDataEmitter.updateMaxCadence(it.toInt()) }
    }

    override suspend fun onStoreMin(start: Long, end: Long, min: Number?) {
        min?.let { studioManager.cadenceDataEmitter.updateMinCadence(it.toInt()) }
    }

    override suspend fun onComplete() {
        //NOP
    }
}
