package io.uacf.studio

import unnamed.GaitCoachingField
import unnamed.StudioFormCoachingStats
import unnamed.TimeInStateMonitor

/**
 * Hands each time delta of the cadence coaching on as form coaching stats.
 */
class CadenceTimeDeltaMonitor(
    private val studioManager: StudioManager,
    layer: TimeInStateMonitor.TimeInStateMonitoringLayer
) : TimeInStateMonitor(layer) {

    override fun monitorName() = "CadenceTimeDeltaMonitor"

    override fun trackedField() = GaitCoachingField.TIME_DELTA

    override fun onTimeDelta(timeDelta: Long) {
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats(timeDelta = timeDelta))
    }
}
