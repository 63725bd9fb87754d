/*
 * Watches the percent-in-range gait field and forwards each reported value to the core studio
 * emitter as stats carrying only percentInRange.
 */
package io.uacf.studio

import unnamed.BaseCoachingMonitor
import unnamed.GaitCoachingField
import unnamed.StudioFormCoachingStats

class PercentInRangeMonitor(
    private val studioManager: StudioManager,
    options: BaseCoachingMonitor.Options
) : BaseCoachingMonitor(options) {
    override val monitorName get() = "PercentInRangeMonitor"

    override val gaitField get() = GaitCoachingField.PERCENT_IN_RANGE

    /**
     * The value is passed through unchanged, with no clamping or rounding here.
     */
    override suspend fun onPercentInRange(percentInRange: Double) {
        studioManager.coreStudioDataEmitter.updateStats(
            StudioFormCoachingStats(
                percentInRange = percentInRange
            )
        )
    }
}
