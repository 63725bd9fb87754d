/*
 * Builds one SpeedRecord from a workout's speed time series, timing each sample as the workout
 * start plus the entry's offset in seconds. The record runs from the first to the last kept
 * sample. Both ends use the zone offset at the workout start, or UTC when there is no zone. Null
 * comes back when the series is missing, empty or every speed is negative.
 */
package com.velvadex.android.sync.healthconnect

import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutSpeedEntryImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Velocity

class SpeedRecordMapper @Inject constructor() {
  fun map(workout: Workout): SpeedRecord? {
    // Any Workout other than a WorkoutImpl makes this cast throw.
    val workoutImpl = workout as WorkoutImpl
    val timeSeries = (workoutImpl.timeSeriesData as WorkoutTimeSeriesImpl?)?.speedTimeSeries
    if (timeSeries == null || timeSeries.size == 0) return null

    val samples = mutableListOf<SpeedRecord.Sample>()
    for (i in 0 until timeSeries.size) {
      val entry = timeSeries.entryAt(i) as WorkoutSpeedEntryImpl
      val speed = entry.speed
      // Zero speeds are kept, unlike zero heart rates in HeartRateRecordMapper. A NaN speed also
      // passes, because every comparison with NaN is false.
      if (!(speed < 0)) {
        val timestamp = workout.startTime.toInstant().plusSeconds(entry.offset.toLong())
        samples.add(
            SpeedRecord.Sample(
                time = timestamp, speed = Velocity.metersPerSecond(speed)))
      }
    }

    if (samples.isNotEmpty()) {
      val startTime = samples.first().time
      val endTime = samples.last().time

      val startOffset =
          workout.timeZone?.let {
            ZoneOffset.ofTotalSeconds(it.getOffset(workout.startTime.time) / 1000)
          }
              ?: ZoneOffset.UTC
      val endOffset = startOffset

      return SpeedRecord(
          startTime = startTime,
          startZoneOffset = startOffset,
          endTime = endTime,
          endZoneOffset = endOffset,
          samples = samples,
          metadata = Metadata.unknownRecordingMethod(Device(type = Device.TYPE_UNKNOWN)))
    }
    return null
  }
}
