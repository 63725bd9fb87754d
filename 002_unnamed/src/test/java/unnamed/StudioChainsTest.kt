/*
 * Builds real Studio chains on an unconfined dispatcher with a StudioSystemCoordinator proxy whose
 * answers come from the test's fields. Hand-driven producers emit through runBlocking, so by the
 * time an emit returns the point has passed the filters, processors and aggregators, and a test
 * can change now, paused or another field to steer the next point. Results and Distances monitors
 * capture what reaches the end of a chain.
 */
package unnamed

import com.velvadex.android.studio.BufferedPriority
import com.velvadex.android.studio.location.SpeedProcessor
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter
import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Steps
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.studio.Studio
import io.uacf.studio.StudioPriority
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The studio's location and step chains: distances over intervals become speeds and steps a total, through the lifecycle filters and aggregates, and a priority picks the live source; timed by a clock the test drives. */
@RunWith(RobolectricTestRunner::class)
class StudioChainsTest {

    /**
     * Read by the proxy on every call, so changing one between emits affects only later points.
     */
    private var now = 0L
    private var recording = true
    private var paused = false
    private var locationAware = true
    private lateinit var coordinator: StudioSystemCoordinator
    private lateinit var studio: Studio

    /**
     * The id set here is the name the priorities below list in getProducerNames.
     */
    private class Producer(id: String) : BaseEventTracker() {
        init { this.id = id }
        /**
         * Distance and interval travel in one map; the speed comes from the meters over the
         * interval's length in seconds.
         */
        fun distanceOver(meters: Float, startTime: Long, endTime: Long) = runBlocking {
            emit(TimedDataPoint(0L, DataPointMap().apply {
                putByType(SensorType.DISTANCE, Distance().apply { getValueForType(FieldName.DISTANCE)?.setFloatValue(meters) })
                putByKey(CoachingType.INTERVAL, Interval(startTime, endTime))
            }))
        }
        fun distance(meters: Float) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.DISTANCE, Distance().apply { getValueForType(FieldName.DISTANCE)?.setFloatValue(meters) }))
        }
        fun cadence(stepsPerMinute: Float) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.STRIDE_CADENCE, StrideCadence().apply { getValueForType(FieldName.CADENCE)?.setFloatValue(stepsPerMinute) }))
        }
        fun steps(count: Int) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.STEPS, Steps().apply { getValueForType(FieldName.STEPS)?.setIntValue(count) }))
        }
    }

    /** Keeps the latest result of each aggregate function. */
    private class Results : MonitorSource() {
        val latest = HashMap<AggregateFunction, FunctionDataPoint>()
        override fun monitorName() = "results"
        override suspend fun onEvent(event: StudioEvent) {
            if (event is FunctionDataPoint) latest[event.function] = event
        }
    }

    @Before
    fun setUp() {
        // The proxy answers only these four methods; any other call throws with the method's name,
        // so an unexpected coordinator call fails the test.
        coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            when (method.name) {
                "systemTime" -> now
                "isRecordingWorkout" -> recording
                "isRecordingPaused" -> paused
                "isActivityTypeLocationAware" -> locationAware
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StudioSystemCoordinator
        // Unconfined runs each stage on the emitting thread, which lets assertions follow an emit
        // directly.
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { reset(); start() }
    }

    @Test
    fun distancesBecomeSpeedsOverWholeSecondsAndAreDroppedWhilePausedOrNotLocationAware() {
        val gps = Producer("GpsLocationProducer")
        val speeds = Results()
        // Both filters sit before SpeedProcessor, so a dropped distance never becomes a speed or
        // reaches the aggregates.
        studio.chain(gps)
            .then(ActivityTypeLocationAwareFilter(coordinator, "ActivityTypeLocationAwareFilter"))
            .then(LifecycleIsNotPausedFilter(coordinator, "LifecycleIsNotPausedFilter"))
            .then(SpeedProcessor("SpeedFromLocationProcessor"))
            .then(MetricQuery(FieldName.SPEED.id, SensorType.SPEED.id, Double::class.java, "SpeedAggregator"))
            .connectAll(speeds)

        // 20 m over 10 s, then 25 m over 2 500 ms, counted as 2.5 seconds.
        now = 10_000L; gps.distanceOver(20f, 0L, 10_000L)
        // 20 m over 10 s gave 2 m/s; 25 m over 2.5 s gives 10 m/s, so MIN is 2 and MAX and LAST
        // are 10.
        now = 12_500L; gps.distanceOver(25f, 10_000L, 12_500L)
        // While paused, 90 m over 1.5 s, which would be 60 m/s, is dropped.
        paused = true
        now = 14_000L; gps.distanceOver(90f, 12_500L, 14_000L)
        // Not location aware, so 80 m over 1 s is dropped by the first filter, leaving LAST at 10.
        paused = false; locationAware = false
        now = 15_000L; gps.distanceOver(80f, 14_000L, 15_000L)

        assertEquals(10f, speed(speeds, AggregateFunction.LAST)!!, 0.001f)
        assertEquals(2f, speed(speeds, AggregateFunction.MIN)!!, 0.001f)
        assertEquals(10f, speed(speeds, AggregateFunction.MAX)!!, 0.001f)
    }

    @Test
    fun stepsAreTotalledOnlyWhileRecording() {
        val pedometer = Producer("PedometerProducer")
        val steps = Results()
        studio.chain(pedometer)
            .then(StudioRecordingSession(coordinator, "LifecycleIsRecordingFilter"))
            .then(MetricQuery(FieldName.STEPS.id, SensorType.STEPS.id, Int::class.java, "PedometerAggregator"))
            .connectAll(steps)

        // Not recording, so the 50 steps are dropped before the aggregator and no SUM result
        // exists yet.
        recording = false
        now = 1_000L; pedometer.steps(50)
        assertNull(steps.latest[AggregateFunction.SUM])

        // 12 + 8 gives SUM 20 and MAX 12; the dropped 50 counts toward neither.
        recording = true
        now = 2_000L; pedometer.steps(12)
        now = 3_000L; pedometer.steps(8)
        assertEquals(20, steps.latest.getValue(AggregateFunction.SUM).dataValueFor(FieldName.STEPS, SensorType.STEPS, AggregateFunction.SUM)?.getIntValue())
        assertEquals(12, steps.latest.getValue(AggregateFunction.MAX).dataValueFor(FieldName.STEPS, SensorType.STEPS, AggregateFunction.MAX)?.getIntValue())
    }

    /** Keeps the distances that pass. */
    private class Distances : MonitorSource() {
        val seen = mutableListOf<Float?>()
        override fun monitorName() = "distances"
        override suspend fun onEvent(event: StudioEvent) {
            // A point without a distance value is kept as null.
            seen += event.getDataValueByType(SensorType.DISTANCE, FieldName.DISTANCE)?.getFloatValue()
        }
    }

    /**
     * Chains from the shoe and the GPS producer, in that order with matching names, feed one
     * priority whose output goes to out; the shoe, listed first, is the source preferred in both
     * tests.
     */
    private fun linkPriority(buffered: Boolean, shoe: Producer, gps: Producer, out: MonitorSource) {
        val chains = arrayOf(studio.ChainBuilder(shoe), studio.ChainBuilder(gps))
        val priority = if (buffered) object : BufferedPriority() {
            init { priorityListSetUp() }
            override fun getName() = "DistancePriority"
            override fun getLinkers() = chains
            override fun getProducerNames() = arrayOf("AtlasProducer", "GpsLocationProducer")
            // At most 35 points are buffered, replayed once the higher source has been silent past
            // 30 s.
            override val bufferCapacity: Int get() = 35
            override fun bufferReplayThresholdMillis() = 30_000L
        } else object : StudioPriority() {
            init { initialize() }
            override fun getName() = "SpeedPriority"
            override fun getTimeoutMs() = 10_000L
            override fun getLinkers() = chains
            override fun getProducerNames() = arrayOf("AtlasProducer", "GpsLocationProducer")
        }
        Studio.findLinker(priority).connectAll(out)
    }

    @Test
    fun theShoeWinsWhileLiveAndGpsTakesOverAfterTheTimeout() {
        val shoe = Producer("AtlasProducer")
        val gps = Producer("GpsLocationProducer")
        val out = Distances()
        linkPriority(false, shoe, gps, out)

        // Shoe at 0 and 5 s passes and GPS at 1 s is dropped; at 15 s the shoe has been silent 10
        // 000 ms, the full timeout, so GPS 4 passes; the shoe takes over again at 16 s, dropping
        // GPS at 17 s.
        now = 0L; shoe.distance(1f)
        now = 1_000L; gps.distance(2f)
        now = 5_000L; shoe.distance(3f)
        now = 15_000L; gps.distance(4f)
        now = 16_000L; shoe.distance(5f)
        now = 17_000L; gps.distance(6f)

        assertEquals(listOf(1f, 3f, 4f, 5f), out.seen)
    }

    @Test
    fun aBufferedPriorityReplaysWhatTheLowerSourceGaveSinceTheLastOneInPriority() {
        val shoe = Producer("AtlasProducer")
        val gps = Producer("GpsLocationProducer")
        val out = Distances()
        linkPriority(true, shoe, gps, out)

        now = 0L; shoe.distance(1f)
        // GPS at 10 s and 20 s is held back, only 10 and 20 s after the last shoe point, under the
        // 30 s threshold.
        now = 10_000L; gps.distance(2f)
        now = 20_000L; gps.distance(3f)
        assertEquals(listOf(1f), out.seen)

        // At 40 s the shoe has been silent 40 s, so the buffered 2 and 3 come out ahead of the new
        // 4.
        now = 40_000L; gps.distance(4f)
        assertEquals(listOf(1f, 2f, 3f, 4f), out.seen)
    }

    /**
     * null when the function has produced no result yet.
     */
    private fun speed(results: Results, function: AggregateFunction) =
        results.latest[function]?.dataValueFor(FieldName.SPEED, SensorType.SPEED, function)?.getFloatValue()
}
