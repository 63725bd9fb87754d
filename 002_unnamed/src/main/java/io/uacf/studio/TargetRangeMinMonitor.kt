/*
 * Publishes the minimum cadence value as targetRangeMin in a stats update to the core studio
 * emitter, and leaves the other stats arguments at their defaults.
 */
package io.uacf.studio

import unnamed.NumericMonitor
import unnamed.StudioFormCoachingStats
import unnamed.GaitCoachingField

class TargetRangeMinMonitor(private val studioManager: StudioManager, config: NumericMonitor.Config) : NumericMonitor(config = config) {
    override val name: String = "TargetRangeMinMonitor"

    override val coachingField: GaitCoachingField = GaitCoachingField.MIN_CADENCE

    override suspend fun onValue(value: Double) {
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats(targetRangeMin = value))
    }
}
