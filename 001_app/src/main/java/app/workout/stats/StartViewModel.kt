/*
 * Start screen view model that shows the activity type's name, starting with the default type, and
 * asks the remote manager to start the workout when a pause change reports not paused.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.wear.messaging.WearRemoteManager
import app.model.activity.ActivityType
import wear.units.ActivityTypeManager

class StartViewModel : ActivityViewModel() {

    lateinit var wearRemoteManager: WearRemoteManager

    override fun setReady(isReady: Boolean) {
        readyFlag.postValue(isReady)
    }

    private val activityTypeFlag = MutableLiveData<String>().apply {
        value = ActivityTypeManager.defaultType.name
    }
    val activityTypeData: LiveData<String> = activityTypeFlag

    override fun onActivityType(activityType: ActivityType) {
        activityTypeFlag.postValue(activityType.name)
    }

    /**
     * wearRemoteManager must be assigned before this arrives with false, or the lateinit access
     * throws.
     */
    override fun onPausedChanged(isPaused: Boolean) {
        super.onPausedChanged(isPaused)
        if (!isPaused) {
            wearRemoteManager.startWorkout()
        }
    }
}
