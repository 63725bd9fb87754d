/*
 * Shows heart-rate intensity on a stat card. The dependencies are field-injected after
 * construction, so they must be set before registerStatFlows runs.
 */
package com.velvadex.android.stats.record

import com.velvadex.android.R
import com.velvadex.android.activity.format.IntensityFormat
import com.velvadex.android.record.RecordTimer
import unnamed.HeartRateFlowHolder
import unnamed.collectLatestIn

import javax.inject.Inject

/**
 * Stat card Item for intensity
 */
class IntensityStatItem @Inject constructor() : RecordStatItem() {

    @Inject
    lateinit var heartRateDataEmitter: HeartRateFlowHolder

    @Inject
    lateinit var intensityFormat: IntensityFormat

    @Inject
    lateinit var recordTimer: RecordTimer

    public override fun clearStats() {
        value = "-"
        val view = statView
        if (view != null) {
            view.updateView(this)
        }
    }

    public override fun getLabel(): String {
        return context.getString(R.string.intensity)
    }

    /**
     * Readings that arrive while no view is attached are dropped, because value is only assigned
     * inside the view check.
     */
    override fun registerStatFlows() {
        heartRateDataEmitter.intensityPercentageFlow.collectLatestIn(scope) { intensity ->
            val view = statView
            if (view != null) {
                value = if (intensity == "0" || (intensity.isEmpty())) context.getString(R.string.enDash) else intensityFormat.format(intensity.toDouble())
                view.updateView(this)
            }
        }
    }
}
