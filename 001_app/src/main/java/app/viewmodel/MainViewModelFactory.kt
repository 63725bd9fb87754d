/*
 * Builds a fresh MainViewModel per get from the two resolved managers; it listens to the phone
 * only once its initialize is called.
 */
package app.viewmodel

import app.wear.messaging.WearRemoteManager
import javax.inject.Provider
import wear.units.ActivityTypeManager

class MainViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>,
                           private val activityTypeManager: Provider<ActivityTypeManager>) : Provider<MainViewModel> {
    override fun get(): MainViewModel = MainViewModel(wearRemoteManager.get(), activityTypeManager.get())
}
