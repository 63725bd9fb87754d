/*
 * Parses workout JSON with the app's workout Gson, stores the workout in WorkoutDatabase and reads
 * it back, then gives the stored copy to each Health Connect record mapper and checks the record
 * fields. The stored copy is used so that the mappers see what a saved workout holds. The first
 * test covers a workout with totals and position, heart rate and speed series. The second covers a
 * workout with almost nothing. The third covers a workout whose active time is under a second.
 * Each mapper either returns a record or null, and the tests rely on null meaning "write nothing".
 */
package com.velvadex.android.sync.healthconnect

import androidx.health.connect.client.records.ExerciseRouteResult
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.net.json.ApiGsonFactory
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutDatabase
import com.ua.zenvenix.workout.WorkoutImpl
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A saved workout mapped into the records HealthConnectManager writes to Health Connect. The client itself does not
 * run on Robolectric's host: Android 14+ has no "healthconnect" system service published there, so
 * HealthConnectClient.getSdkStatus answers SDK_UNAVAILABLE and the manager skips Health Connect; the mapping is tested.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HealthConnectRecordMappersTest {

    /**
     * Matches the startTime in every JSON below. All expected times are given as offsets from this
     * instant.
     */
    private val start = Instant.parse("2026-05-01T08:00:00Z")

    /**
     * The self link is set before store, and fetch looks the workout up by its ref. The finally
     * block closes the database even when store or fetch throws.
     */
    private fun saved(json: String): Workout {
        val workout = ApiGsonFactory.createWorkoutGson().fromJson(json, WorkoutImpl::class.java)
        workout.setLink("self", Link("/v7.2/workout/9/", "9"))
        val database = WorkoutDatabase(ApplicationProvider.getApplicationContext())
        try {
            database.store(workout)
            return database.fetch(workout.ref) as Workout
        } finally {
            database.close()
        }
    }

    @Test
    fun savedRunBecomesHealthConnectRecords() {
        // The expectations below treat each position row as offset, latitude, longitude and
        // elevation. Two rows share the 10 s offset, and the last row at 1900 s is later than the
        // 1800.5 s active time. The heart rate series starts with a 0 reading and the speed series
        // with a -1 reading.
        val workout = saved("""{"name":"Morning run","startTime":"2026-05-01T08:00:00Z","timeZone":"Europe/Berlin",
            "activityType":{"id":"16","href":"/v7.1/activity_type/16/"},
            "aggregates":{"activeTimeTotal":1800.5,"distanceTotal":5000.0,"metabolicEnergyTotal":418400.0,"stepsTotal":6000},
            "timeSeries":{"position":[[0,52.5,13.4,30],[10,52.501,13.401,35],[10,52.502,13.402,33],[20,52.503,13.403,null],
                [1900,52.504,13.404,41]],"heartrate":[[0,0],[5,120],[10,131]],"speed":[[0,-1],[5,0.0],[10,3.2]]}}""")

        val session = ExerciseSessionRecordMapper(ExerciseSessionTypeMapper()).map(workout, true)
        // The expected number is the type mapper's code for activity id 16. The second test shows
        // that an unknown id gives 0.
        assertEquals(56, session.exerciseType)
        assertEquals("Morning run", session.title)
        // The offset comes from the workout's named time zone at the start instant, not from UTC.
        assertEquals(ZoneOffset.ofHours(2), session.startZoneOffset)
        val route = (session.exerciseRouteResult as ExerciseRouteResult.Data).exerciseRoute.route
        // the second point at 10 s is dropped; the last point lies past the duration, so the session ends just after it
        assertEquals(listOf(0L, 10L, 20L, 1900L), route.map { it.time.epochSecond - start.epochSecond })
        // The kept point at 10 s is the first one at that offset, with latitude 52.501.
        assertEquals(52.501, route[1].latitude, 0.0)
        // The last point is at 1900 s, past the 1800.5 s active time, so the session ends 1 ns
        // after that point instead.
        assertEquals(start.plusSeconds(1900).plusNanos(1), session.endTime)

        // The 0 bpm reading at 0 s is dropped, so the series and the record start at 5 s.
        val heartRate = HeartRateRecordMapper().map(workout)!!
        assertEquals(listOf(120L, 131L), heartRate.samples.map { it.beatsPerMinute })
        assertEquals(start.plusSeconds(5), heartRate.startTime)
        // The -1 speed reading is dropped, but 0.0 is kept as a real stopped speed.
        assertEquals(listOf(0.0, 3.2), SpeedRecordMapper().map(workout)!!.samples.map { it.speed.inMetersPerSecond })

        val distance = DistanceRecordMapper().map(workout)!!
        assertEquals(5000.0, distance.distance.inMeters, 0.0)
        // The interval uses the whole seconds of activeTimeTotal: 1800.5 s gives an end at 1800 s.
        assertEquals(start.plusSeconds(1800), distance.endTime)
        assertEquals(6000L, StepsRecordMapper().map(workout)!!.count)
        // 418400 joules divided by 4184 gives exactly 100 kcal.
        assertEquals(100.0, TotalCaloriesBurnedRecordMapper().map(workout)!!.energy.inKilocalories, 1e-9)
        // climbs of 5 m and 8 m; the descent and the sample without elevation add nothing
        assertEquals(13.0, ElevationGainedRecordMapper().map(workout)!!.elevation.inMeters, 1e-9)
        // The floors come from the same elevation samples, and 13 m yields exactly 4.0 here.
        assertEquals(4.0, FloorsClimbedRecordMapper().map(workout)!!.floors, 0.0)
    }

    @Test
    fun workoutWithoutTotalsOrSamplesWritesOnlyAnHourLongSession() {
        // There is no timeZone, no aggregates and no position. The heart rate series holds only a
        // 0 reading, which is dropped.
        val workout = saved("""{"name":"Lift","startTime":"2026-05-01T08:00:00Z",
            "activityType":{"id":"999999","href":"/v7.1/activity_type/999999/"},"timeSeries":{"heartrate":[[0,0]]}}""")

        val session = ExerciseSessionRecordMapper(ExerciseSessionTypeMapper()).map(workout, true)
        // An activity id the type mapper does not know maps to 0.
        assertEquals(0, session.exerciseType)
        assertEquals(ZoneOffset.UTC, session.startZoneOffset)
        // With no active time, the session is given a length of 3600 s.
        assertEquals(start.plusSeconds(3600), session.endTime)
        assertEquals(ExerciseRouteResult.NoData::class, session.exerciseRouteResult::class)
        // After the 0 bpm reading is dropped, no samples are left, so no record is made.
        assertNull(HeartRateRecordMapper().map(workout))
        assertNull(DistanceRecordMapper().map(workout))
        assertNull(StepsRecordMapper().map(workout))
        assertNull(TotalCaloriesBurnedRecordMapper().map(workout))
        assertNull(ElevationGainedRecordMapper().map(workout))
    }

    @Test
    fun workoutShorterThanASecondWritesNoIntervalRecords() {
        // The positions climb 10 m, but both rows share offset 0 and the active time is 0.5 s.
        val workout = saved("""{"name":"Quick stop","startTime":"2026-05-01T08:00:00Z",
            "activityType":{"id":"16","href":"/v7.1/activity_type/16/"},
            "aggregates":{"activeTimeTotal":0.5,"distanceTotal":2.0,"metabolicEnergyTotal":4184.0,"stepsTotal":2},
            "timeSeries":{"position":[[0,52.5,13.4,30],[0,52.50001,13.40001,40]]}}""")

        // start plus the whole seconds of 0.5 s is the start itself: no interval, so no record
        assertNull(DistanceRecordMapper().map(workout))
        assertNull(StepsRecordMapper().map(workout))
        assertNull(TotalCaloriesBurnedRecordMapper().map(workout))
        assertNull(ElevationGainedRecordMapper().map(workout))
        assertNull(FloorsClimbedRecordMapper().map(workout))
    }
}
