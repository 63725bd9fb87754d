/*
 * Turns a workout into a Health Connect elevation-gained record, summing climbs from the position
 * time series and timing it the same way as the distance record. It returns null when the series
 * is missing or empty, when the summed gain is not positive, or when the active time gives no end
 * after the start.
 */
package com.velvadex.android.sync.healthconnect

import android.os.Build
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.meters

class ElevationGainedRecordMapper @Inject constructor() {

    fun map(workout: Workout): ElevationGainedRecord? {
        val workoutImpl = workout as WorkoutImpl
        val elevationGain = (workoutImpl.timeSeriesData as WorkoutTimeSeriesImpl?)
            ?.positionTimeSeries
            ?.let { positions ->
                if (positions.size == 0) {
                    // Makes the chain null so the elvis below returns null for the whole record.
                    return@let null
                }
                // Sum only the upward steps between consecutive known altitudes
                var totalGain = 0.0
                // Entries without elevation are skipped without resetting the previous altitude,
                // so altitudes 100, null, 103, 101, 105 give 3 + 4 = 7 m.
                var previousAltitude: Double? = null
                for (index in 0 until positions.size) {
                    val currentAltitude = (positions.entryAt(index) as WorkoutPositionEntryImpl).elevation
                    if (currentAltitude != null && previousAltitude != null) {
                        val delta = currentAltitude - previousAltitude
                        if (delta > 0.0) {
                            totalGain += delta
                        }
                    }
                    if (currentAltitude != null) {
                        previousAltitude = currentAltitude
                    }
                }
                totalGain
            }
            ?.takeIf { gain -> gain > 0.0 }
            ?: return null

        val startTime = workoutImpl.startTime.toInstant()
        // Fractional active seconds are truncated before adding, and a zero or negative total
        // yields no record.
        val endTime = (workoutImpl.aggregates as WorkoutAggregatesImpl?)
            ?.activeTimeTotal
            ?.let { seconds ->
                startTime.plusSeconds(seconds.toLong())
            }
            ?.takeIf { end -> end.isAfter(startTime) }
            ?: return null
        // The offset in effect at the start is reused for the end, even where it would differ at
        // that time.
        val zoneOffset = workoutImpl.timeZone?.let { timeZone ->
            ZoneOffset.ofTotalSeconds(timeZone.getOffset(workoutImpl.startTime.time) / 1000)
        } ?: ZoneOffset.UTC

        return ElevationGainedRecord(
            startTime = startTime,
            startZoneOffset = zoneOffset,
            endTime = endTime,
            endZoneOffset = zoneOffset,
            elevation = elevationGain.meters,
            metadata = Metadata.unknownRecordingMethod(Device(type = Device.TYPE_UNKNOWN, manufacturer = Build.MANUFACTURER, model = Build.MODEL))
        )
    }
}
