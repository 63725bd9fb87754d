/*
 * Exercises gait-coaching chains by wiring a fake producer, processors and recording monitors into
 * a Studio whose clock reads the mutable now field through a proxy coordinator. Each test sends
 * points with Shoe, which blocks in runBlocking while the Unconfined studio pushes them down the
 * chain, so every output is recorded before the next line runs. Seen keeps events in arrival order
 * and pulls one form coaching field out of each, so a test can assert an exact list per event. The
 * voice feedback tests subscribe to the emitter's flow before sending and cancel that collector
 * before asserting.
 */
package unnamed

import com.velvadex.android.R
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.studio.device.atlas.AtlasMedianProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor
import com.velvadex.android.studio.gaitcoaching.GaitCoachingMedianProcessor
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage
import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.studio.Studio
import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shoe's gait chains: Atlas values smoothed by a running median, and the real-time cadence coaching steps, through the studio on a clock the test drives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StudioGaitTest.GaitApplication::class)
class StudioGaitTest {

    /**
     * Robolectric builds this as the application, so the storage tests can cast
     * RuntimeEnvironment.getApplication() to BaseApplication.
     */
    class GaitApplication : BaseApplication()

    /**
     * The proxy coordinator reads this on every systemTime call, so setting it before a send fixes
     * the time that send sees.
     */
    private var now = 0L
    /**
     * Rebuilt, reset and started before every test, so no chain or state carries over from one
     * test to the next.
     */
    private lateinit var studio: Studio

    /**
     * Producer whose id is set before any emit, so its events carry that source.
     */
    private class Shoe : BaseEventTracker() {
        init { id = "AtlasProducer" }
        /**
         * All the given pairs go into one DataPointMap keyed by their first element, so several
         * types travel as a single event with timestamp 0.
         */
        fun send(vararg points: Pair<String, DataPoint>) = runBlocking {
            emit(TimedDataPoint(0L, DataPointMap().apply { points.forEach { put(it.first, it.second) } }))
        }
    }

    /**
     * Monitor that records every event reaching it, in arrival order.
     */
    private class Seen : MonitorSource() {
        val events = mutableListOf<StudioEvent>()
        override fun monitorName() = "seen"
        override suspend fun onEvent(event: StudioEvent) {
            events += event
        }
        /**
         * Yields one entry per recorded event, null where the event has no form coaching point or
         * field, so list sizes also count the events that arrived.
         */
        fun coaching(field: GaitCoachingField) = events.map { it.getDataValueByField(field, CoachingType.FORM_COACHING) }
    }

    /**
     * Pairs a type id with its point so the pair can be handed straight to Shoe.send.
     */
    private fun cadence(value: Float) = SensorType.STRIDE_CADENCE.id to StrideCadence().apply { setCadence(value) }
    private fun speed(value: Float) = SensorType.SPEED.id to Speed().apply { setSpeed(value) }
    private fun coaching(point: FormCoaching) = CoachingType.FORM_COACHING.id to point

