/*
 * Forwards each current coaching state string to the core studio emitter as stats that set only
 * currentState.
 */
package io.uacf.studio

import unnamed.BaseCoachingMonitor
import unnamed.GaitCoachingField
import unnamed.StudioFormCoachingStats

class CoachingCurrentStateMonitor(
    private val studioManager: StudioManager,
    options: BaseCoachingMonitor.Options
) : BaseCoachingMonitor(options) {
    override val monitorName get() = "CoachingCurrentStateMonitor"

    override val gaitField get() = GaitCoachingField.CURRENT_STATE

    /**
     * The other StudioFormCoachingStats fields are left at their constructor defaults.
     */
    override fun onCurrentState(state: String) {
        studioManager.coreStudioDataEmitter.updateStats(
            StudioFormCoachingStats(
                currentState = state
            )
        )
    }
}
