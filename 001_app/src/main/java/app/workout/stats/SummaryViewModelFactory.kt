/*
 * Creates a SummaryViewModel per get and sets its remote manager and activity-type manager, each
 * resolved from its provider at that moment.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import wear.units.ActivityTypeManager
import javax.inject.Provider

class SummaryViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>, private val activityTypeManager: Provider<ActivityTypeManager>) : Provider<SummaryViewModel> {
    override fun get(): SummaryViewModel = SummaryViewModel().apply {
        wearRemoteManager = this@SummaryViewModelFactory.wearRemoteManager.get()
        activityTypeManager = this@SummaryViewModelFactory.activityTypeManager.get()
    }
}
