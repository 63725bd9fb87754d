/*
 * Builds a Health Connect exercise session from a workout, optionally with a GPS route.
 * buildExerciseRoute turns position entries into time-ordered locations. map then picks an end
 * time that covers both the active duration and the last route point, so the route never outlasts
 * the session. Activity ids go through ExerciseSessionTypeMapper, and unlike the distance and
 * elevation mappers this one returns a non-null record rather than null.
 */
package com.velvadex.android.sync.healthconnect

import android.os.Build
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import java.time.Duration
import java.time.ZoneOffset
import javax.inject.Inject
import androidx.health.connect.client.records.ExerciseRoute
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.meters

class ExerciseSessionRecordMapper @Inject constructor(
    private val exerciseSessionTypeMapper: ExerciseSessionTypeMapper
) {

    fun map(workout: Workout, includeRoute: Boolean): ExerciseSessionRecord {
        val workoutImpl = workout as WorkoutImpl
        val startTime = workoutImpl.startTime.toInstant()
        // The route is built first because its last point time can push the end time later.
        val route = if (includeRoute) buildExerciseRoute(workoutImpl) else null
        val lastRouteTime = route?.route
            ?.lastOrNull()
            ?.time
        // Without a positive duration the session defaults to one hour
        val durationEndTime = (workoutImpl.aggregates as WorkoutAggregatesImpl?)
            ?.activeTimeTotal
            ?.takeIf { durationSeconds -> durationSeconds > 0.0 }
            ?.let { durationSeconds ->
                startTime.plus(durationSeconds.toDuration())
            }
            ?: startTime.plusSeconds(3600L)
        // The session must end after the last route point
        val endTime = when {
            // With no route, the duration end stands, so 1800.5 active seconds gives start + 30
            // min 0.5 s.
            lastRouteTime == null -> durationEndTime
            // A tie with the last point falls to the else branch, so the end becomes that point
            // plus one nanosecond.
            durationEndTime.isAfter(lastRouteTime) -> durationEndTime
            else -> lastRouteTime.plusNanos(1L)
        }
        val zoneOffset = workoutImpl.timeZone?.let { timeZone ->
            ZoneOffset.ofTotalSeconds(timeZone.getOffset(workoutImpl.startTime.time) / 1000)
        } ?: ZoneOffset.UTC

        // A missing activity type, or an id that is not an integer, gives exercise type 0.
        val activityType = workoutImpl.activityType?.id?.toIntOrNull()
            ?.let { activityId -> exerciseSessionTypeMapper.map(activityId) }
            ?: 0
        val title = workoutImpl.name
        val notes = workoutImpl.notes

        // Segments and laps are left empty, so only the optional route carries detail beyond the
        // summary fields.
        return ExerciseSessionRecord(
            startTime = startTime,
            startZoneOffset = zoneOffset,
            endTime = endTime,
            endZoneOffset = zoneOffset,
            metadata = Metadata.unknownRecordingMethod(Device(type = Device.TYPE_UNKNOWN, manufacturer = Build.MANUFACTURER, model = Build.MODEL)),
            exerciseType = activityType,
            title = title,
            notes = notes,
            segments = emptyList(),
            laps = emptyList(),
            exerciseRoute = route,
            plannedExerciseSessionId = null
        )
    }

    private fun buildExerciseRoute(workoutImpl: WorkoutImpl): ExerciseRoute? {
        // No time series means no route, while a series that is present but yields no usable
        // points returns null at the end instead.
        val entries = (workoutImpl.timeSeriesData as WorkoutTimeSeriesImpl?)?.positionTimeSeries ?: return null
        val startTime = workoutImpl.startTime.toInstant()
        val routePoints = mutableListOf<ExerciseRoute.Location>()

        for (index in 0 until entries.size) {
            val entry = entries.entryAt(index) as WorkoutPositionEntryImpl
            // Points missing a coordinate or with a negative offset are dropped, not clamped.
            val latitude = entry.latitude ?: continue
            val longitude = entry.longitude ?: continue
            val offsetSeconds = entry.offset
            if (offsetSeconds < 0.0) continue

            val pointTime = startTime.plus(offsetSeconds.toDuration())
            if (pointTime.isBefore(startTime)) continue

            // Altitude is optional and left null when the entry has no elevation.
            routePoints += ExerciseRoute.Location(
                time = pointTime,
                latitude = latitude,
                longitude = longitude,
                altitude = entry.elevation?.meters
            )
        }

        // Keep only points with strictly increasing times
        return routePoints
            .sortedWith { first, second ->
                first.time.compareTo(second.time)
            }
            .fold(emptyList<ExerciseRoute.Location>()) { acc, point ->
                when {
                    acc.isEmpty() -> acc + point
                    // After the stable sort, duplicate times keep the earliest-added point, so
                    // times 5, 3, 3, 8 become 3, 5, 8.
                    acc.last().time.isBefore(point.time) -> acc + point
                    else -> acc
                }
            }
            .takeIf { sortedRoutePoints -> sortedRoutePoints.isNotEmpty() }
            ?.let { sortedRoutePoints -> ExerciseRoute(sortedRoutePoints) }
    }

    private fun Double.toDuration(): Duration {
        val wholeSeconds = toLong()
        // The fraction becomes nanoseconds, so 12.25 gives 12 s plus 250000000 ns.
        val nanoAdjustment = ((this - wholeSeconds) * 1_000_000_000L).toLong()
        return Duration.ofSeconds(wholeSeconds, nanoAdjustment)
    }
}
