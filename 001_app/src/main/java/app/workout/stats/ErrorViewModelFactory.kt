/*
 * Sets the lateinit wearRemoteManager before handing out the ErrorViewModel; checkPrerequisites
 * reads it and would throw without it.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import javax.inject.Provider

class ErrorViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<ErrorViewModel> {
    override fun get(): ErrorViewModel = ErrorViewModel().apply {
        wearRemoteManager = this@ErrorViewModelFactory.wearRemoteManager.get()
    }
}
