/*
 * Handles median cadence values. Each one is pushed to the cadence emitter, kept in a field, and
 * followed by a stats update built from default arguments.
 */
package io.uacf.studio

import unnamed.NumericMonitor
import unnamed.StudioFormCoachingStats
import unnamed.GaitCoachingField

class MedianCadenceMonitor(private val studioManager: StudioManager, config: NumericMonitor.Config) : NumericMonitor(config = config) {
    override val name: String = "MedianCadenceMonitor"

    override val coachingField: GaitCoachingField = GaitCoachingField.MEDIAN_CADENCE

    /**
     * Holds only the most recent value, overwritten on each call.
     */
    private var median: Double = 0.0

    override suspend fun onValue(value: Double) {
        // Pushes the new value, then stores it.
        studioManager.cadenceDataEmitter.updateMedian(value)
        median = value
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats())
    }
}
