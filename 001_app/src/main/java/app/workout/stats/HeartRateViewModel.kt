/*
 * Turns heart-rate readings into display strings. Local sensor readings and remote summaries
 * arrive through the listener callbacks and are posted as text to four LiveData fields, with zero
 * or NaN shown as a dash. The init block seeds every field from empty readings, so screens show a
 * value before the first event.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import wear.units.ActivityTypeManager

class HeartRateViewModel : ActivityViewModel() {

    override fun onLocalHeartRate(heartRate: LocalHeartRate) {
        val bpm = heartRate.bpm
        // Drops the fraction, e.g. 72.9 bpm shows as 72.
        val bpmString = if (bpm == 0f || bpm.isNaN()) "-" else bpm.toInt().toString()
        localHeartRateText.postValue(bpmString)
    }

    override fun onHeartRate(heartRate: HeartRate) {
        val heartRateZone = heartRate.heartRateZone
        heartRateZoneText.postValue(if (heartRateZone == "" || heartRateZone == "-") {
            "-"
        } else {
            // Uses the zone's last character, e.g. a zone ending in 3 shows 3; a non-digit ending
            // falls back to 1.
            val number = heartRateZone.last()
            if (number.isDigit()) {
                number.toString()
            } else {
                "1"
            }
        })

        val avgHeartRate = heartRate.avgHeartRate
        val heartRateText = if (avgHeartRate == 0f || avgHeartRate.isNaN()) "-" else avgHeartRate.toInt().toString()
        heartRateTextFlag.postValue(heartRateText)

        val maxHeartRate = heartRate.maxHeartRate
        val secondaryHeartRateText = if (maxHeartRate == 0f || maxHeartRate.isNaN()) "-" else maxHeartRate.toInt().toString()
        secondaryHeartRateTextFlag.postValue(secondaryHeartRateText)

    }

    private val heartRateTextFlag = MutableLiveData<String>()
    private val secondaryHeartRateTextFlag = MutableLiveData<String>()
    private val localHeartRateText = MutableLiveData<String>()
    private val heartRateZoneText = MutableLiveData<String>()

    val heartRateData: LiveData<String> = heartRateTextFlag
    val secondaryHeartRateData: LiveData<String> = secondaryHeartRateTextFlag
    val localHeartRateData: LiveData<String> = localHeartRateText
    val heartRateZoneData: LiveData<String> = heartRateZoneText

    /**
     * A manual activity has no heart-rate readings.
     */
    val isManual: LiveData<Boolean> = MutableLiveData(ActivityTypeManager().isManual)

    /**
     * Must stay below the field declarations: initializers run in order, so calling the handlers
     * earlier would post to fields not yet created.
     */
    init {
        onHeartRate(HeartRate())
        onLocalHeartRate(LocalHeartRate())
    }

}
