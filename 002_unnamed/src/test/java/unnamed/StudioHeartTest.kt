/*
 * Tests the heart rate, energy, intensity, workout time and interval chains on a Studio built in
 * setUp with Unconfined dispatching. A proxy coordinator answers systemTime, isRecordingWorkout
 * and calculateCalories from the fields now and recording, records every distance it is asked to
 * turn into calories, and throws for anything else. The workout-time tests feed control events and
 * interval ticks from two chains into one TotalWorkoutTimeProcessor and read its output. The
 * restore test keeps the tape in a map, then builds a second studio that restores from it before
 * starting. Only the interval producer test uses a real thread, so it waits on a latch.
 */
package unnamed

import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor
import com.velvadex.android.studio.device.heart.IntensityProcessor
import com.velvadex.android.studio.energy.EnergyProcessor
import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.HeartRate
import io.uacf.studio.Studio
import io.uacf.studio.storage.StudioTape
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The studio's heart rate and energy chains: device measurements become heart rate points and the current heart rate, and the summed distance becomes calories. */
@RunWith(RobolectricTestRunner::class)
class StudioHeartTest {

    /**
     * The time returned by systemTime; each test sets it before the events it times.
     */
    private var now = 0L
    /**
     * Returned by isRecordingWorkout; the heart rate test flips it partway through.
     */
    private var recording = false
    /**
     * Every distance passed to calculateCalories, in call order, so a test can check which
     * aggregates reach the calculator.
     */
    private val caloriesAskedFor = mutableListOf<Double?>()
    /**
     * Kept as a field because the producers, processors and loggers under test take it directly.
     */
    private lateinit var coordinator: StudioSystemCoordinator
    private lateinit var studio: Studio

