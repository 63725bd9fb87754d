/*
 * Base view model for the workout screens. register puts this object into three static listener
 * slots (the wear listener service, the heart-rate sensor and the remote manager), so workout
 * events reach whichever view model registered last. Lifecycle callbacks post the ready,
 * connected, paused and running flags with postValue, which may be called from any thread and
 * delivers on the main thread. Data callbacks are empty here for subclasses to override. Call
 * register when a screen becomes active and stop when it leaves.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.model.activity.ActivityType
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import app.model.summary.Pace
import app.model.summary.WorkoutSummary

import com.velvadex.android.remote.WearListenerService

import wear.sensor.HeartRateSensor
import app.wear.messaging.WearRemoteManager

abstract class ActivityViewModel : ViewModel(), WorkoutListener {

    private val pausedFlag = MutableLiveData<Boolean>()
    val pausedData: LiveData<Boolean> = pausedFlag

    private val runningFlag = MutableLiveData<Boolean>()
    val runningData: LiveData<Boolean> = runningFlag

    /**
     * Starts true, so a screen observing before any event sees the ready state; the other flags
     * stay unset until an event arrives.
     */
    protected val readyFlag = MutableLiveData<Boolean>().apply {
        value = true
    }
    val readyData: LiveData<Boolean> = readyFlag

    private val connectedFlag = MutableLiveData<Boolean>()
    val connectedData: LiveData<Boolean> = connectedFlag

    /**
     * Set by the record screen (true) and the activity picker (false).
     */
    val showAppOpenView = MutableLiveData<Boolean>()

    /**
     * Overwrites each slot and replaces any view model registered earlier; open so subclasses can
     * add their own wiring.
     */
    open fun register() {
        WearListenerService.listener = this
        HeartRateSensor.listener = this
        WearRemoteManager.activityListener = this
    }

    /**
     * Empties each static slot that still holds this view model, so it stops receiving events.
     */
    open fun stop() {
        // The identity check keeps an older view model's stop from unhooking one that registered
        // later.
        if (WearListenerService.listener === this) WearListenerService.listener = null
        if (HeartRateSensor.listener === this) HeartRateSensor.listener = null
        if (WearRemoteManager.activityListener === this) WearRemoteManager.activityListener = null
    }

    override fun setReady(isReady: Boolean) {
        readyFlag.postValue(isReady)
    }

    override fun onConnected(isConnected: Boolean) {
        connectedFlag.postValue(isConnected)
    }

    override fun onReset() {}

    override fun onStarted(isStarted: Boolean) {
        readyFlag.postValue(true)
        connectedFlag.postValue(true)
        pausedFlag.postValue(true)
        runningFlag.postValue(true)
    }

    override fun onPausedChanged(isPaused: Boolean) {
        readyFlag.postValue(true)
        connectedFlag.postValue(true)
        pausedFlag.postValue(false)
        runningFlag.postValue(true)
    }

    override fun onActiveChanged(isActive: Boolean) {}

    override fun onResumed(isResumed: Boolean) {}

    override fun onPaused(isPaused: Boolean) {
        readyFlag.postValue(true)
        connectedFlag.postValue(true)
        pausedFlag.postValue(false)
        runningFlag.postValue(true)
    }

    /**
     * Stopping is the only callback here that posts running as false.
     */
    override fun onStopped(isStopped: Boolean) {
        readyFlag.postValue(true)
        connectedFlag.postValue(true)
        pausedFlag.postValue(false)
        runningFlag.postValue(false)
    }

    override fun onLocalHeartRate(heartRate: LocalHeartRate) {}

    override fun onHeartRate(heartRate: HeartRate) {}

    override fun onDuration(duration: Duration) {}

    override fun onCalories(calories: Calories) {}

    override fun onDistance(distance: Distance) {}

    override fun onPace(pace: Pace) {}

    override fun onActivityType(activityType: ActivityType) {}

    override fun onWorkoutSummary(workoutSummary: WorkoutSummary) {}
}
