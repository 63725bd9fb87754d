/*
 * Turns one workout into a Health Connect steps record that starts at the workout's start time and
 * lasts for its active time. It returns null when the workout has no aggregates, no positive step
 * total or no active time, or when the end would not fall after the start. Both ends share one
 * zone offset, taken from the workout's time zone at its start and falling back to UTC. The
 * metadata marks both the recording method and the device type as unknown.
 */
package com.velvadex.android.sync.healthconnect

import android.os.Build
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata

class StepsRecordMapper @Inject constructor() {

    fun map(workout: Workout): StepsRecord? {
        val workoutImpl = workout as WorkoutImpl
        val aggregates = (workoutImpl.aggregates ?: return null) as WorkoutAggregatesImpl
        val steps = aggregates.stepsTotal?.toLong()
        if (steps == null || steps <= 0) return null

        val startTime = workoutImpl.startTime.toInstant()
        val duration = (workoutImpl.aggregates as WorkoutAggregatesImpl?)?.activeTimeTotal ?: return null
        // For example, a start of 10:00:00 with an active time of 1800 gives an end of 10:30:00,
        // while an active time of 0 makes the next check return null.
        val endTime = startTime.plusSeconds(duration.toLong())
        if (!endTime.isAfter(startTime)) return null
        
        val timeZone = workoutImpl.timeZone
        val zoneOffset = timeZone?.let {
            ZoneOffset.ofTotalSeconds(it.getOffset(workoutImpl.startTime.time) / 1000)
        } ?: ZoneOffset.UTC

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val metadata = Metadata.unknownRecordingMethod(
            device = Device(type = Device.TYPE_UNKNOWN)
        )

        return StepsRecord(
            startTime = startTime,
            startZoneOffset = zoneOffset,
            endTime = endTime,
            endZoneOffset = zoneOffset,
            count = steps,
            metadata = metadata
        )
    }
}
