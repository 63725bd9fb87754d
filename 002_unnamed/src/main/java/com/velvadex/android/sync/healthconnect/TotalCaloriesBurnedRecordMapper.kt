/*
 * Builds a Health Connect total-calories record from one workout's metabolic energy total,
 * dividing it by 4184 so the record holds kilocalories. It returns null when aggregates are
 * missing, the energy is null or not positive, the active time is missing, or start plus active
 * time is not after the start. The time span, zone offset and unknown-device metadata are derived
 * in the same way as for the steps record.
 */
package com.velvadex.android.sync.healthconnect

import android.os.Build
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy

class TotalCaloriesBurnedRecordMapper @Inject constructor() {
    fun map(workout: Workout): TotalCaloriesBurnedRecord? {
        val workoutImpl = workout as WorkoutImpl

        val calories = ((workoutImpl.aggregates ?: return null) as WorkoutAggregatesImpl).metabolicEnergyTotal
        if (calories == null || calories <= 0.0) {
            return null
        }

        // For example, 418400 gives 100 kcal, and the check above has already ruled out zero and
        // negative totals, so the energy passed on is always positive.
        val energyInCalories = calories / 4184.0 // Conversion from joules to kcal

        val startTime = workoutImpl.startTime.toInstant()
        val endTime = (workoutImpl.aggregates as WorkoutAggregatesImpl?)?.activeTimeTotal?.let { duration ->
            startTime.plusSeconds(duration.toLong())
        }?.takeIf { end -> end.isAfter(startTime) } ?: return null

        val timeZone = workoutImpl.timeZone
        val zoneOffset = timeZone?.let {
            // getOffset takes the start in epoch milliseconds, and its millisecond result is
            // divided down to seconds, so 3600000 becomes +01:00; the same offset is used for both
            // the start and the end of the record.
            ZoneOffset.ofTotalSeconds(it.getOffset(workoutImpl.startTime.time) / 1000)
        } ?: ZoneOffset.UTC

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val metadata = Metadata.unknownRecordingMethod(
            device = Device(type = Device.TYPE_UNKNOWN)
        )

        return TotalCaloriesBurnedRecord(
            startTime = startTime,
            startZoneOffset = zoneOffset,
            endTime = endTime,
            endZoneOffset = zoneOffset,
            energy = Energy.kilocalories(energyInCalories),
            metadata = metadata
        )
    }
}
