/*
 * Takes the median cadence from the gait coaching overlay monitor, sends it to the cadence
 * emitter, and keeps it in median.
 */
package com.velvadex.android.studio

import io.uacf.studio.data.StudioFormCoachingStats
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.gaitcoaching.GaitCoachingOverlayMonitor

class GcMedianLinkerMonitor(
    private val studioManager: StudioManager,
    type: GaitCoachingOverlayMonitor.DataType
) : GaitCoachingOverlayMonitor(type) {

    var median = 0.0

    override fun key(): StudioField =  StudioField.MEDIAN_CADENCE

    override suspend fun onStoreDouble(value: Double) {
        studioManager.cadenceDataEmitter.updateMedianCadence(value)
        median = value
        // A default-constructed stats object is sent as a notification; it is not filled with the
        // median.
        studioManager.coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats())
    }
}
