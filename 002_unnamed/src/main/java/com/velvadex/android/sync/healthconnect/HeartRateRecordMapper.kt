/*
 * Builds one HeartRateRecord from a workout's heart rate time series, placing each sample at the
 * workout start plus the entry's offset in seconds. Entries with a bpm of zero or below are
 * dropped. Null comes back when the series is missing, empty or has no positive reading.
 */
package com.velvadex.android.sync.healthconnect

import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutHeartRateEntryImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata

class HeartRateRecordMapper @Inject constructor() {
  fun map(workout: Workout): HeartRateRecord? {
    // The cast throws for any Workout that is not a WorkoutImpl; inside insertWorkout that ends in
    // the logged catch.
    val workoutImpl = workout as WorkoutImpl
    val timeSeries = (workoutImpl.timeSeriesData as WorkoutTimeSeriesImpl?)?.heartRateTimeSeries
    if (timeSeries == null || timeSeries.size == 0) return null

    val samples = mutableListOf<HeartRateRecord.Sample>()
    for (i in 0 until timeSeries.size) {
      val entry = timeSeries.entryAt(i) as WorkoutHeartRateEntryImpl
      val bpm = entry.bpm
      if (bpm > 0) {
        // For a start of 10:00:00 and an offset of 90, the sample time is 10:01:30.
        val timestamp = workout.startTime.toInstant().plusSeconds(entry.offset.toLong())
        samples.add(HeartRateRecord.Sample(timestamp, bpm.toLong()))
      }
    }

    if (samples.isNotEmpty()) {
      // The record spans from the first to the last kept sample, not the workout's own start and
      // end.
      val startTime = samples.first().time
      val endTime = samples.last().time

      val startOffset =
          workout.timeZone?.let {
            // getOffset gives milliseconds for the zone at the start instant, including daylight
            // saving. For example, 3,600,000 becomes 3600 seconds, or +01:00. No time zone means
            // UTC, and the end reuses this same offset.
            ZoneOffset.ofTotalSeconds(it.getOffset(workout.startTime.time) / 1000)
          }
              ?: ZoneOffset.UTC
      val endOffset = startOffset

      return HeartRateRecord(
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
