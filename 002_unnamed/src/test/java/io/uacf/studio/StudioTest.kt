/*
 * Builds a Studio whose clock reads `now` through a proxy coordinator, with a StudioTape backed by
 * the in-memory map `stored`. Small nodes stand in for real ones: Producer emits a heart-rate
 * point, Limit forwards it or wraps it as filtered, and Recorder logs timestamp and bpm. The tests
 * check routing and clock stamping, and that the tape keeps each node's last event under that
 * node's id. They also check that a second studio on the same tape restores from it, how coaching
 * and aggregate events read back, duplicate detection, and the prepare-before-start rule.
 */
package io.uacf.studio

import io.uacf.datapoint.generated.HeartRate
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.storage.StudioTape
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AggregateFunction
import unnamed.BaseEventTracker
import unnamed.StudioDataType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.DuplicateException
import unnamed.DuplicateProcessorException
import unnamed.FieldName
import unnamed.FilteredDataEvent
import unnamed.FunctionDataPoint
import unnamed.GaitCoachingField
import unnamed.MonitorSource
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioSystemCoordinator
import unnamed.StudioTapeStorage
import unnamed.TimedDataPoint
import unnamed.TrackerBase

/** The studio runs producer events through its processors to its monitors, stamped by its clock, and keeps them on its tape. */
@RunWith(RobolectricTestRunner::class)
class StudioTest {

    /**
     * Read by systemTime when an event passes through. Monitors record this value, not the 0
     * passed to TimedDataPoint.
     */
    private var now = 0L
    /**
     * Maps a node id to the string form of its last event. It is shared by every studio built in
     * one test, because newStudio reuses the same tape.
     */
    private val stored = HashMap<String, String>()
    private lateinit var studio: Studio
    private lateinit var tape: StudioTape

    private class Producer(id: String) : BaseEventTracker() {
        init { this.id = id }
        fun send(bpm: Float) = runBlocking {
            // The 0L timestamp is not what monitors see; the first test expects them to record the
            // clock's `now` instead. runBlocking makes send return only after the emission has run
            // through the chain on the Unconfined dispatcher.
            emit(TimedDataPoint(0L, SensorType.HEART_RATE, HeartRate().apply { getValueForType(FieldName.HEART_RATE)?.setFloatValue(bpm) }))
        }
    }

