/*
 * Publishes the maximum cadence value as targetRangeMax in a stats update to the core studio
 * emitter, and leaves the other stats arguments at their defaults.
 */
package io.uacf.studio

import unnamed.NumericMonitor
import unnamed.StudioFormCoachingStats
import unnamed.GaitCoachingField

class TargetRangeMaxMonitor(private val studioManager: StudioManager, config: NumericMonitor.Config) : NumericMonitor(config = config) {
    override val name: String = "TargetRangeMaxMonitor"

    override val coachingField: GaitCoachingField = GaitCoachingField.MAX_CADENCE

    override suspend fun onValue(value: Double) {
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats(targetRangeMax = value))
    }
}
