/*
 * Tests the location chains by sending fixes or distances from a fake GPS producer through
 * filters, the Kalman filter and the moving-average speed processors, and recording what comes
 * out. Each fix carries a Location point and an Interval whose start and end are both the fix
 * time, while distanceOver gives distance, optional speed and a real interval. A fake location
 * coordinator returns the biking flag and counts each call to excludeGpsStats. setUp builds a
 * studio whose clock is the wall clock; single tests build producers or monitors with their own
 * fixed coordinator. The monitor tests read the LocationDataEmitter and SpeedFlows flows that the
 * monitors fill.
 */
package unnamed

import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor
import com.velvadex.android.studio.location.NegativeTimeProcessor
import com.velvadex.android.studio.locationV2.LocationNanValueFilter
import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Location
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.Studio
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The studio's location chain: fixes are filtered, smoothed and turned into speeds through the engine, as StudioManager links them. */
@RunWith(RobolectricTestRunner::class)
class StudioLocTest {

    /**
     * Returned by isBikingActivity; one test sets it to get the bike-ride window.
     */
    private var biking = false
    /**
     * Incremented on each excludeGpsStats call, so a test can count the fixes the filters reject.
     */
    private var excluded = 0
    private lateinit var studio: Studio
    /**
     * Fake coordinator passed to the filters and speed processors.
     */
    private val locationCoordinator = object : StudioLocationCoordinator {
        override val isBikingActivity get() = biking
        override fun excludeGpsStats() { excluded++ }
    }

    /**
     * Each call emits one event with timestamp 0 and blocks until the chain has handled it.
     */
    private class Producer : BaseEventTracker() {
        init { id = "GpsLocationProducer" }
        fun fix(latitude: Double, longitude: Double, accuracy: Float, time: Long) = runBlocking {
            emit(TimedDataPoint(0L, DataPointMap().apply {
                putByType(SensorType.LOCATION, Location().apply {
                    getValueForType(FieldName.LATITUDE)?.setFloat64Value(latitude)
                    getValueForType(FieldName.LONGITUDE)?.setFloat64Value(longitude)
                    getValueForType(FieldName.HORIZONTAL_ACCURACY)?.setFloatValue(accuracy)
                })
                // Start and end are both the fix time, so a time of 0 gives an end time of 0.
                putByKey(CoachingType.INTERVAL, Interval(time, time))
            }))
        }
        /**
         * Sends a distance covered between two times, with a speed point only when one is given.
         */
        fun distanceOver(meters: Float, startTime: Long, endTime: Long, speed: Float? = null) = runBlocking {
            emit(TimedDataPoint(0L, DataPointMap().apply {
                putByType(SensorType.DISTANCE, Distance().apply { setDistance(meters) })
                speed?.let { putByType(SensorType.SPEED, Speed().apply { setSpeed(it) }) }
                putByKey(CoachingType.INTERVAL, Interval(startTime, endTime))
            }))
        }
    }

    /** Keeps every event that is not filtered out. */
    private class Events : MonitorSource() {
        /**
         * Events in the order they arrive.
         */
        val passed = ArrayList<StudioEvent>()
        override fun monitorName() = "events"
        override suspend fun onEvent(event: StudioEvent) {
            passed.add(event)
        }
    }

