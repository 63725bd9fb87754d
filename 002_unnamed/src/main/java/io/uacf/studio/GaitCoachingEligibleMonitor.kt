/*
 * Watches the coaching-time-eligible gait field and pushes each eligibility change to the core
 * studio emitter as stats carrying only isCoachingEligible.
 */
package io.uacf.studio

import unnamed.BaseCoachingMonitor
import unnamed.GaitCoachingField
import unnamed.StudioFormCoachingStats

class GaitCoachingEligibleMonitor(
    private val studioManager: StudioManager,
    options: BaseCoachingMonitor.Options
) : BaseCoachingMonitor(options) {
    override val monitorName get() = "GaitCoachingEligibleMonitor"

    override val gaitField get() = GaitCoachingField.COACHING_TIME_ELIGIBLE

    /**
     * The other stats fields stay at their constructor defaults.
     */
    override fun onEligibilityChanged(isEligible: Boolean) {
        studioManager.coreStudioDataEmitter.updateStats(
            StudioFormCoachingStats(
                isCoachingEligible = isEligible
            )
        )
    }
}
