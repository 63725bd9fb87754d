/*
 * Formats live workout values into strings and drives the heart-rate sensor and phone messages as
 * the workout changes state. Each value callback posts one formatted text. Each state callback
 * first lets the base class act, then starts or unregisters the sensor. Only when fromWatch is
 * false does it also send a command or start the workout remotely.
 */
package app.workout.stats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.wear.messaging.WearRemoteManager
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import app.model.summary.Pace
import wear.sensor.HeartRateSensor
import wear.units.ValueFormatter
import javax.inject.Inject

class FormattedStatsViewModel : ActivityViewModel() {

    val paceText = MutableLiveData<String>()
    val distanceText = MutableLiveData<String>()
    val heartRateText = MutableLiveData<String>()
    val durationText = MutableLiveData<String>()
    val caloriesText = MutableLiveData<String>()

    override fun onLocalHeartRate(localHeartRate: LocalHeartRate) {
        val value = localHeartRate.bpm
        // Truncates toward zero, e.g. 98.9 gives "98"; zero and NaN show "-".
        heartRateText.postValue(if (value == 0f || value.isNaN()) "-" else "${
            value.toInt()
        }")
    }

    override fun onDistance(distance: Distance) {
        distanceText.postValue(ValueFormatter.instance.formatSpeed(distance.value))
    }

    override fun onDuration(duration: Duration) {
        durationText.postValue(ValueFormatter.instance.formatDuration(duration.value))
    }

    override fun onCalories(calories: Calories) {
        // Grouped with the default locale's separator, e.g. 12345 gives "12,345"; zero shows "-".
        caloriesText.postValue(if (calories.value != 0) "${
            String.format("%,d", calories.value)
        }" else "-")
    }

    override fun onPace(pace: Pace) {
        paceText.postValue(ValueFormatter.instance.formatPace(pace.pace))
    }

    override fun onStarted(fromWatch: Boolean) {
        super.onStarted(fromWatch)
        // Unregistering this listener stops heart-rate readings until onPausedChanged or onPaused
        // starts the sensor again.
        heartRateSensor.sensorManager.unregisterListener(heartRateSensor)
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "PAUSE")
            Log.d(wearRemoteManager.tag, "Wko paused")
        }
    }

    override fun onPausedChanged(fromWatch: Boolean) {
        super.onPausedChanged(fromWatch)
        heartRateSensor.start()
        if (!fromWatch) {
            wearRemoteManager.startWorkout()
        }
    }

    override fun onPaused(fromWatch: Boolean) {
        super.onPaused(fromWatch)
        heartRateSensor.start()
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "RESUME")
            Log.d(wearRemoteManager.tag, "Wko resumed")
        }
    }

    override fun onStopped(fromWatch: Boolean) {
        super.onStopped(fromWatch)
        heartRateSensor.sensorManager.unregisterListener(heartRateSensor)
        // Once the sensor is released, all five texts are reset by feeding default-constructed
        // values through the same formatters, and then FINISH is sent.
        onPace(Pace())
        onLocalHeartRate(LocalHeartRate())
        onDistance(Distance())
        onDuration(Duration())
        onCalories(Calories())
        if (!fromWatch) {
            wearRemoteManager.sendMessage("/action", "FINISH")
            Log.d(wearRemoteManager.tag, "Wko finished")
        }
    }

    /**
     * Both lateinit fields must be injected before any state callback runs, or the first access
     * throws.
     */
    @Inject
    lateinit var wearRemoteManager: WearRemoteManager

    @Inject
    lateinit var heartRateSensor: HeartRateSensor
}
