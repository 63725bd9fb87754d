/*
 * Creates a FormattedStatsViewModel per get and sets both its remote manager and its heart-rate
 * sensor, each resolved then from its provider.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import wear.sensor.HeartRateSensor
import javax.inject.Provider

class SettingsViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>, private val heartRateSensor: Provider<HeartRateSensor>) : Provider<FormattedStatsViewModel> {
    override fun get(): FormattedStatsViewModel = FormattedStatsViewModel().apply {
        wearRemoteManager = this@SettingsViewModelFactory.wearRemoteManager.get()
        heartRateSensor = this@SettingsViewModelFactory.heartRateSensor.get()
    }
}
