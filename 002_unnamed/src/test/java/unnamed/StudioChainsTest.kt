package unnamed

import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Location
import io.uacf.datapoint.generated.Steps
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.studio.Studio
import io.uacf.studio.StudioPriority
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

/** The studio's location and step chains: fixes become speeds and steps a total, through the lifecycle filters and aggregates, and a priority picks the live source; timed by a clock the test drives. */
@RunWith(RobolectricTestRunner::class)
class StudioChainsTest {

    private var now = 0L
    private var recording = true
    private var paused = false
    private lateinit var coordinator: StudioSystemCoordinator
    private lateinit var studio: Studio

    private class Producer(id: String) : BaseEventTracker() {
        init { this.id = id }
        fun fix(latitude: Double, longitude: Double) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.LOCATION, Location().apply {
                getValueForType(FieldName.LATITUDE)?.setFloat64Value(latitude)
                getValueForType(FieldName.LONGITUDE)?.setFloat64Value(longitude)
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
        coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            when (method.name) {
                "systemTime" -> now
                "isRecordingWorkout" -> recording
                "isRecordingPaused" -> paused
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StudioSystemCoordinator
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { reset(); start() }
    }

    @Test
    fun fixesBecomeSpeedsAndAFixWhilePausedIsDropped() {
        val gps = Producer("GpsLocationProducer")
        val speeds = Results()
        studio.chain(gps)
            .then(LifecycleIsNotPausedFilter(coordinator, "LifecycleIsNotPausedFilter"))
            .then(SpeedProcessor("SpeedFromLocationProcessor"))
            .then(MetricQuery(FieldName.SPEED.id, SensorType.SPEED.id, Double::class.java, "SpeedAggregator"))
            .connectAll(speeds)

        // 0.001 degrees of latitude is about 111 m: 11.1 m/s over 10 s, then 5.6 m/s over 20 s.
        now = 0L; gps.fix(40.000, -105.0)
        now = 10_000L; gps.fix(40.001, -105.0)
        now = 30_000L; gps.fix(40.002, -105.0)
        paused = true
        now = 31_000L; gps.fix(40.010, -105.0)

        assertEquals(5.56f, speed(speeds, AggregateFunction.LAST)!!, 0.05f)
        assertEquals(11.12f, speed(speeds, AggregateFunction.MAX)!!, 0.05f)
        assertEquals(5.56f, speed(speeds, AggregateFunction.MIN)!!, 0.05f)
        assertEquals(8.34f, speed(speeds, AggregateFunction.AVG)!!, 0.05f)
        assertEquals(30_000L, speeds.latest.getValue(AggregateFunction.LAST).getTimestamp())
    }

    @Test
    fun stepsAreTotalledOnlyWhileRecording() {
        val pedometer = Producer("PedometerProducer")
        val steps = Results()
        studio.chain(pedometer)
            .then(StudioRecordingSession(coordinator, "LifecycleIsRecordingFilter"))
            .then(MetricQuery(FieldName.STEPS.id, SensorType.STEPS.id, Int::class.java, "PedometerAggregator"))
            .connectAll(steps)

        recording = false
        now = 1_000L; pedometer.steps(50)
        assertNull(steps.latest[AggregateFunction.SUM])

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
            seen += event.getDataValueByType(SensorType.DISTANCE, FieldName.DISTANCE)?.getFloatValue()
        }
    }

    private fun linkPriority(buffered: Boolean, shoe: Producer, gps: Producer, out: MonitorSource) {
        val chains = arrayOf(studio.ChainBuilder(shoe), studio.ChainBuilder(gps))
        val priority = if (buffered) object : BufferedPriority() {
            init { initialize() }
            override fun getName() = "DistancePriority"
            override fun getLinkers() = chains
            override fun getProducerNames() = arrayOf("AtlasProducer", "GpsLocationProducer")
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
        now = 10_000L; gps.distance(2f)
        now = 20_000L; gps.distance(3f)
        assertEquals(listOf(1f), out.seen)

        now = 40_000L; gps.distance(4f)
        assertEquals(listOf(1f, 2f, 3f, 4f), out.seen)
    }

    private fun speed(results: Results, function: AggregateFunction) =
        results.latest[function]?.dataValueFor(FieldName.SPEED, SensorType.SPEED, function)?.getFloatValue()
}
