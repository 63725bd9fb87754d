/*
 * Activity picker view model adding lateinit wear messaging and activity type managers, assigned
 * by callers, plus a Boolean state exposed as LiveData.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.wear.messaging.WearRemoteManager
import wear.units.ActivityTypeManager

class ActivityPickerViewModel : ActivityViewModel() {

    lateinit var wearRemoteManager: WearRemoteManager
    lateinit var activityTypeManager: ActivityTypeManager

    val stateFlag = MutableLiveData<Boolean>()
    val stateData: LiveData<Boolean> = stateFlag

}
