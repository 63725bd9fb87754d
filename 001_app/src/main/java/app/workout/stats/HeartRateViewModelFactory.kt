/*
 * Each get returns a new HeartRateViewModel made with no arguments and nothing assigned.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import javax.inject.Provider

class HeartRateViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<HeartRateViewModel> {
    override fun get(): HeartRateViewModel = HeartRateViewModel()
}
