package io.uacf.studio

import unnamed.NumericMonitor
import unnamed.StudioFormCoachingStats
import unnamed.GaitCoachingField

class MedianCadenceMonitor(private val studioManager: StudioManager, config: NumericMonitor.Config) : NumericMonitor(config = config) {
    override val name: String = "MedianCadenceMonitor"

    override val coachingField: GaitCoachingField = GaitCoachingField.MEDIAN_CADENCE

    private var median: Double = 0.0

    override suspend fun onValue(value: Double) {
        // Pushes the previous value before storing the new one, so updateMedian always receives
        // the value from the prior call, 0.0 on the first.
        studioManager.cadenceDataEmitter.updateMedian(median)
        median = value
        // Emits an empty stats object, carrying no field from this monitor.
        studioManager.coreStudioDataEmitter.updateStats(StudioFormCoachingStats())
    }
}
