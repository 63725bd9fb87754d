/*
 * Reports each median speed value to the core studio emitter as a stats update that sets only
 * medianSpeed and leaves the other arguments at their defaults.
 */
package io.uacf.studio

import unnamed.NumericMonitor
import unnamed.StudioFormCoachingStats
import unnamed.GaitCoachingField

class MedianSpeedMonitor(private val studioManager: StudioManager, config: NumericMonitor.Config) : NumericMonitor(config = config) {
    override val name: String = "MedianSpeedMonitor"

    override val coachingField: GaitCoachingField = GaitCoachingField.MEDIAN_SPEED

    override suspend fun onValue(value: Double) {
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats(medianSpeed = value))
    }
}
