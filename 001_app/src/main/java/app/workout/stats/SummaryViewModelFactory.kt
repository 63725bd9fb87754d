package app.workout.stats

import app.wear.messaging.WearRemoteManager
import javax.inject.Provider

class SummaryViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<SummaryViewModel> {
    override fun get(): SummaryViewModel = SummaryViewModel().apply { wearRemoteManager = this@SummaryViewModelFactory.wearRemoteManager.get() }
}