    @Before
    fun setUp() {
        // systemTime is the wall clock here, and any other coordinator call throws.
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            if (method.name == "systemTime") System.currentTimeMillis() else throw UnsupportedOperationException(method.name)
        } as StudioSystemCoordinator
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { reset(); start() }
    }

    /**
     * Emitter whose flows update in the calling thread, since every dispatcher is Unconfined.
     */
    private fun emitter() = LocationDataEmitter(object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    })

    /**
     * Shortcut for reading a typed field from an event.
     */
    private fun StudioEvent.value(type: SensorType, field: FieldName) = getDataValueByType(type, field)

    @Test
    fun eachFixThatReachesTheEmitterEntersTheStudioFromTheGpsProducer() {
        // This producer's coordinator always reports 5 000 ms.
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            if (method.name == "systemTime") 5_000L else throw UnsupportedOperationException(method.name)
        } as StudioSystemCoordinator
        val emitter = emitter()
        val producer = LocationProducer(Dispatchers.Unconfined, emitter, coordinator, EventQueueTimestampTracker(coordinator), "GpsLocationProducer")
        // The test waits up to five seconds for the fix to reach the monitor.
        val arrived = CountDownLatch(1)
        val events = object : MonitorSource() {
            var fix: StudioEvent? = null
            override fun monitorName() = "fixes"
            override suspend fun onEvent(event: StudioEvent) {
                fix = event
                arrived.countDown()
            }
        }
        // The monitor sits directly on the producer, so it sees the fix as the producer builds it.
        studio.chain(producer).connectAll(events)

        // The fix is handed to the emitter as an Android Location, with a bearing of 90 and its
        // own time of 4 000.
        emitter.onUnfilteredLocation(android.location.Location("gps").apply {
            latitude = 40.5; longitude = -75.25; accuracy = 8f; bearing = 90f; time = 4_000L
        })

        assertTrue(arrived.await(5, TimeUnit.SECONDS))
        val fix = events.fix!!
        assertEquals("GpsLocationProducer", fix.getSource())
        assertEquals(-75.25, fix.value(SensorType.LOCATION, FieldName.LONGITUDE)!!.getFloat64Value()!!, 0.0)
        assertEquals(8f, fix.value(SensorType.LOCATION, FieldName.HORIZONTAL_ACCURACY)!!.getFloatValue()!!, 0f)
        // The bearing is carried in the STUDIO_LOCATION point, not in the LOCATION point.
        assertEquals(90f, fix.getDataValueByField(GaitCoachingField.BEARING, CoachingType.STUDIO_LOCATION)!!.getFloatValue()!!, 0f)
        // The fix's own 4 000 becomes the interval end time, not the clock's 5 000.
        assertEquals(4_000L, fix.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)!!.getLongValue())
    }

    @Test
    fun badFixesAreDroppedAndCountedAsExcludedGpsPoints() {
        val gps = Producer()
        val events = Events()
        // NaN values are filtered first, then backwards or stalled times, then poor accuracy.
        studio.chain(gps)
            .then(LocationNanValueFilter("LocationNanValueFilter"))
            .then(NegativeTimeProcessor(locationCoordinator, "LocationNegativeTimeFilter"))
            .then(MinimumHorizontalAccuracyFilterV2(locationCoordinator, AccuracyLevel.GOOD.minAccuracy, "LocationMinimumHorizontalAccuracyFilterV2"))
            .connectAll(events)

        // Fix times are based on the wall clock, the same clock the studio uses here.
        val t = System.currentTimeMillis()
        gps.fix(Double.NaN, 1.0, 5f, t)          // no coordinate: filtered, not counted
        gps.fix(1.0, 1.0, 5f, t)                 // kept
        gps.fix(1.0, 1.0001, 5f, t - 1_000L)     // time runs backwards
        gps.fix(1.0, 1.0002, 5f, t)              // time does not advance
        gps.fix(1.0, 1.0003, 120f, t + 1_000L)   // worse than GOOD accuracy
        gps.fix(1.0, 1.0004, 40f, t + 2_000L)    // kept: the bound is inclusive

        // Only the fixes at longitude 1.0 and 1.0004 pass.
        assertEquals(listOf(1.0, 1.0004), events.passed.map { it.value(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value() })
        // The backwards, stalled and inaccurate fixes are counted, 3 in all; the NaN fix is not.
        assertEquals(3, excluded)
    }

    @Test
    fun kalmanFilterTurnsFixesIntoDistanceAndSpeedAndImplausibleSpeedsAreEstimated() {
        val gps = Producer()
        val smoothed = Events()
        val capped = Events()
        // apply() connects the first monitor to the Kalman output and returns the same node, so
        // the speed cap is chained after it.
        studio.chain(gps)
            .then(KalmanProcessor(KalmanFilter(), "LocationKalmanFilter"))
            .apply { connectAll(smoothed) }
            .then(KalmanMaximumSpeedProcessor(locationCoordinator, "LocationKalmanMaximumSpeedFilter"))
            .connectAll(capped)

        // The first fix only starts the filter; about 11 m north in each of the next seconds.
        gps.fix(40.0, -75.0, 5f, 1_000L)
        gps.fix(40.0001, -75.0, 5f, 2_000L)
        gps.fix(40.0002, -75.0, 5f, 3_000L)
        // 1.1 km in one second: faster than anyone runs.
        gps.fix(40.0102, -75.0, 5f, 4_000L)

        // Four fixes give three smoothed events.
        assertEquals(3, smoothed.passed.size)
        val second = smoothed.passed[1]
        // The second smoothed event comes from the third fix, near 40.0002.
        assertEquals(40.0002, second.value(SensorType.LOCATION, FieldName.LATITUDE)!!.getFloat64Value()!!, 0.0001)
        val distance = second.value(SensorType.DISTANCE, FieldName.DISTANCE)!!.getFloatValue()!!
        // Checks that the distance falls in a range, not an exact value.
        assertTrue("distance $distance", distance in 5f..20f)
        // The fixes are one second apart, so speed in m/s equals distance in metres.
        assertEquals(distance, second.value(SensorType.SPEED, FieldName.SPEED)!!.getFloatValue()!!, 0.01f)

        // The last step is replaced by the last plausible speed over the one second since the fix before.
        val lastValid = capped.passed[1].value(SensorType.SPEED, FieldName.SPEED)!!.getFloatValue()!!
        val estimate = capped.passed[2]
        // The speed of the last plausible step replaces the 1.1 km jump.
        assertEquals(lastValid, estimate.value(SensorType.SPEED, FieldName.SPEED)!!.getFloatValue()!!, 0.001f)
        // Over one second that speed gives the same distance.
        assertEquals(lastValid, estimate.value(SensorType.DISTANCE, FieldName.DISTANCE)!!.getFloatValue()!!, 0.001f)
    }

    @Test
    fun aFixWithoutAnEndTimeIsNotSmoothedBackwards() {
        val gps = Producer()
        val smoothed = Events()
        // Only the Kalman filter sits between producer and monitor.
        studio.chain(gps).then(KalmanProcessor(KalmanFilter(), "LocationKalmanFilter")).connectAll(smoothed)

        gps.fix(40.0, -75.0, 5f, 1_000L)
        // An end time of 0 reads as none: the filter waits for a new first fix.
        gps.fix(40.0001, -75.0, 5f, 0L)
        gps.fix(40.0002, -75.0, 5f, 2_000L)

        // No two fixes in a row count as a pair here, so none of the three produces output.
        assertEquals(0, smoothed.passed.size)
    }

    @Test
    fun aRunnerStandingStillCoversNoDistanceInTheFirstSmoothedStep() {
        val gps = Producer()
        val smoothed = Events()
        studio.chain(gps).then(KalmanProcessor(KalmanFilter(), "LocationKalmanFilter")).connectAll(smoothed)

        // Two identical fixes one second apart.
        gps.fix(40.0, -75.0, 5f, 1_000L)
        gps.fix(40.0, -75.0, 5f, 2_000L)

        // single() also checks that exactly one smoothed event came out.
        val first = smoothed.passed.single()
        // Within 0.5 m of no movement.
        assertEquals(0f, first.value(SensorType.DISTANCE, FieldName.DISTANCE)!!.getFloatValue()!!, 0.5f)
        assertEquals(0f, first.value(SensorType.SPEED, FieldName.SPEED)!!.getFloatValue()!!, 0.5f)
    }

    @Test
    fun autoPauseSpeedIsTheMovingAverageOfTheLastEightDistances() {
        val gps = Producer()
        val speeds = Events()
        // The auto-pause processor sits directly on the producer.
        studio.chain(gps)
            .then(DistanceMovingAverageForAutoPauseSpeedProcessor("DistanceMovingAverageAutoPauseSpeedProcessor"))
            .connectAll(speeds)

        // Nine seconds of 2 m, then one of 20 m: the first second falls out of the window.
        for (second in 0 until 9) gps.distanceOver(2f, second * 1_000L, (second + 1) * 1_000L)
        gps.distanceOver(20f, 9_000L, 10_000L)

        // The last output is an aggregate result marked AVG.
        val last = speeds.passed.last() as FunctionDataPoint
        assertEquals(AggregateFunction.AVG, last.function)
        // (7 * 2 + 20) m from the start of second 2 to the end of second 10: 34 m over 8 s.
        assertEquals(34f / 8, last.dataValueFor(FieldName.SPEED, SensorType.SPEED, AggregateFunction.AVG)!!.getFloatValue()!!, 0.001f)
    }

    @Test
    fun speedsCountTheFractionOfASecond() {
        val gps = Producer()
        val autoPause = Events()
        val moving = Events()
        // Two processors branch from the same producer node, so both get each distance.
        studio.chain(gps).apply {
            then(DistanceMovingAverageForAutoPauseSpeedProcessor("DistanceMovingAverageAutoPauseSpeedProcessor")).connectAll(autoPause)
            then(DistanceMovingAverageForSpeedProcessor(locationCoordinator, "DistanceMovingAverageSpeedProcessor")).connectAll(moving)
        }

        // 3 m over 1.5 s is 2 m/s, not 3 m/s over a second cut off to whole seconds.
        gps.distanceOver(3f, 0L, 1_500L)

        // The auto-pause branch gives 3 m over 1.5 s: 2 m/s.
        assertEquals(2f, (autoPause.passed.last() as FunctionDataPoint).dataValueFor(FieldName.SPEED, SensorType.SPEED, AggregateFunction.AVG)!!.getFloatValue()!!, 0.001f)
        // The moving branch gives the same 2 m/s.
        assertEquals(2f, speed(moving.passed), 0.001f)
    }

    @Test
    fun theLocationMonitorsHandRouteRawFixAndAverageAccuracyToTheEmitter() = runBlocking {
        val gps = Producer()
        val emitter = emitter()
        studio.chain(gps).apply {
            // Raw and filtered monitors take fixes straight from the producer.
            connectAll(RawLocationMonitor(emitter), FilteredLocationMonitor(emitter))
            // Horizontal accuracy is aggregated before the storage monitor writes the average to
            // the emitter.
            then(MetricQuery(FieldName.HORIZONTAL_ACCURACY.id, SensorType.LOCATION.id, Float::class.java, "HorizontalAccuracyAggregatorForGpsStatusAccuracy"))
                .connectAll(HorizontalAccuracyStorageMonitor(emitter))
        }

        gps.fix(1.0, 2.0, 10f, 1_000L)
        gps.fix(1.5, 2.5, 20f, 2_000L)

        // Five seconds at most for each flow to give a value.
        withTimeout(5_000L) {
            // The route is from the second fix, at latitude 1.5.
            val route = emitter.routeLocationFlow.first()
            assertEquals(1.5, route.getCurrentLocation().latitude, 0.0)
            // The route pairs each filtered fix with the one before it.
            assertTrue(route.toString().startsWith("RouteLocation(prevLocation=Location[com.ua.filter.location-filtered-0 1.0"))
            // The raw fix is the second one, at longitude 2.5.
            assertEquals(2.5, emitter.rawLocationFlow.first().longitude, 0.0)
            // Average of 10 and 20 m accuracy: 15.
            assertEquals(15f, emitter.avgGpsAccuracyFlow.first(), 0.001f)
        }
    }

    @Test
    fun movingAverageSpeedCoversTheWindowAndAPauseClearsIt() {
        val gps = Producer()
        // Control producer that emits a user PAUSE record.
        val control = object : BaseEventTracker() {
            init { id = "ControlProducer" }
            fun pause() = runBlocking { emit(StudioEventRecord(0L, null, ControlAction.PAUSE, EventMetadata.USER)) }
        }
        val speeds = Events()
        val processor = DistanceMovingAverageForSpeedProcessor(locationCoordinator, "DistanceMovingAverageSpeedProcessor")
        // The same processor instance takes distances from the GPS chain and control actions from
        // the control chain.
        studio.chain(gps).then(processor).connectAll(speeds)
        studio.chain(control).then(processor)

        // A bike ride keeps five samples: 6 x 10 m in whole seconds, the first falls out.
        biking = true
        for (second in 0 until 6) gps.distanceOver(10f, second * 1_000L, (second + 1) * 1_000L)
        // 5 samples of 10 m over 5 s: 10 m/s.
        assertEquals(50f / 5, speed(speeds.passed), 0.001f)
        // The SUM output over the window is 50 m.
        assertEquals(50f, (speeds.passed.last() as FunctionDataPoint).dataValueFor(FieldName.DISTANCE, SensorType.DISTANCE, AggregateFunction.SUM)!!.getFloatValue()!!, 0.001f)

        // The pause empties the window.
        control.pause()
        gps.distanceOver(3f, 10_000L, 11_000L)
        // Only the new sample is left: 3 m over 1 s, not an average with the old ones.
        assertEquals(3f, speed(speeds.passed), 0.001f)
    }

    /**
     * Picks the last AVG result and skips the other events; last {} throws if there is none.
     */
    private fun speed(events: List<StudioEvent>) = events.filterIsInstance<FunctionDataPoint>().last { it.function == AggregateFunction.AVG }
        .dataValueFor(FieldName.SPEED, SensorType.SPEED, AggregateFunction.AVG)!!.getFloatValue()!!

    @Test
    fun paceIsTheSummedDistanceOverTheWorkoutTimeHeldToEightyEightMetersASecond() = runBlocking {
        // Total workout time returned by the coordinator, changed halfway through.
        var totalMsec = 100_000L
        // Answers only systemTime and getTotalMsec; any other call throws.
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            when (method.name) {
                "systemTime" -> 0L
                "getTotalMsec" -> totalMsec
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StudioSystemCoordinator
        // The distance aggregator's results: only its sum is the workout's distance.
        val distanceAggregator = object : BaseEventTracker() {
            init { id = "DistanceAggregator" }
            // Emits one aggregate result of the given function with a distance and timestamp 0.
            fun result(meters: Float, function: AggregateFunction) = runBlocking {
                emit(FunctionDataPoint(emptyList(), 0L, DataPointMap().apply {
                    putByType(SensorType.DISTANCE, Distance().apply { setDistance(meters) })
                }, function))
            }
        }
        // Flows the pace monitor writes to.
        val speeds = SpeedFlows()
        studio.chain(distanceAggregator).connectAll(PaceMonitor(speeds, coordinator))

        // 500 m over 100 000 ms: 5 m/s.
        distanceAggregator.result(500f, AggregateFunction.SUM)
        // A MAX result leaves the pace alone; counted, it would give 3 m/s.
        distanceAggregator.result(300f, AggregateFunction.MAX)
        // Still 5, the value set by the SUM result.
        assertEquals(5f, speeds.paceSpeedFlow.first(), 0.001f)

        totalMsec = 1_000L
        distanceAggregator.result(600f, AggregateFunction.SUM)
        // 600 m over 1 s is 600 m/s, held to 88.
        assertEquals(88f, speeds.paceSpeedFlow.first(), 0.001f)
    }
}
