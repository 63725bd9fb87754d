/*
 * Publishes the cadence summary string as targetRangeSummary in a stats update to the core studio
 * emitter; this monitor handles summaries, not numeric values.
 */
package io.uacf.studio

import unnamed.NumericMonitor
import unnamed.StudioFormCoachingStats
import unnamed.GaitCoachingField

class TargetRangeSummaryMonitor(private val studioManager: StudioManager, config: NumericMonitor.Config) : NumericMonitor(config = config) {
    override val name: String = "TargetRangeSummaryMonitor"

    override val coachingField: GaitCoachingField = GaitCoachingField.CADENCE_SUMMARY

    override fun onSummary(summary: String) {
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats(targetRangeSummary = summary))
    }
}
