/*
 * Creates a ConfirmationViewModel per get and assigns its wearRemoteManager right after
 * construction, from the provider.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import javax.inject.Provider

class ConfirmationViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<ConfirmationViewModel> {
    override fun get(): ConfirmationViewModel = ConfirmationViewModel().apply { wearRemoteManager = this@ConfirmationViewModelFactory.wearRemoteManager.get() }
}
