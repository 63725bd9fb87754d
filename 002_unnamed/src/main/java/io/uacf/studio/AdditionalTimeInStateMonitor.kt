package io.uacf.studio

import unnamed.GaitCoachingField
import unnamed.StudioFormCoachingStats
import unnamed.TimeInStateMonitor

/**
 * Forwards every time delta it observes as the additional time in state of the form-coaching
 * stats.
 */
class AdditionalTimeInStateMonitor(
        private val manager : StudioManager,
        key : TimeInStateMonitor.TimeInStateMonitoringLayer
) : TimeInStateMonitor(key) {

    override fun monitorName() = "AdditionalTimeInStateMonitor"

    /**
     * Restricts this monitor to the TIME_DELTA field.
     */
    override fun trackedField() = GaitCoachingField.TIME_DELTA

    override fun onTimeDelta(timeDelta: Long) {
        manager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats(additionalTimeInState = timeDelta))
    }
}
