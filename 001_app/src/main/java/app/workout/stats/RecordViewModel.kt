/*
 * Republishes workout model objects unformatted, one LiveData per metric, and keeps an active flag
 * that onActiveChanged sets and onResumed clears. State callbacks call the base class first, then
 * start or unregister the heart-rate sensor. Only when fromWatch is false do they also send PAUSE,
 * RESUME or FINISH, or start the workout remotely. Stopping also resets every metric to a
 * default-constructed object.
 */
package app.workout.stats

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.wear.messaging.WearRemoteManager
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import app.model.summary.Pace
import wear.sensor.HeartRateSensor
import wear.units.ActivityTypeManager
import javax.inject.Inject

class RecordViewModel : ActivityViewModel() {

    /**
     * These hold the model objects themselves rather than strings, so formatting is left to
     * whoever observes them.
     */
    private val localHeartRateSource = MutableLiveData<LocalHeartRate>()
    private val heartRateSource = MutableLiveData<HeartRate>()
    private val durationSource = MutableLiveData<Duration>()
    private val distanceSource = MutableLiveData<Distance>()
    private val caloriesSource = MutableLiveData<Calories>()
    private val paceSource = MutableLiveData<Pace>()
    /**
     * Has no initial value, so observers receive nothing until onActiveChanged or onResumed posts.
     */
    private val activeSource = MutableLiveData<Boolean>()

    val localHeartRate: LiveData<LocalHeartRate> = localHeartRateSource
    override fun onLocalHeartRate(localHeartRate: LocalHeartRate) {
        // postValue hands the value to the main thread; several posts made before it runs deliver
        // only the last one.
        localHeartRateSource.postValue(localHeartRate)
    }

    val heartRate: LiveData<HeartRate> = heartRateSource
    override fun onHeartRate(heartRate: HeartRate) {
        heartRateSource.postValue(heartRate)
    }

    val duration: LiveData<Duration> = durationSource
    override fun onDuration(duration: Duration) {
        durationSource.postValue(duration)
    }

    val distance: LiveData<Distance> = distanceSource
    override fun onDistance(distance: Distance) {
        distanceSource.postValue(distance)
    }

    val calories: LiveData<Calories> = caloriesSource
    override fun onCalories(calories: Calories) {
        caloriesSource.postValue(calories)
    }

    val pace: LiveData<Pace> = paceSource
    override fun onPace(pace: Pace) {
        paceSource.postValue(pace)
    }

    val active: LiveData<Boolean> = activeSource

    override fun onActiveChanged(fromWatch: Boolean) {
        activeSource.postValue(true)
    }

    override fun onStarted(fromWatch: Boolean) {
        super.onStarted(fromWatch)
        // The listener is released before any messaging, so readings stop even when fromWatch is
        // true.
        stopSensor()
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "PAUSE")
            Log.d(wearRemoteManager.tag, "Wko paused")
        }
    }

    override fun onPausedChanged(fromWatch: Boolean) {
        super.onPausedChanged(fromWatch)
        startSensor()
        if (!fromWatch) {
            wearRemoteManager.startWorkout()
        }
    }

    override fun onResumed(fromWatch: Boolean) {
        activeSource.postValue(false)
    }

    override fun onPaused(fromWatch: Boolean) {
        super.onPaused(fromWatch)
        startSensor()
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "RESUME")
            Log.d(wearRemoteManager.tag, "Wko resumed")
        }
    }

    override fun onStopped(fromWatch: Boolean) {
        super.onStopped(fromWatch)
        // Defaults go through the same handlers, so observers see the reset exactly as they would
        // see a normal update.
        onPace(Pace())
        onDistance(Distance())
        onDuration(Duration())
        onCalories(Calories())
        onHeartRate(HeartRate())
        onLocalHeartRate(LocalHeartRate())
        stopSensor()
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "FINISH")
            Log.d(wearRemoteManager.tag, "Wko finished")
        }
    }

    private fun startSensor() {
        heartRateSensor.start()
    }

    private fun stopSensor() {
        // Stops readings by removing the sensor object as a listener from its own SensorManager;
        // startSensor resumes them through start().
        heartRateSensor.sensorManager.unregisterListener(heartRateSensor)
    }

    /**
     * Must be injected before any state callback runs; a lateinit field read before injection
     * throws.
     */
    @Inject
    lateinit var heartRateSensor: HeartRateSensor

    @Inject
    lateinit var wearRemoteManager: WearRemoteManager

    @Inject
    lateinit var activityTypeManager: ActivityTypeManager
}
