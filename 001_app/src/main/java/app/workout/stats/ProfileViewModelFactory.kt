/*
 * Creates a WearPermissionViewModel per get and assigns its wearRemoteManager from the provider
 * resolved then.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import javax.inject.Provider

class ProfileViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<WearPermissionViewModel> {
    override fun get(): WearPermissionViewModel = WearPermissionViewModel().apply { wearRemoteManager = this@ProfileViewModelFactory.wearRemoteManager.get() }
}