    /**
     * The proxy is built here rather than as a field so that it reads now afresh on each call.
     */
    @Before
    fun setUp() {
        // Only systemTime is answered; any other coordinator call throws, so a chain that needs
        // more from the coordinator fails the test.
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            if (method.name == "systemTime") now else throw UnsupportedOperationException(method.name)
        } as StudioSystemCoordinator
        // reset() comes before start(), and Unconfined runs each step in the sending thread until
        // it first suspends.
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { reset(); start() }
    }

    @Test
    fun atlasValuesAreTheMedianOfTheLastSevenOnceSevenAreInAndAStopClearsThem() {
        val shoe = Shoe()
        val seen = Seen()
        // The monitor is connected to the median processor's output only, so it sees smoothed
        // values and never the raw ones.
        studio.chain(shoe).then(AtlasMedianProcessor("AtlasMedianProcessor")).connectAll(seen)

        // Six sends, one short of the seven values the median needs.
        listOf(80f, 90f, 70f, 85f, 95f, 60f).forEach { shoe.send(cadence(it), speed(3f)) }
        shoe.send(cadence(100f), speed(3f))
        // This eighth send carries ATLAS_INFO with ATLAS_STATUS set to 1, and the expected cadence
        // and speed for it are 0, not a median of the window.
        shoe.send(cadence(82f), speed(2f), CoachingType.ATLAS_INFO.id to DataPoint(studioDataType = CoachingType.ATLAS_INFO).apply {
            // The safe call sets nothing if the new point has no ATLAS_STATUS field.
            getValueForField(GaitCoachingField.ATLAS_STATUS)?.setIntValue(1)
        })

        // Null marks an event with no stride cadence value.
        val cadences = seen.events.map { it.getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.getFloatValue() }
        // The first six pass raw; the seventh gives the median of 60..100, which is 85.
        assertEquals(listOf(80f, 90f, 70f, 85f, 95f, 60f, 85f, 0f), cadences)
        // Speed 2 was sent with this event, yet 0 comes out, so the status zeroes speed as well as
        // cadence.
        assertEquals(0f, seen.events.last().getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.getFloatValue())
    }

    @Test
    fun cadenceIsFlaggedForCoachingInItsRangeAndItsMedianIsKeptForTheNextWorkout() {
        // State storage on the Robolectric application, read back after the sends to check what is
        // kept.
        val storage = StudioFormCoachingStateStorage(RuntimeEnvironment.getApplication() as BaseApplication)
        val shoe = Shoe()
        val eligible = Seen()
        val medians = Seen()
        // The range node is kept so that one output feeds both the eligibility monitor and the
        // median processor.
        val range = studio.chain(shoe).then(CadenceAcceptableRangeProcessor("GaitCoachingCadenceAcceptableRangeProcessor"))
        range.connectAll(eligible)
        range.then(GaitCoachingMedianProcessor(storage, "GaitCoachingMedianProcessor")).connectAll(medians)

        // Cadences 80, 120 and 72 with speeds 3, 4 and 2.
        shoe.send(cadence(80f), speed(3f))
        shoe.send(cadence(120f), speed(4f))
        shoe.send(cadence(72f), speed(2f))
        // Cadence with no speed: every expected list has three entries, so this send reaches
        // neither monitor.
        shoe.send(cadence(90f))

        // 80 and 72 are flagged eligible and 120 is not.
        assertEquals(listOf(true, false, true), eligible.coaching(GaitCoachingField.COACHING_TIME_ELIGIBLE).map { it?.getBooleanValue() })
        // The medians run over every value so far, including the ineligible 120: [80] gives 80,
        // [80, 120] gives 100, and [80, 120, 72] sorted to 72, 80, 120 gives 80.
        assertEquals(listOf(80.0, 100.0, 80.0), medians.coaching(GaitCoachingField.MEDIAN_CADENCE).map { it?.getFloat64Value() })
        // Speeds follow the same rule: [3] gives 3, [3, 4] gives 3.5, and [3, 4, 2] gives 3.
        assertEquals(listOf(3.0, 3.5, 3.0), medians.coaching(GaitCoachingField.MEDIAN_SPEED).map { it?.getFloat64Value() })
        // Three samples do not fill the cadence buffer.
        assertEquals(false, medians.coaching(GaitCoachingField.CADENCE_BUFFER_FULL).last()?.getBooleanValue())
        // Storage holds the last medians, 80 and 3.
        assertEquals(80.0, storage.medianCadence, 0.0)
        assertEquals(3.0, storage.medianSpeed, 0.0)
    }

    @Test
    fun theWarmUpEndsAfterFourMinutesOfEligibleTimeAndTheShareInRangeIsCounted() {
        val storage = StudioFormCoachingStateStorage(RuntimeEnvironment.getApplication() as BaseApplication)
        val shoe = Shoe()
        val share = Seen()
        val states = Seen()
        // The time delta processor runs first, so the in-range share is computed from the deltas
        // it adds.
        val timed = studio.chain(shoe).then(CadenceTimeDeltaProcessor("GaitCoachingCadenceTimeDeltaProcessor"))
            .then(CadenceTimeInRangeProcessor("GaitCoachingCadencePercentInRangeProcessor"))
        timed.connectAll(share)
        timed.then(FormCoachingStateMachine(storage, "GaitCoachingCadenceStateProcessor")).connectAll(states)

        // One summary a minute; the first only starts the clock.
        listOf("IN_RANGE", "IN_RANGE", "BELOW_RANGE", "IN_RANGE", "IN_RANGE", "IN_RANGE").forEachIndexed { minute, summary ->
            now = minute * 60_000L
            // Every summary is sent as eligible with a full buffer, so no send is held back for
            // those reasons.
            shoe.send(coaching(FormCoaching(cadenceSummary = summary, coachingTimeEligible = true, cadenceBufferFull = true, cadenceDelta = 0.0)))
        }

        // Six sends one minute apart give five deltas of 60 000 ms.
        assertEquals(listOf(60_000L, 60_000L, 60_000L, 60_000L, 60_000L), share.coaching(GaitCoachingField.TIME_DELTA).map { it?.getLongValue() })
        // The five deltas go with IN_RANGE, BELOW_RANGE, IN_RANGE, IN_RANGE, IN_RANGE, so 4 of 5
        // minutes are in range: 0.8.
        assertEquals(0.8, share.coaching(GaitCoachingField.PERCENT_IN_RANGE).last()?.getFloat64Value()!!, 1e-9)
        // Only one event reaches the state monitor across five deltas totalling 300 000 ms: the
        // move from warm_up to warm_up_complete.
        assertEquals(listOf("warm_up_complete"), states.coaching(GaitCoachingField.CURRENT_STATE).map { it?.getStringValue() })
        assertEquals(listOf("warm_up"), states.coaching(GaitCoachingField.PREVIOUS_STATE).map { it?.getStringValue() })
        // The new state is also written to storage.
        assertEquals("warm_up_complete", storage.currentGaitCoachingState)
    }

    @Test
    fun aCoachingMessageIsHandedToTheVoiceFeedbackWithItsCadenceChangeInWholeSteps() = runBlocking {
        // Emitter whose flow the monitor feeds; this test reads that flow directly.
        val emitter = CadenceDataEmitter()
        val heard = mutableListOf<GaitFeedback>()
        // Started before any send; with Unconfined the collector subscribes at once and runs on
        // each emission, so no message is missed.
        val listening = launch(Dispatchers.Unconfined) { emitter.cadenceVoiceFeedbackFlow.collect { heard += it } }
        val shoe = Shoe()
        // The monitor sits directly on the producer, so the form coaching points reach it
        // unchanged.
        studio.chain(shoe).connectAll(CadenceVoiceFeedbackMonitor(emitter))

        // A delta of -4.7 is expected as -4, the fraction dropped toward zero rather than rounded
        // to -5.
        shoe.send(coaching(FormCoaching(messageId = "below_initial", messageResourceId = 7, cadenceDelta = -4.7)))
        // No cadenceDelta was set, so the feedback carries null.
        shoe.send(coaching(FormCoaching(messageId = "inrange_a", messageResourceId = 9)))
        // No messageResourceId was set, and no third feedback is expected.
        shoe.send(coaching(FormCoaching(messageId = "above_a", cadenceDelta = 2.0)))
        // Without the cancel, the collecting job would keep runBlocking from ever returning.
        listening.cancel()

        assertEquals(listOf(GaitFeedback("below_initial", 7, -4), GaitFeedback("inrange_a", 9, null)), heard)
    }

    @Test
    fun leavingTheRangeAfterTheWarmUpSpeaksTheFirstBelowRangeMessageWithTheStepsToAdd() = runBlocking {
        val emitter = CadenceDataEmitter()
        val heard = mutableListOf<GaitFeedback>()
        val listening = launch(Dispatchers.Unconfined) { emitter.cadenceVoiceFeedbackFlow.collect { heard += it } }
        val storage = StudioFormCoachingStateStorage(RuntimeEnvironment.getApplication() as BaseApplication)
        val shoe = Shoe()
        // The state machine, message processor and voice monitor are chained in that order.
        studio.chain(shoe).then(FormCoachingStateMachine(storage, "GaitCoachingCadenceStateProcessor"))
            .then(CadenceMessageProcessor(FormCoachingPreferences(), "GaitCoachingCadenceMessageProcessor"))
            .connectAll(CadenceVoiceFeedbackMonitor(emitter))

        // One delta of 241 000 ms passes four minutes on its own, ending the warm-up, and this
        // in-range point is not expected to produce any feedback.
        shoe.send(coaching(FormCoaching(timeDelta = 241_000L, cadenceSummary = "IN_RANGE", cadenceDelta = 0.0)))
        // The next point is below range with a delta of 6, so the first below-range message is
        // expected.
        shoe.send(coaching(FormCoaching(timeDelta = 5_000L, cadenceSummary = "BELOW_RANGE", cadenceDelta = 6.0)))
        listening.cancel()

        val message = R.string.real_time_gait_coaching_cadence_below_range_initial_plural
        // The plural below-range resource is expected, with 6 steps.
        assertEquals(listOf(GaitFeedback("below_initial", message, 6)), heard)
        // Formats that resource with the same 6 to check the sentence a user would hear.
        assertEquals("Your cadence is below your target range. Try adding 6 steps per minute.", RuntimeEnvironment.getApplication().getString(message, 6))
    }
}
