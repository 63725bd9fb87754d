/*
 * Turns a workout into a Health Connect distance record. It returns null when the workout has no
 * positive total distance, or no active time that ends after its start. Start and end share one
 * zone offset taken at the start instant, falling back to UTC when there is no time zone.
 */
package com.velvadex.android.sync.healthconnect

import android.os.Build
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.meters

class DistanceRecordMapper @Inject constructor() {

    fun map(workout: Workout): DistanceRecord? {
        val workoutImpl = workout as WorkoutImpl
        val distanceMeters = (workoutImpl.aggregates as WorkoutAggregatesImpl?)?.distanceTotal
            ?.takeIf { distance -> distance > 0.0 }
            ?: return null

        val startTime = workoutImpl.startTime.toInstant()
        // The end is start plus the active seconds truncated to whole seconds, so 1800.7 gives
        // start + 1800 s.
        val endTime = (workoutImpl.aggregates as WorkoutAggregatesImpl?)
            ?.activeTimeTotal
            ?.let { seconds ->
                startTime.plusSeconds(seconds.toLong())
            }
            ?.takeIf { end -> end.isAfter(startTime) }
            ?: return null
        // getOffset gives milliseconds at the start instant, so 19800000 ms becomes an offset of
        // 19800 s.
        val zoneOffset = workoutImpl.timeZone?.let { timeZone ->
            ZoneOffset.ofTotalSeconds(timeZone.getOffset(workoutImpl.startTime.time) / 1000)
        } ?: ZoneOffset.UTC

        return DistanceRecord(
            startTime = startTime,
            startZoneOffset = zoneOffset,
            endTime = endTime,
            endZoneOffset = zoneOffset,
            distance = distanceMeters.meters,
            metadata = Metadata.unknownRecordingMethod(Device(type = Device.TYPE_UNKNOWN, manufacturer = Build.MANUFACTURER, model = Build.MODEL))
        )
    }
}
