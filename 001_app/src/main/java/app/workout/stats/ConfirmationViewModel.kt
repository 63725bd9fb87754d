/*
 * Reports a save-or-discard choice: onActiveChanged sets saveState true and onResumed sets it
 * false, and each, only when fromWatch is false, also sends SAVE or DISCARD on the /action path
 * and logs it.
 */
package app.workout.stats

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.wear.messaging.WearRemoteManager
import javax.inject.Inject

class ConfirmationViewModel : ActivityViewModel() {

    private val saveStateSource = MutableLiveData<Boolean>()
    val saveState: LiveData<Boolean> = saveStateSource

    override fun onActiveChanged(fromWatch: Boolean) {
        saveStateSource.postValue(true)
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "SAVE")
            Log.d(wearRemoteManager.tag, "Wko saved")
        }
    }

    override fun onResumed(fromWatch: Boolean) {
        saveStateSource.postValue(false)
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "DISCARD")
            Log.d(wearRemoteManager.tag, "Wko discarded")
        }
    }

    /**
     * Must be injected before either callback runs with fromWatch false, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var wearRemoteManager: WearRemoteManager
}
