package com.velvadex.android.stats.record

import com.velvadex.android.activity.format.DistanceFormat
import javax.inject.Inject
import unnamed.collectLatestIn

/**
 * Stat card Item for the workout's total distance, from the studio's distance flow.
 */
class DistanceStatItem @Inject constructor() : RecordStatItem() {

    @Inject
    lateinit var distanceFormat: DistanceFormat

    override fun clearStats() {
        updateView(0.0)
    }

    override fun getLabel(): String {
        return distanceFormat.getLabelWithUnits(false)
    }

    override fun registerStatFlows() {
        coreStudioDataEmitter.distanceFlow.collectLatestIn(scope) { meters ->
            updateView(meters.toDouble())
        }
    }

    private fun updateView(meters: Double) {
        value = distanceFormat.format(meters, false)
        statView?.updateView(this)
    }
}
