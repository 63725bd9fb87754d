/*
 * Drives the studio engine end to end. Producers emit data points, chains route them through
 * filters and aggregating queries, and monitors turn the results into time series rows, aggregate
 * values, a stored tape or CSV files. A dynamic proxy implements the system coordinator from two
 * mutable fields, so each test sets the clock before each emit. setUp resets and starts a new
 * Studio per test, so chains connected in one test do not reach the next. Several outputs are
 * written off the test thread, so those tests poll against a five-second deadline before
 * asserting.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.velvadex.android.studio.storage.AppStudioTapeStorage
import com.velvadex.android.studio.storage.TimeSeriesMonitor
import com.velvadex.android.studio.system.SourceLogMonitor
import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Steps
import io.uacf.studio.Studio
import io.uacf.studio.storage.StudioTape
import io.uacf.studio.time.StudioClock
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The studio's system part: the time series rows and the stale event queue, through the engine and a clock the test drives. */
@RunWith(RobolectricTestRunner::class)
class StudioSysTest {

    /**
     * Returned by the proxy's systemTime. Saved rows take their time from here and not from the
     * emitted point, whose timestamp is always 0 in Producer.
     */
    private var now = 0L
    /**
     * Returned by getTotalMsec; it becomes a time series row's timeOffset.
     */
    private var totalMsec = 0L
    private lateinit var coordinator: StudioSystemCoordinator
    private lateinit var studio: Studio

