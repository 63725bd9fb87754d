/*
 * Turns a recorded workout into one Health Connect floors-climbed record by adding up the rises
 * between successive known elevations in its position samples. The total is divided by three and
 * rounded. The record runs from the workout start to the start plus its active time, uses one
 * offset for both ends, and carries metadata for a device of unknown type.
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

import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import kotlin.math.round

/**
 * Converts a Workout model object into a Health Connect [FloorsClimbedRecord].
 *
 * Guards each step in sequence — returns null when any critical field is missing.
 */
class FloorsClimbedRecordMapper @Inject constructor() {

    fun map(workout: Workout): FloorsClimbedRecord? {
        // Any other Workout implementation throws ClassCastException here instead of returning
        // null.
        val workoutImpl = workout as WorkoutImpl

        val timeSeries = workoutImpl.timeSeriesData ?: return null
        val entries = (timeSeries as WorkoutTimeSeriesImpl).positionTimeSeries ?: return null
        if (entries.size == 0) return null

        // Sum all positive altitude deltas
        var totalAscentMeters = 0.0
        // This only advances on non-null elevations, so gaps are bridged: 100, null, 103 counts 3
        // m.
        var previousAltitude: Double? = null
        for (index in 0 until entries.size) {
            val entry = entries.entryAt(index) as WorkoutPositionEntryImpl
            val altitude = entry.elevation
            if (altitude != null && previousAltitude != null) {
                val delta = altitude - previousAltitude
                // Drops are ignored rather than netted, so 100, 97, 100 adds 3 m, not 0.
                if (delta > 0) totalAscentMeters += delta
            }
            if (altitude != null) previousAltitude = altitude
        }

        if (totalAscentMeters <= 0.0) return null

        // Roughly 3 meters of ascent per floor
        val floors = round(totalAscentMeters / 3.0)
        // 4.4 m gives 1.47 and rounds to 1 floor, while 1.4 m rounds to 0 and yields null.
        if (floors < 1.0) return null

        val startInstant = workoutImpl.startTime.toInstant()
        val durationSeconds = (workoutImpl.aggregates as WorkoutAggregatesImpl?)?.activeTimeTotal ?: return null
        // toLong keeps whole seconds only, so a duration under one second counts as zero.
        if (durationSeconds.toLong() <= 0L) return null
        val endInstant = startInstant.plusSeconds(durationSeconds.toLong())

        val timeZone = workoutImpl.timeZone
        val zoneOffset = if (timeZone == null) {
            ZoneOffset.UTC
        } else {
            // getOffset gives milliseconds at the workout start, including daylight saving, so
            // 3600000 becomes +01:00.
            ZoneOffset.ofTotalSeconds(timeZone.getOffset(workoutImpl.startTime.time) / 1000) ?: ZoneOffset.UTC
        }

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        return FloorsClimbedRecord(
            startInstant,
            zoneOffset,
            endInstant,
            zoneOffset,
            floors,
            Metadata.unknownRecordingMethod(Device(type = Device.TYPE_UNKNOWN)),
        )
    }

    companion object
}
