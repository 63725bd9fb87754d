/*
 * Formats duration, distance, calories, heart rate and zone into strings, each with its own
 * LiveData, and seeds them once from default-constructed values in init.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import wear.units.ValueFormatter

class StringStatsViewModel : ActivityViewModel() {

    private val durationSource = MutableLiveData<String>()
    private val distanceSource = MutableLiveData<String>()
    private val caloriesSource = MutableLiveData<String>()
    private val heartRateSource = MutableLiveData<String>()
    private val zoneSource = MutableLiveData<String>()

    /**
     * This block sits after the five sources because Kotlin runs initializers in order; placed
     * above them, the handlers would post to fields that are still null and throw.
     */
    init {
        onDuration(Duration())
        onDistance(Distance())
        onCalories(Calories())
        onHeartRate(HeartRate())
        onLocalHeartRate(LocalHeartRate())
    }
    val durationText: LiveData<String> = durationSource
    override fun onDuration(duration: Duration) {
        durationSource.postValue(ValueFormatter.instance.formatDuration(duration.value))
    }

    val distanceText: LiveData<String> = distanceSource
    override fun onDistance(distance: Distance) {
        distanceSource.postValue(ValueFormatter.instance.formatSpeed(distance.value))
    }

    val caloriesText: LiveData<String> = caloriesSource
    override fun onCalories(calories: Calories) {
        // E.g. 12345 gives "12,345" with the default locale's grouping; zero shows "-".
        caloriesSource.postValue(if (calories.value != 0) "${
            String.format("%,d", calories.value)
        }" else "-")
    }

    val heartRateText: LiveData<String> = heartRateSource
    override fun onLocalHeartRate(localHeartRate: LocalHeartRate) {
        val value = localHeartRate.bpm
        // toInt truncates, so 71.9 shows as "71"; zero and NaN mean no reading.
        heartRateSource.postValue(if (value == 0f || value.isNaN()) "-" else "${value.toInt()}")
    }

    val zoneText: LiveData<String> = zoneSource
    override fun onHeartRate(heartRate: HeartRate) {
        val zone = heartRate.heartRateZone
        // The zone number is the zone name's last digit; zones without one count as zone 1
        zoneSource.postValue(if (zone == "" || zone == "-") "-" else {
            if (zone.last().isDigit()) zone.last().toString() else "1"
        })
    }
}