    private val dispatchers = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * runBlocking makes each helper return only once emit has returned, so the next clock change
     * on the test thread cannot overtake it.
     */
    private class Producer(id: String) : BaseEventTracker() {
        init { this.id = id }
        fun distance(meters: Float) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.DISTANCE, Distance().apply { getValueForType(FieldName.DISTANCE)?.setFloatValue(meters) }))
        }
        fun steps(count: Int) = runBlocking {
            emit(TimedDataPoint(0L, SensorType.STEPS, stepsPoint(count)))
        }
    }

    /** Keeps the latest result of each aggregate function. */
    private class Results : MonitorSource() {
        /**
         * Keyed by function, so a later result for the same function replaces the earlier one and
         * the test sees only the newest.
         */
        val latest = HashMap<AggregateFunction, FunctionDataPoint>()
        override fun monitorName() = "results"
        override suspend fun onEvent(event: StudioEvent) {
            if (event is FunctionDataPoint) latest[event.function] = event
        }
    }

    @Before
    fun setUp() {
        // Any coordinator method besides the four handled throws with its own name, so an
        // unexpected call shows up as a failure naming it.
        coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, _ ->
            when (method.name) {
                "systemTime" -> now
                "getTotalMsec" -> totalMsec
                "isRecordingWorkout" -> true
                "isRecordingPaused" -> false
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StudioSystemCoordinator
        // The clock is wired to the proxy before start, and reset runs first so the engine begins
        // empty.
        studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined).apply { runBlocking { reset() }; start() }
    }

    @Test
    fun aggregatedStepsAreSavedAsTimeSeriesRowsAtTheWorkoutTime() {
        // Synchronized because the writer may add rows from another thread while the test polls.
        // Each read below also holds the list's lock, since iterating a synchronized list needs
        // it.
        val rows = Collections.synchronizedList(mutableListOf<StudioTimeSeries>())
        val writer = object : TimeSeriesWriter {
            override suspend fun saveTimeSeries(timeSeriesList: Collection<StudioTimeSeries>) {
                rows.addAll(timeSeriesList)
            }
        }
        val pedometer = Producer("PedometerProducer")
        studio.chain(pedometer)
            .then(MetricQuery(FieldName.STEPS.id, SensorType.STEPS.id, Int::class.java, "PedometerAggregator"))
            .connectAll(TimeSeriesMonitor(coordinator, writer, dispatchers))

        // Steps 12 at now 1000 with totalMsec 600 must become a row with timestamp 1000 and
        // timeOffset 600.
        now = 1_000L; totalMsec = 600L; pedometer.steps(12)
        now = 2_000L; totalMsec = 1_600L; pedometer.steps(20)

        val deadline = System.currentTimeMillis() + 5_000L
        // Only rows with steps count, because the monitor may save rows without them. Polling
        // stops at two such rows or at the deadline.
        while (System.currentTimeMillis() < deadline && synchronized(rows) { rows.count { it.steps != null } } < 2) {
            Thread.sleep(20)
        }
        val counts = synchronized(rows) { rows.filter { it.steps != null } }
        assertEquals(listOf(12, 20), counts.map { it.steps })
        assertEquals(listOf(1_000L, 2_000L), counts.map { it.timestamp })
        assertEquals(listOf(600L, 1_600L), counts.map { it.timeOffset })
    }

    @Test
    fun aGapOfThirtySecondsInTheEventQueueIsReportedAsStale() {
        val tracker = EventQueueTimestampTracker(coordinator)
        val producer = StaleEventQueueProducer("StaleEventQueueProducer", dispatchers, tracker)
        val results = Results()
        studio.chain(producer)
            .then(StaleDataFilter("StaleEventQueueFilter", 30_000L, coordinator))
            .then(MetricQuery(GaitCoachingField.STALE_TIME_DELTA.id, CoachingType.STALE_DATA.id, Long::class.java, "StaleEventAggregator"))
            .connectAll(results)
        // Started only after the chain is connected, so no early timestamps go unrouted.
        producer.start()

        now = 1_000L; runBlocking { tracker.emitSystemTime() }
        now = 20_000L; runBlocking { tracker.emitSystemTime() }
        // The gap of 19000 ms is under the 30000 ms threshold, so nothing has reached the
        // aggregator yet.
        assertNull(results.latest[AggregateFunction.MAX])

        now = 60_000L; runBlocking { tracker.emitSystemTime() }
        val max = results.latest[AggregateFunction.MAX]
        assertNotNull(max)
        // The gap from 20000 to 60000 is 40000 ms, over the threshold, so it becomes the MAX
        // result.
        assertEquals(40_000L, max!!.dataValueForRange(GaitCoachingField.STALE_TIME_DELTA, CoachingType.STALE_DATA, AggregateFunction.MAX)?.getLongValue())
    }

    @Test
    fun theTapeKeepsEachNodesLastEventInThePreferencesStore() {
        // A new temporary folder gives each run its own preferences file, so no earlier tape is
        // read back.
        val dir = Files.createTempDirectory("tape").toFile()
        val storage = AppStudioTapeStorage(PreferenceDataStoreFactory.create(produceFile = { File(dir, "studio_tape.preferences_pb") }), Dispatchers.IO)
        val tape = StudioTape().apply { studioTapeStorage = storage }
        runBlocking {
            tape.setLastStudioEvent("PedometerProducer", TimedDataPoint(5_000L, SensorType.STEPS, stepsPoint(12)))
            // The same node is written twice, and the second event must replace the first.
            tape.setLastStudioEvent("PedometerProducer", TimedDataPoint(6_000L, SensorType.STEPS, stepsPoint(20)))
        }
        var restored: StudioEvent? = null
        val deadline = System.currentTimeMillis() + 5_000L
        // Storage runs on Dispatchers.IO, so the test polls until the later event, at 6000, is
        // read back.
        while (System.currentTimeMillis() < deadline) {
            restored = runBlocking { tape.getLastStudioEvent("PedometerProducer") }
            if (restored?.getTimestamp() == 6_000L) break
            Thread.sleep(20)
        }
        assertEquals(6_000L, restored?.getTimestamp())
        assertEquals(20, restored?.getDataValueByType(SensorType.STEPS, FieldName.STEPS)?.getIntValue())
        // A node that was never written reads back as null.
        assertNull(runBlocking { tape.getLastStudioEvent("GpsLocationProducer") })

        runBlocking { tape.clearTape() }
        assertNull(runBlocking { tape.getLastStudioEvent("PedometerProducer") })
    }

    /** Keeps the workout's files in a folder of the test's own. */
    private class WorkoutFiles(private val dir: File) : LogHarnessCoordinator {
        private var on = false
        private var last: String? = null
        override fun isEnabled() = on
        override fun setEnabled(enabled: Boolean) { on = enabled }
        /**
         * clearWorkoutId does nothing here, and currentWorkoutId is always "w1", which fixes the
         * file names read below.
         */
        override fun getLastWorkoutId() = last
        override fun updateLastWorkoutId(workoutId: String) { last = workoutId }
        override fun clearWorkoutId() {}
        override fun sourceLog(sourceName: String) = File(dir, sourceName + "_source_log.csv")
        override fun dataTable(tableName: String) = File(dir, tableName + "_data_table.csv")
        override fun currentWorkoutId() = "w1"
    }

    /** The writer's thread writes the lines after the call: waits for [count] of them. */
    private fun readLines(file: File, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 5_000L
        while (System.currentTimeMillis() < deadline && !(file.exists() && file.readLines().size >= count)) {
            Thread.sleep(20)
        }
        return file.readLines()
    }

    @Test
    fun theDataTableWritesOneRowASecondWithTheColumnsOfThatSecond() {
        val dir = Files.createTempDirectory("workout").toFile()
        // Both chains share one harness, so both monitors write into the same data table file.
        val harness = WorkoutFileHarness(coordinator, WorkoutFiles(dir))
        val pedometer = Producer("PedometerProducer")
        val control = StudioSessionLogger("ControlProducer", coordinator)
        studio.chain(pedometer).connectAll(DataTableMonitor(harness))
        studio.chain(control).connectAll(DataTableMonitor(harness))

        now = 1_000L; pedometer.steps(12)
        now = 1_200L; pedometer.distance(1.5f)
        now = 1_400L; pedometer.distance(2f)
        now = 1_600L; control.recordEvent(ControlAction.PAUSE, EventMetadata.USER)
        now = 2_000L; pedometer.steps(20)
        // close ends the workout. The rows are written on the writer's thread, so reading waits
        // for three lines.
        harness.close()

        val lines = readLines(File(dir, "w1_data_table.csv"), 3)
        val header = lines[0].split(",")
        assertEquals("timestamp", header[0])
        // Columns are found by name, as node.type.field, so the test does not depend on column
        // order.
        val steps = header.indexOf("PedometerProducer.steps.steps")
        val distance = header.indexOf("PedometerProducer.distance.distance")
        val pause = header.indexOf("ControlProducer.pause.user")
        val rows = lines.drop(1).map { it.split(",") }
        assertEquals(listOf("1", "2"), rows.map { it[0] })
        assertEquals(listOf("12", "20"), rows.map { it[steps] })
        // Both distances land in the row labelled 2 and are added together: 1.5 + 2 = 3.5. The row
        // labelled 1 holds only the steps at 1000.
        assertEquals(listOf("", "3.5"), rows.map { it[distance] })
        assertEquals(listOf("", "pause"), rows.map { it[pause] })
    }

    @Test
    fun theSourceLogKeepsEachConfigProducedAndControlEventAsALine() {
        val dir = Files.createTempDirectory("workout").toFile()
        val harness = WorkoutFileHarness(coordinator, WorkoutFiles(dir))
        val pedometer = Producer("PedometerProducer")
        val control = StudioSessionLogger("ControlProducer", coordinator)
        studio.chain(pedometer).connectAll(SourceLogMonitor(harness))
        studio.chain(control).connectAll(SourceLogMonitor(harness))

        // The config event is logged straight into the harness, not through a chain, and keeps its
        // own time of 500.
        harness.log(ConfigTrackingEvent(500L, "init"))
        now = 1_000L; pedometer.steps(12)
        now = 1_500L; control.recordEvent(ControlAction.PAUSE, EventMetadata.USER)
        harness.close()

        assertEquals(listOf("500,config,init", "1000,data,PedometerProducer,steps.steps,12", "1500,control,ControlProducer,action,pause,by,user"),
            readLines(File(dir, "w1_source_log.csv"), 3))
    }
}

private fun stepsPoint(count: Int) = Steps().apply { getValueForType(FieldName.STEPS)?.setIntValue(count) }
