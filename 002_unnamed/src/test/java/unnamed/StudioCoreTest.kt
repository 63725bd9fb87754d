/*
 * Runs Studio chains on an unconfined dispatcher with a proxy coordinator that answers only
 * systemTime from now, so a point's time is whatever now held at its emit. Hand-driven producers
 * feed speed, steps or form coaching points to the auto-pause detectors and monitor bases under
 * test, the control producer emits on its own, and each test records what the hooks receive into
 * local lists.
 */
package unnamed

import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.Steps
import io.uacf.studio.Studio
import io.uacf.studio.autopause.StatefulAutoPauseMonitor
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The studio's control producer, auto-pause detectors and monitor bases, on the built engine with a clock the test drives. */
@RunWith(RobolectricTestRunner::class)
class StudioCoreTest {

    private var now = 0L
    private lateinit var studio: Studio
    private lateinit var coordinator: StudioSystemCoordinator

    private class Producer(id: String) : BaseEventTracker() {
        init { this.id = id }
        fun speed(metersPerSecond: Float) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.SPEED, Speed().apply { getValueForType(FieldName.SPEED)?.setFloatValue(metersPerSecond) }))
        }
        fun steps(count: Int) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.STEPS, Steps().apply { getValueForType(FieldName.STEPS)?.setIntValue(count) }))
        }
        fun coaching(point: FormCoaching) = runBlocking {
            emit(TimedDataPoint(0L, CoachingType.FORM_COACHING, point))
        }
    }

    private class Events : MonitorSource() {
        val seen = mutableListOf<StudioEvent>()
        override fun monitorName() = "events"
        override suspend fun onEvent(event: StudioEvent) { seen.add(event) }
    }

    @Before
    fun setUp() {
        // Any coordinator call besides systemTime throws with the method's name, failing the test.
        coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            when (method.name) {
                "systemTime" -> now
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StudioSystemCoordinator
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { reset(); start() }
    }

    @Test
    fun controlProducerSendsEachControlWithItsInitiatorAndTime() {
        // Its name, ControlProducer, is the producer name that shows up in each record's text.
        val control = StudioSessionLogger("ControlProducer", coordinator)
        val events = Events()
        studio.chain(control).connectAll(events)

        // Each record's text starts with the clock at recordEvent, 5000 here, then the producer,
        // the action and who started it.
        now = 5_000L; control.recordEvent(ControlAction.PAUSE, EventMetadata.USER)
        now = 8_000L; control.recordEvent(ControlAction.RESUME, EventMetadata.SYSTEM)

        val records = events.seen.filterIsInstance<StudioEventRecord>()
        assertEquals(listOf(ControlAction.PAUSE, ControlAction.RESUME), records.map { it.control })
        assertEquals("5000,control,ControlProducer,action,pause,by,user", records[0].toString())
        assertEquals("8000,control,ControlProducer,action,resume,by,system", records[1].toString())
    }

    @Test
    fun pauseResumeDetectorActsAfterSixSamplesInARowOnOneSide() {
        val actions = mutableListOf<String>()
        var paused = false
        // isPaused reads the flag that onPause and onResume flip, so the detector sees the state
        // it caused.
        val detector = object : PauseResumeDetector() {
            override fun getName() = "SpeedPauseResumeMonitor"
            override fun getPrimaryFieldName() = FieldName.SPEED.id
            override fun getSecondaryFieldName() = SensorType.SPEED.id
            override fun getThreshold() = 1.0f
            override fun isPaused() = paused
            override fun onPause() { paused = true; actions.add("pause") }
            override fun onResume() { paused = false; actions.add("resume") }
        }
        val gps = Producer("GpsLocationProducer")
        studio.chain(gps).connectAll(detector)

        // The 3 ends any run before it, so the five 0.5 samples after it are one short of six.
        repeat(5) { gps.speed(1.0f) }
        gps.speed(3f)
        repeat(5) { gps.speed(0.5f) }
        assertEquals(emptyList<String>(), actions)
        gps.speed(0.5f)
        assertEquals(listOf("pause"), actions)
        // Six samples above the 1.0 threshold resume.
        repeat(6) { gps.speed(2f) }
        assertEquals(listOf("pause", "resume"), actions)
    }

    @Test
    fun statefulAutoPauseActsOnceTheSpeedHasStayedOnOneSideForItsTimeout() {
        val actions = mutableListOf<String>()
        val monitor = object : StatefulAutoPauseMonitor() {
            override fun getName() = "StatefulSpeedAutoPauseMonitor"
            override fun getPrimaryFieldName() = FieldName.SPEED.id
            override fun getSecondaryFieldName() = SensorType.SPEED.id
            override fun getThreshold() = 1.4f
            override fun getTimeoutMs() = 3_000L
            override fun onPause() { actions.add("pause") }
            override fun onResume() { actions.add("resume") }
        }
        val gps = Producer("GpsLocationProducer")
        studio.chain(gps).connectAll(monitor)

        now = 0L; gps.speed(3f)
        // Below 1.4 from 1 000 ms, but at 3 500 ms only 2 500 ms have passed, short of 3 000, and
        // the 2 at 4 000 ms starts the count over.
        now = 1_000L; gps.speed(0.2f)
        now = 3_500L; gps.speed(0.1f)
        now = 4_000L; gps.speed(2f)
        // A new run below 1.4 begins at 5 000 ms.
        now = 5_000L; gps.speed(0.3f)
        assertEquals(emptyList<String>(), actions)
        // 3 000 ms after 5 000 the timeout is reached and it pauses once.
        now = 8_000L; gps.speed(0.3f)
        assertEquals(listOf("pause"), actions)
        // 1.0 is still below 1.4, so the run above starts at 10 000 ms and resumes at 13 000 ms.
        now = 9_000L; gps.speed(1.0f)
        now = 10_000L; gps.speed(2.5f)
        now = 13_000L; gps.speed(2.5f)
        assertEquals(listOf("pause", "resume"), actions)
    }

    @Test
    fun aggregatingHandlerGetsEachFunctionsResultAtItsHook() {
        val sums = mutableListOf<Number?>()
        val maxima = mutableListOf<Number?>()
        var finished = 0
        val handler = object : AggregatingEventHandler() {
            override val monitorName = "StepsMonitor"
            override val pointName = SensorType.STEPS.id
            override val valueName = FieldName.STEPS.id
            // SUM and MAX results arrive through these hooks each time a sample updates the
            // aggregate.
            override fun aggregateSum(value: Number?) { sums.add(value) }
            override suspend fun aggregateMax(value: Number?) { maxima.add(value) }
            override suspend fun onFinish() { finished++ }
        }
        val pedometer = Producer("PedometerProducer")
        studio.chain(pedometer)
            .then(MetricQuery(FieldName.STEPS.id, SensorType.STEPS.id, Int::class.java, "PedometerAggregator"))
            .connectAll(handler)

        pedometer.steps(12)
        pedometer.steps(8)

        // Steps 12 then 8: SUM runs 12 then 20, while MAX stays 12.
        assertEquals(listOf<Number?>(12, 20), sums)
        assertEquals(listOf<Number?>(12, 12), maxima)
        // onFinish is expected once per AggregateFunction value for each of the two samples.
        assertEquals(AggregateFunction.values().size * 2, finished)
    }

    @Test
    fun aggregatorRestoredFromItsSavedAggregateKeepsItsStart() {
        val saved = Events()
        val pedometer = Producer("PedometerProducer")
        studio.chain(pedometer).then(MetricQuery(FieldName.STEPS.id, SensorType.STEPS.id, Int::class.java, "PedometerAggregator")).connectAll(saved)
        now = 5_000L; pedometer.steps(12)
        // The one event that is not a function result is the aggregate itself, holding the saved
        // start.
        val aggregate = saved.seen.single { it !is FunctionDataPoint }

        val resumed = Events()
        val restored = MetricQuery(FieldName.STEPS.id, SensorType.STEPS.id, Int::class.java, "RestoredPedometerAggregator")
        // Restored before it joins a chain, so the first sample it sees already meets the saved
        // state; runBlocking because restoreEvent suspends.
        runBlocking { restored.restoreEvent(aggregate) }
        val pedometer2 = Producer("RestoredPedometerProducer")
        studio.chain(pedometer2).then(restored).connectAll(resumed)
        // This first sample comes at 9 000 ms, yet the start must match the one saved at 5 000 ms.
        now = 9_000L; pedometer2.steps(8)

        // Reads the value stored under the steps field's name with a .start suffix, null when
        // absent.
        val start = { e: StudioEvent -> e.getDataValueByName("${FieldName.STEPS.id}.start", SensorType.STEPS.id)?.numericValue }
        assertEquals(start(aggregate), start(resumed.seen.single { it !is FunctionDataPoint }))
    }

    @Test
    fun coachingMonitorsReadTheirFieldAsTheirTypeAndEligibilityOnlyWhenItChanges() {
        val eligibility = mutableListOf<Boolean>()
        val medians = mutableListOf<Double>()
        // Reads its field as BOOLEAN and reports only changes: true, true, false gives true then
        // false, the first true counting as a change.
        val eligible = object : BaseCoachingMonitor(StudioField.FieldType.BOOLEAN) {
            override val monitorName = "GaitCoachingEligibleMonitor"
            override val gaitField = GaitCoachingField.COACHING_TIME_ELIGIBLE
            override fun onEligibilityChanged(isEligible: Boolean) { eligibility.add(isEligible) }
        }
        // Every value is passed on, read as a double, repeats included.
        val median = object : NumericMonitor(StudioField.FieldType.DOUBLE) {
            override val name = "MedianCadenceMonitor"
            override val coachingField = GaitCoachingField.MEDIAN_CADENCE
            override suspend fun onValue(value: Double) { medians.add(value) }
        }
        val atlas = Producer("AtlasProducer")
        // Both monitors hang off the same chain, so each coaching point reaches both.
        studio.chain(atlas).connectAll(eligible, median)

        atlas.coaching(FormCoaching(coachingTimeEligible = true, medianCadence = 170.0))
        atlas.coaching(FormCoaching(coachingTimeEligible = true, medianCadence = 172.5))
        atlas.coaching(FormCoaching(coachingTimeEligible = false, medianCadence = 168.0))

        assertEquals(listOf(true, false), eligibility)
        assertEquals(listOf(170.0, 172.5, 168.0), medians)
    }
}
