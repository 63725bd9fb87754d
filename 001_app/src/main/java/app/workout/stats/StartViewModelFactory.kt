/*
 * Creates a StartViewModel per get; of its three providers, only the remote manager is resolved
 * and assigned to the model.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import wear.units.ActivityTypeManager
import wear.units.UserManager
import javax.inject.Provider

class StartViewModelFactory(private val activityTypeManager: Provider<ActivityTypeManager>,
                            private val userManager: Provider<UserManager>,
                            private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<StartViewModel> {
    override fun get(): StartViewModel = StartViewModel().apply {
        wearRemoteManager = this@StartViewModelFactory.wearRemoteManager.get()
    }
}
