/*
 * Creates an ActivityPickerViewModel per get and sets its remote and activity-type managers after
 * construction.
 */
package app.workout.stats

import app.wear.messaging.WearRemoteManager
import wear.units.ActivityTypeManager
import javax.inject.Provider

class ActivityPickerViewModelFactory(private val wearRemoteManager: Provider<WearRemoteManager>, private val activityTypeManager: Provider<ActivityTypeManager>) : Provider<ActivityPickerViewModel> {
    override fun get(): ActivityPickerViewModel = ActivityPickerViewModel().apply {
        // Inside apply the bare names mean the view model's properties, so this@ is needed to
        // reach the factory's providers.
        wearRemoteManager = this@ActivityPickerViewModelFactory.wearRemoteManager.get()
        activityTypeManager = this@ActivityPickerViewModelFactory.activityTypeManager.get()
    }
}
