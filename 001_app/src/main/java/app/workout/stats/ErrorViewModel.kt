package app.workout.stats

import androidx.lifecycle.LiveData
import app.wear.messaging.WearRemoteManager

/**
 * Backs the error screen: whether the user is logged in and the phone connected, and whether a
 * workout runs, as the phone reports them.
 */
class ErrorViewModel : ActivityViewModel() {

    lateinit var wearRemoteManager: WearRemoteManager

    val startWorkoutObserver: LiveData<Boolean> = runningData
    val isUserLoggedInObserver: LiveData<Boolean> = readyData
    val isConnectedToPhoneObserver: LiveData<Boolean> = connectedData

    /**
     * Listens to the phone again, asks it for the activity type and its state as the start-up poll
     * does, and reports whether a phone node is known.
     */
    fun checkPrerequisites() {
        register()
        wearRemoteManager.requestActivityType()
        wearRemoteManager.requestAppState()
        onConnected(WearRemoteManager.nodeId != null)
    }
}
