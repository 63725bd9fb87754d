/*
 * Creates a RecordViewModel per get and fills in its three dependencies, the heart-rate sensor,
 * remote manager and activity-type manager, each resolved from its provider at that moment.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import wear.sensor.HeartRateSensor
import wear.units.ActivityTypeManager
import javax.inject.Provider

class RecordViewModelFactory(private val heartRateSensor: Provider<HeartRateSensor>, private val wearRemoteManager: Provider<WearRemoteManager>, private val activityTypeManager: Provider<ActivityTypeManager>) : Provider<RecordViewModel> {
    override fun get(): RecordViewModel = RecordViewModel().apply {
        heartRateSensor = this@RecordViewModelFactory.heartRateSensor.get()
        wearRemoteManager = this@RecordViewModelFactory.wearRemoteManager.get()
        activityTypeManager = this@RecordViewModelFactory.activityTypeManager.get()
    }
}