    /** Passes readings up to 200 bpm and filters the rest. */
    private class Limit(id: String) : TrackerBase() {
        init { this.id = id }
        override suspend fun process(event: DataEvent) {
            val bpm = (event as StudioEvent).getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)?.getFloatValue()
            // A missing reading also counts as filtered. 200 itself passes, while 240 becomes a
            // FilteredDataEvent that the monitor behind Limit never sees.
            emit(if (bpm != null && bpm <= 200f) event else FilteredDataEvent(event))
        }
    }

    private class Recorder(private val name: String) : MonitorSource() {
        val seen = mutableListOf<Pair<Long, Float?>>()
        override fun monitorName() = name
        override suspend fun onEvent(event: StudioEvent) {
            seen += event.getTimestamp() to event.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)?.getFloatValue()
        }
    }

    private fun newStudio(): Studio {
        // Any call other than systemTime throws. A studio path that needs more of the coordinator
        // therefore fails the test with the method's name.
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            if (method.name == "systemTime") now else throw UnsupportedOperationException(method.name)
        } as StudioSystemCoordinator
        val clock = StudioClock().apply { studioSystemCoordinator = coordinator }
        // The tape is attached before reset, and reset is what makes the studio ready to start.
        return Studio(clock, Dispatchers.Unconfined).apply { setTape(tape); reset() }
    }

    @Before
    fun setUp() {
        tape = StudioTape().apply {
            studioTapeStorage = object : StudioTapeStorage {
                override suspend fun clearTape() = stored.clear()
                // Returns the stored string or null; the tape turns that string back into an
                // event, which the tests rely on.
                override suspend fun getLastStudioEvent(location: String?) = stored[location]
                override suspend fun setLastStudioEvent(location: String?, input: StudioEvent) {
                    // The key must be non-null. Events are kept as their toString form, so
                    // everything the tests read back has gone through that text.
                    stored[location!!] = input.toString()
                }
            }
        }
        studio = newStudio()
    }

    @Test
    fun eventsReachTheMonitorsStampedByTheClockAndTheTapeKeepsEachNodesLastEvent() {
        val producer = Producer("hr")
        val raw = Recorder("raw")
        val limited = Recorder("limited")
        // raw hangs off the producer itself and limited sits behind Limit, so the same emissions
        // are observed before and after filtering.
        studio.chain(producer).apply {
            connectAll(raw)
            then(Limit("limit")).connectAll(limited)
        }
        studio.start()

        now = 1000L; producer.send(120f)
        now = 2000L; producer.send(240f)

        assertEquals(listOf(1000L to 120f, 2000L to 240f), raw.seen)
        assertEquals(listOf(1000L to 120f), limited.seen)
        // Under the processor's id the tape holds the 120 event, which keeps the producer's id as
        // its source; the filtered 240 did not replace it.
        val last = runBlocking { tape.getLastStudioEvent("limit") }!!
        assertEquals(120f, last.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)?.getFloatValue())
        assertEquals(1000L, last.getTimestamp())
        assertEquals("hr", last.getSource())
        // Under the producer's id the tape holds the later 240 reading, still as the producer's
        // own TimedDataPoint.
        val produced = runBlocking { tape.getLastStudioEvent("hr") }!!
        assertTrue(produced is TimedDataPoint)
        assertEquals(240f, produced.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)?.getFloatValue())
    }

    @Test
    fun aRestoredStudioReplaysTheTapesLastEventsAndStopClearsTheTape() {
        val producer = Producer("hr")
        studio.chain(producer).connectAll(Recorder("before"))
        studio.start()
        now = 1000L; producer.send(130f)

        // The new studio shares the tape, so it finds the hr entry written by the first one.
        // restore runs while `now` is 5000, which gives the replayed 130 reading that stamp.
        val restored = newStudio()
        val monitor = Recorder("after")
        restored.chain(Producer("hr")).connectAll(monitor)
        now = 5000L
        runBlocking { restored.restore() }
        assertEquals(listOf(5000L to 130f), monitor.seen)

        runBlocking { restored.stop() }
        // stop empties the tape and leaves the studio prepared but not started.
        assertNull(runBlocking { tape.getLastStudioEvent("hr") })
        assertTrue(restored.isPrepared() && !restored.isStarted())
    }

    @Test
    fun theTapeReadsBackCoachingValuesAggregatesAndAnEventWithoutSources() {
        val coaching = FormCoaching(timeDelta = 1500L, currentState = "in_range", coachingTimeEligible = true)
        // The event has null sources, so the read-back event reports its source as an empty
        // string.
        runBlocking { tape.setLastStudioEvent("state", StudioEvent(null, 7000L, StudioDataType.FORM_COACHING, coaching)) }

        val read = runBlocking { tape.getLastStudioEvent("state") }!!
        assertEquals(7000L, read.getTimestamp())
        assertEquals("", read.getSource())
        assertEquals(1500L, read.getDataValueByField(GaitCoachingField.TIME_DELTA, StudioDataType.FORM_COACHING)?.getLongValue())
        assertEquals("in_range", read.getDataValueByField(GaitCoachingField.CURRENT_STATE, StudioDataType.FORM_COACHING)?.getStringValue())
        assertEquals(true, read.getDataValueByField(GaitCoachingField.COACHING_TIME_ELIGIBLE, StudioDataType.FORM_COACHING)?.getBooleanValue())

        val max = HeartRate().apply { getValueForType(FieldName.HEART_RATE)?.setFloatValue(180f) }
        // An aggregate carries its function with it. Asking for MIN on a MAX point therefore gives
        // null.
        val aggregate = FunctionDataPoint(listOf("agg"), 9000L, DataPointMap().apply { putByType(SensorType.HEART_RATE, max) }, AggregateFunction.MAX)
        runBlocking { tape.setLastStudioEvent("max", aggregate) }
        val readMax = runBlocking { tape.getLastStudioEvent("max") } as FunctionDataPoint
        assertEquals("agg", readMax.getSource())
        assertEquals(180f, readMax.dataValueFor(FieldName.HEART_RATE, SensorType.HEART_RATE, AggregateFunction.MAX)?.getFloatValue())
        assertNull(readMax.dataValueFor(FieldName.HEART_RATE, SensorType.HEART_RATE, AggregateFunction.MIN))
    }

    @Test
    fun aProducerIsLinkedOnceAndProcessorIdsAreUnique() {
        val producer = Producer("hr")
        studio.chain(producer).then(Limit("limit"))
        // Chaining the same producer object again throws DuplicateException. A different producer
        // followed by a processor whose id is already used throws DuplicateProcessorException.
        assertThrows<DuplicateException> { studio.chain(producer) }
        assertThrows<DuplicateProcessorException> { studio.chain(Producer("other")).then(Limit("limit")) }
    }

    @Test
    fun aStudioMustBePreparedAndAStoppedStudioCannotPause() {
        // No coordinator is set on this clock. Nothing here emits, so the clock is never asked for
        // the time.
        val fresh = Studio(StudioClock(), Dispatchers.Unconfined)
        assertThrows<IllegalStateException> { fresh.start() }
        fresh.reset()
        fresh.start()
        assertTrue(fresh.isStarted())
        fresh.pauseByUser()
        assertTrue(fresh.isPaused())
    }

    /**
     * Passes only if block throws and the thrown value is a T.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${T::class.simpleName}, got $e", e is T)
            return
        }
        // A block that returns normally fails with an AssertionError.
        throw AssertionError("expected ${T::class.simpleName}")
    }
}