    /**
     * Fake producer with a settable source id; each call emits one point of a single type with
     * timestamp 0 and blocks until the chain has handled it.
     */
    private class Producer(id: String) : BaseEventTracker() {
        init { this.id = id }
        fun distance(meters: Float) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.DISTANCE, Distance().apply { getValueForType(FieldName.DISTANCE)?.setFloatValue(meters) }))
        }
        fun heartRate(bpm: Float) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.HEART_RATE, HeartRate().apply { getValueForType(FieldName.HEART_RATE)?.setFloatValue(bpm) }))
        }
    }

    /**
     * Keeps every event it receives, in order.
     */
    private class Recorder : MonitorSource() {
        val seen = mutableListOf<StudioEvent>()
        override fun monitorName() = "recorder"
        override suspend fun onEvent(event: StudioEvent) {
            seen += event
        }
    }

    /**
     * All three dispatchers are Unconfined, so emitters built on them update their flows in the
     * calling thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Before
    fun setUp() {
        // Each call reads the current field values, so later changes to now or recording take
        // effect at once.
        coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, args ->
            when (method.name) {
                "systemTime" -> now
                "isRecordingWorkout" -> recording
                // One calorie a ten metres, whatever the time and activity.
                "calculateCalories" -> (args[0] as Double?).also { caloriesAskedFor += it }?.let { (it / 10).toInt() }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StudioSystemCoordinator
        // reset() and then start(), on Unconfined, so sends finish before the next line runs.
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { reset(); start() }
    }

    @Test
    fun theSummedDistanceBecomesTheCaloriesShown() {
        val gps = Producer("GpsLocationProducer")
        // Emitter whose energyExpended flow the calorie monitor writes to.
        val core = CoreStudioDataEmitter(dispatchers)
        // Distances are aggregated, turned into energy through the coordinator, and the result is
        // passed to the calorie monitor.
        studio.chain(gps)
            .then(MetricQuery(FieldName.DISTANCE.id, SensorType.DISTANCE.id, Double::class.java, "DistanceAggregator"))
            .then(EnergyProcessor("EnergyFromSpeedProcessor", coordinator))
            .connectAll(CalorieMonitor(core))

        // Each distance is set right after its own time, so the sends happen at 1 000 and 2 000
        // ms.
        now = 1_000L; gps.distance(100f)
        now = 2_000L; gps.distance(150f)

        // Only the sums reach the calculator, not the last, min, max or average distances.
        assertEquals(listOf<Double?>(100.0, 250.0), caloriesAskedFor)
        // The replay cache holds only the latest value: 250 m / 10 = 25 calories.
        assertEquals(listOf<Float?>(25f), core.energyExpended.replayCache)
    }

    @Test
    fun measurementsOfTheProducersDeviceBecomeHeartRatePointsAndTheCurrentHeartRateWhileNotRecording() {
        // Holder of the device measurements and of the current heart rate flow.
        val holder = HeartRateFlowHolder(Dispatchers.Unconfined)
        // 349 is the device this producer accepts: readings passed with 349 pass, and the one with
        // 1 does not.
        val ua = HeartRateProducer(coordinator, 349, "UAHeartRateProducer", Dispatchers.Unconfined, holder, EventQueueTimestampTracker(coordinator))
        val points = Recorder()
        // Both monitors sit on the producer's output, one feeding the holder's current heart rate
        // and one recording points.
        studio.chain(ua).connectAll(CurrentHeartRateMonitor(holder, coordinator), points)
        // Started before any measurement is pushed into the holder.
        ua.start()

        // The clock reads 7 000 while the measurements carry their own times.
        now = 7_000L
        runBlocking {
            // The arguments become heart rate 142, interval start 5 000 and energy expended 30.
            holder.updateHeartRateDataMeasurement(142, 5_000L, 30L, 349)
            // Reading from another device, absent from the expected points.
            holder.updateHeartRateDataMeasurement(99, 5_500L, 31L, 1)
        }
        // From here isRecordingWorkout answers true.
        recording = true
        runBlocking { holder.updateHeartRateDataMeasurement(150, 6_000L, 32L, 349) }
        // Stopped before asserting, so no further measurement is handled.
        ua.stop()

        // 142 and 150 arrive; 99 from the other device does not.
        assertEquals(listOf(142, 150), points.seen.map { it.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)?.getFloatValue()?.toInt() })
        val first = points.seen.first()
        // The third argument of the first reading becomes its energy expended.
        assertEquals(30f, first.getDataValueByType(SensorType.ENERGY_EXPENDED, FieldName.ENERGY_EXPENDED)?.getFloatValue())
        // The reading's time becomes the interval start, while the timestamp below is the clock's
        // 7 000.
        assertEquals(5_000L, first.getDataValueByField(GaitCoachingField.START_TIME, CoachingType.INTERVAL)?.getLongValue())
        assertEquals(7_000L, first.getTimestamp())
        assertEquals("UAHeartRateProducer", first.getSource())
        // The reading taken while recording is not the current heart rate shown before a workout.
        assertEquals(listOf(142), holder.heartRateFlow.replayCache)
    }

    @Test
    fun theHeartRateBecomesItsIntensityBetweenHalfAndNineTenthsOfTheUsersMaximum() {
        // Read by the device proxy on every call; set to null later to check a missing age.
        var age: Int? = 30
        // Only getUserAge is answered; any other call throws.
        val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioDeviceCoordinator::class.java)) { _, method, _ ->
            if (method.name == "getUserAge") age else throw UnsupportedOperationException(method.name)
        } as StudioDeviceCoordinator
        val heart = Producer("UAHeartRateProducer")
        val intensities = Recorder()
        studio.chain(heart).then(IntensityProcessor(devices, "IntensityProcessor")).connectAll(intensities)

        // Age 30 gives a maximum of 187 bpm: 93.5 bpm is 0 and 168.3 bpm is 100.
        heart.heartRate(131f)
        // 80 bpm is under the 93.5 floor, so it is held at 0.
        heart.heartRate(80f)
        // 190 bpm is over the 168.3 ceiling, so it is held at 100.
        heart.heartRate(190f)
        age = null
        // With no age there is no maximum, and only three values are expected, so this reading
        // gives none.
        heart.heartRate(131f)

        val values = intensities.seen.map { it.getDataValueByField(GaitCoachingField.INTENSITY, StudioDataType.INTENSITY)?.getFloat64Value()!! }
        assertEquals(3, values.size)
        // (131 - 93.5) / (168.3 - 93.5) * 100 = 37.5 / 74.8 * 100, about 50.13.
        assertEquals(50.13, values[0], 0.01)
        assertEquals(0.0, values[1], 0.0)
        assertEquals(100.0, values[2], 0.0)
    }

    /** Sends interval ticks as the interval producer makes them, at the clock's time. */
    private class Ticks : BaseEventTracker() {
        init { this.id = "IntervalProducer" }
        /**
         * The tick's time is the clock time passed in, with an interval of one second.
         */
        fun tick(now: Long) = runBlocking { emit(StudioIntervalEvent(now, "IntervalProducer", 1L, TimeUnit.SECONDS)) }
    }

    @Test
    fun theWorkoutTimeCountsFromStartWithoutThePausedTime() {
        // Logger that emits control actions as the ControlProducer.
        val control = StudioSessionLogger("ControlProducer", coordinator)
        val ticks = Ticks()
        val workoutTime = TotalWorkoutTimeProcessor("TotalWorkoutTimeProcessor")
        val times = Recorder()
        // Control events reach the processor through this chain and ticks through the next; the
        // same processor instance is the node in both chains.
        studio.chain(control).then(workoutTime)
        // Only the tick chain connects the recorder, yet events at the control times are expected
        // too, so all output of the shared processor reaches it.
        studio.chain(ticks).then(workoutTime).connectAll(times)

        now = 500L; ticks.tick(now)
        // The start itself yields a workout time event at 1 000.
        now = 1_000L; control.recordEvent(ControlAction.START, EventMetadata.USER)
        now = 5_000L; ticks.tick(now)
        // The pause yields an event at 6 000, where the paused time starts.
        now = 6_000L; control.recordEvent(ControlAction.PAUSE, EventMetadata.USER)
        now = 9_000L; ticks.tick(now)
        // A system resume resumes just as a user one does, with an event at 10 000.
        now = 10_000L; control.recordEvent(ControlAction.RESUME, EventMetadata.SYSTEM)
        now = 12_000L; ticks.tick(now)

        // No time before the start, and none for the tick while paused.
        assertEquals(listOf(1_000L, 5_000L, 6_000L, 10_000L, 12_000L), times.seen.map { it.getTimestamp() })
        val last = times.seen.last().getDataPointByKey(StudioDataType.WORKOUT_TIME)!!
        // The start is kept as the workout start time.
        assertEquals(1_000L, last.getValueForField(GaitCoachingField.WORKOUT_START_TIME)?.getLongValue())
        // Total is 12 000 - 1 000 = 11 000 ms.
        assertEquals(11_000L, last.getValueForField(GaitCoachingField.WORKOUT_TOTAL_TIME)?.getLongValue())
        // Paused from 6 000 until 10 000: 4 000 ms.
        assertEquals(4_000L, last.getValueForField(GaitCoachingField.WORKOUT_PAUSED_TIME)?.getLongValue())
        // Active is 11 000 - 4 000 = 7 000 ms.
        assertEquals(7_000L, last.getValueForField(GaitCoachingField.WORKOUT_ACTIVE_TIME)?.getLongValue())
    }

    @Test
    fun theIntervalProducerTicksOnceAnIntervalOnceStarted() {
        // The producer ticks on this thread, so the test waits on a latch rather than reading
        // results at once.
        val executor = Executors.newSingleThreadExecutor()
        val producer = IntervalProducer(coordinator, 5L, TimeUnit.MILLISECONDS, executor.asCoroutineDispatcher(), EventQueueTimestampTracker(coordinator), "IntervalProducer")
        // Counts down once for each of the first three ticks.
        val latch = CountDownLatch(3)
        val ticks = mutableListOf<StudioEvent>()
        studio.chain(producer).connectAll(object : MonitorSource() {
            override fun monitorName() = "ticks"
            override suspend fun onEvent(event: StudioEvent) {
                // The list is written on the executor thread and read on the test thread, so both
                // lock it.
                synchronized(ticks) { ticks += event }
                latch.countDown()
            }
        })
        // No tick arrives before start().
        assertEquals(3L, latch.count)

        producer.start()
        try {
            // Waits at most five seconds for three ticks.
            assertTrue(latch.await(5, TimeUnit.SECONDS))
        } finally {
            // In finally, so the ticking thread is stopped even when the wait fails.
            executor.shutdownNow()
        }
        synchronized(ticks) {
            // Ticks may keep coming until shutdown, so every recorded event is checked, not just
            // three.
            assertTrue(ticks.all { it is StudioIntervalEvent && it.interval == 5L && it.unit == TimeUnit.MILLISECONDS && it.getSource() == "IntervalProducer" })
        }
    }

    @Test
    fun aWorkoutRestoredIntoPauseKeepsItsTimeAndCountsThePauseFromTheLastTapedTime() {
        // Maps each tape location to the text of the last event taped there.
        val stored = HashMap<String, String>()
        val tape = StudioTape().apply {
            studioTapeStorage = object : StudioTapeStorage {
                override suspend fun clearTape() = stored.clear()
                override suspend fun getLastStudioEvent(location: String?) = stored[location]
                override suspend fun setLastStudioEvent(location: String?, input: StudioEvent) {
                    stored[location!!] = input.toString()
                }
            }
        }
        // The tape is set on the first studio before its chains run, so the events sent to it are
        // kept in the map.
        studio.setTape(tape)
        val control = StudioSessionLogger("ControlProducer", coordinator)
        val ticks = Ticks()
        val before = TotalWorkoutTimeProcessor("TotalWorkoutTimeProcessor")
        studio.chain(control).then(before)
        studio.chain(ticks).then(before)
        // The workout starts at 1 000 and the last tick before the restart is at 5 000.
        now = 1_000L; control.recordEvent(ControlAction.START, EventMetadata.USER)
        now = 5_000L; ticks.tick(now)

        // The app restarts: a new studio and processor read the tape back.
        val restored = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { setTape(tape); reset() }
        val restoredControl = StudioSessionLogger("ControlProducer", coordinator)
        val restoredTicks = Ticks()
        val workoutTime = TotalWorkoutTimeProcessor("TotalWorkoutTimeProcessor")
        val times = Recorder()
        restored.chain(restoredControl).then(workoutTime)
        restored.chain(restoredTicks).then(workoutTime).connectAll(times)
        // Marked paused before the restore, so the workout comes back paused.
        workoutTime.setPaused(true)
        // The clock reads 30 000 at the restore, yet the expected pause starts at 5 000, the last
        // taped time.
        now = 30_000L
        // restore() runs before start(), on the same tape the first studio wrote.
        runBlocking { restored.restore() }
        restored.start()
        assertTrue(workoutTime.isRestored())

        // A tick while paused yields no event; the first expected event is the resume at 40 000.
        now = 31_000L; restoredTicks.tick(now)
        now = 40_000L; restoredControl.recordEvent(ControlAction.RESUME, EventMetadata.USER)
        now = 42_000L; restoredTicks.tick(now)

        // Paused from 5 000 until 40 000: 35 000 ms off the 41 000 since the start.
        assertEquals(listOf(40_000L, 42_000L), times.seen.map { it.getTimestamp() })
        val last = times.seen.last().getDataPointByKey(StudioDataType.WORKOUT_TIME)!!
        assertEquals(35_000L, last.getValueForField(GaitCoachingField.WORKOUT_PAUSED_TIME)?.getLongValue())
        // Active time is 4 000 ms before the pause (5 000 - 1 000) plus 2 000 after the resume (42
        // 000 - 40 000).
        assertEquals(6_000L, last.getValueForField(GaitCoachingField.WORKOUT_ACTIVE_TIME)?.getLongValue())
    }
}
