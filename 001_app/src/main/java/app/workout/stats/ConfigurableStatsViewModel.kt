/*
 * Turns workout updates into display strings for a stats screen whose layout depends on the
 * activity type. When the activity uses distance, the two pace texts show current and average
 * pace, either as a speed with one decimal or through the pace formatter. Otherwise those same two
 * texts carry duration and calories instead. Heart rate and zone are formatted for every activity
 * type.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.summary.Calories
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import app.model.summary.Pace
import wear.units.ActivityTypeManager
import wear.units.UserManager
import wear.units.Units
import wear.units.ValueFormatter
import javax.inject.Inject

class ConfigurableStatsViewModel : ActivityViewModel() {

    private val paceSource = MutableLiveData<String>()
    private val secondaryPaceSource = MutableLiveData<String>()
    private val localHeartRateSource = MutableLiveData<String>()
    private val zoneSource = MutableLiveData<String>()

    /**
     * Read once, when the view model is built, from the activity type current at that moment; a
     * later change of activity type does not reach this instance.
     */
    val showStats = ActivityTypeManager.activityType.usesDistance
    val paceDecimal = ActivityTypeManager.activityType.usesSpeed

    val paceText: LiveData<String> = paceSource
    val secondaryPaceText: LiveData<String> = secondaryPaceSource
    val localHeartRateText: LiveData<String> = localHeartRateSource
    val zoneText: LiveData<String> = zoneSource

    /**
     * This init block must stay below the sources and flags, since Kotlin runs initializers in
     * declaration order and onPace reads showStats and posts to the sources.
     */
    init {
        onPace(Pace())
        onHeartRate(HeartRate())
        onDuration(Duration())
        onLocalHeartRate(LocalHeartRate())
        onCalories(Calories())
    }

    override fun onHeartRate(heartRate: HeartRate) {
        // The zone number is the zone name's last digit; zones without one count as zone 1
        zoneSource.postValue(heartRate.heartRateZone.let {
            // The empty check has to come first, because last() throws on an empty string; e.g. a
            // name ending in 3 gives "3", and one ending in a letter gives "1".
            if (it == "" || it == "-") "-" else if (it.last().isDigit()) it.last().toString() else "1"
        })
    }

    override fun onLocalHeartRate(localHeartRate: LocalHeartRate) {
        val value = localHeartRate.bpm
        // toInt truncates, so 142.7 shows as "142"; zero and NaN both mean no reading.
        localHeartRateSource.postValue(if (value == 0f || value.isNaN()) "-" else "${
            value.toInt()
        }")
    }

    @Inject
    lateinit var userManager: UserManager

    override fun onPace(pace: Pace) {
        if (showStats) {
            if (paceDecimal) {
                var computedValue = pace.pace
                // Zero or NaN shows "- -". Otherwise the value is converted to km/h or mph by the
                // user's unit setting and printed with one decimal in the default locale, e.g.
                // 12.34 gives "12.3"; a null conversion prints "0.0".
                val str = if (computedValue != 0f && !computedValue.isNaN()) {
                    val converted = if (UserManager.user.isMetric) {
                        Units.conversions.toKmPerHour(computedValue.toDouble())
                    } else {
                        Units.conversions.toMilesPerHour(computedValue.toDouble())
                    }
                    String.format("%.1f", converted ?: 0.0)
                } else "- -"
                paceSource.postValue(str)
                computedValue = pace.paceAvg
                secondaryPaceSource.postValue(if (computedValue != 0f && !computedValue.isNaN()) {
                    val converted = if (UserManager.user.isMetric) {
                        Units.conversions.toKmPerHour(computedValue.toDouble())
                    } else {
                        Units.conversions.toMilesPerHour(computedValue.toDouble())
                    }
                    String.format("%.1f", converted ?: 0.0)
                } else "- -")
            } else {
                paceSource.postValue(ValueFormatter.instance.formatPace(pace.pace))
                secondaryPaceSource.postValue(ValueFormatter.instance.formatPace(pace.paceAvg))
            }
        }
    }

    override fun onCalories(calories: Calories) {
        // With no distance, the pace slots are reused: the secondary one shows calories (12345
        // gives "12,345", zero gives "-"), and the primary one shows duration.
        if (!showStats) {
            secondaryPaceSource.postValue(if (calories.value != 0) {
                String.format("%,d", calories.value)
            } else "-")
        }
    }

    override fun onDuration(duration: Duration) {
        if (!showStats) {
            paceSource.postValue(ValueFormatter.instance.formatDuration(duration.value))
        }
    }
}
