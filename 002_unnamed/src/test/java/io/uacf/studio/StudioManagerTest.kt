/*
 * Builds a StudioManager field by field, giving each slot either a real node or a proxy fake, then
 * feeds it synthetic GPS fixes and checks the distance and speed it emits. The fake coordinator
 * shares the mutable `now` and `paused` with the test: runFor advances `now` and sends one fix per
 * step, and the coordinator reports time and pause state from those fields. Every dispatcher is
 * Unconfined, so emissions run on the calling thread and replay caches can be read as soon as a
 * call returns. The second test swaps in an interval producer on a real thread to check that stop
 * ends its ticks.
 */
package io.uacf.studio

import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.studio.device.atlas.AtlasMedianProcessor
import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor
import com.velvadex.android.studio.device.heart.IntensityProcessor
import com.velvadex.android.studio.energy.EnergyProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor
import com.velvadex.android.studio.gaitcoaching.GaitCoachingMedianProcessor
import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor
import com.velvadex.android.studio.location.NegativeTimeProcessor
import com.velvadex.android.studio.location.SpeedProcessor
import com.velvadex.android.studio.locationV2.LocationNanValueFilter
import com.velvadex.android.studio.storage.TimeSeriesMonitor
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter
import com.velvadex.android.studio.system.SourceLogMonitor
import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import io.uacf.studio.storage.GpsStatsStorage
import io.uacf.studio.time.StudioClock
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccelerometerProducer
import unnamed.AccuracyLevel
import unnamed.AtlasProducer
import unnamed.CadenceDataEmitter
import unnamed.CadenceTargetRangeProcessor
import unnamed.CadenceTimeInRangeProcessor
import unnamed.CadenceVoiceFeedbackMonitor
import unnamed.CalorieMonitor
import unnamed.CoachingType
import unnamed.CoreStudioDataEmitter
import unnamed.DataTableMonitor
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.EventQueueTimestampTracker
import unnamed.FieldName
import unnamed.FilteredLocationMonitor
import unnamed.FormCoachingStateMachine
import unnamed.FormCoachingStateStorage
import unnamed.GaitCoachingField
import unnamed.HeartRateFlowHolder
import unnamed.HeartRateProducer
import unnamed.HeartRateSampleProcessor
import unnamed.IntervalProducer
import unnamed.KalmanFilter
import unnamed.KalmanMaximumSpeedProcessor
import unnamed.KalmanProcessor
import unnamed.LocationDataEmitter
import unnamed.LocationProducer
import unnamed.LogHarnessCoordinator
import unnamed.MetricQuery
import unnamed.MinimumHorizontalAccuracyFilterV2
import unnamed.MonitorSource
import unnamed.PaceMonitor
import unnamed.PedometerProducer
import unnamed.PlaybackDataEmitter
import unnamed.PointSkipper
import unnamed.RawLocationMonitor
import unnamed.RecordQualityDataEmitter
import unnamed.SensorType
import unnamed.ShoeNotConnectedFilter
import unnamed.SpeedFlows
import unnamed.StaleDataFilter
import unnamed.StaleEventQueueMonitor
import unnamed.StaleEventQueueProducer
import unnamed.StrideLengthDataEmitter
import unnamed.StudioAnalytics
import unnamed.StudioDeviceCoordinator
import unnamed.StudioEvent
import unnamed.StudioFormCoachingCoordinator
import unnamed.StudioLocationCoordinator
import unnamed.StudioLocationEmitter
import unnamed.StudioRecordingSession
import unnamed.StudioSession
import unnamed.StudioSessionLogger
import unnamed.StudioStorage
import unnamed.StudioSystemCoordinator
import unnamed.StudioTimeSeries
import unnamed.TimeSeriesWriter
import unnamed.TotalWorkoutTimeProcessor
import unnamed.WorkoutFileHarness

/**
 * StudioManager built by hand from the built classes, as StudioModule constructs them: its chains
 * carry a location fix from the GPS producer to the distance and speed emitters, and a user
 * pause stops the distance.
 */
@RunWith(RobolectricTestRunner::class)
class StudioManagerTest {

    /**
     * Milliseconds returned as systemTime. runFor derives each fix's latitude offset from how far
     * `now` has moved past this start value.
     */
    private var now = 1_000_000L
    /**
     * Reported by isRecordingPaused and isPausedByUser, and changed only by the fake's pauseByUser
     * and resumeByUser.
     */
    private var paused = false

    /** An interface answered by [answers], else by the return type's zero value. */
    private inline fun <reified T> fake(crossinline answers: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers(method.name) ?: when (method.returnType) {
                // Zero values are needed because a proxy handler that returns null for a primitive
                // return type makes the call throw NullPointerException. Void methods may get
                // null. Methods declared to return Object, which includes Kotlin suspend functions
                // on the JVM, get Unit.
                java.lang.Boolean.TYPE -> false
                java.lang.Long.TYPE -> 0L
                java.lang.Integer.TYPE -> 0
                java.lang.Void.TYPE -> null
                else -> if (method.returnType == Any::class.java) Unit else null
            }
        } as T

    /**
     * The lambda runs on every call, so systemTime reads `now` as it is at that moment. Recording
     * and location-awareness queries always answer true, and every other method falls back to the
     * zero values in fake.
     */
    private val coordinator: StudioSystemCoordinator = fake { name ->
        when (name) {
            "systemTime" -> now
            "isRecordingWorkout", "isActivityTypeLocationAware" -> true
            "isRecordingPaused", "isPausedByUser" -> paused
            "pauseByUser" -> { paused = true; Unit }
            "resumeByUser" -> { paused = false; Unit }
            else -> null
        }
    }

    /**
     * All three slots are Unconfined, so coroutines started by the nodes run in the caller up to
     * their first suspension instead of on a thread pool.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    /**
     * Shares one coordinator, one EventQueueTimestampTracker across every producer, and one
     * LocationDataEmitter across the location monitors and emitter. It also shares one
     * HeartRateFlowHolder across both heart-rate producers and the heart-rate monitor. It only
     * assigns fields; the tests call initialize, reset and start afterwards.
     */
    private fun manager(): StudioManager {
        // Robolectric supplies the application context, so this is a real SensorManager and not a
        // proxy.
        val sensors = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val queue = EventQueueTimestampTracker(coordinator)
        val location: StudioLocationCoordinator = fake()
        val formStorage: FormCoachingStateStorage = fake()
        // A fresh temporary directory on each call holds the files the harness fake hands out.
        val files = java.nio.file.Files.createTempDirectory("workout").toFile()
        // The LogHarnessCoordinator fake returns workout id w1. For sourceLog and dataTable it
        // returns a File of that name inside the temporary directory.
        val harness = WorkoutFileHarness(coordinator, fake<LogHarnessCoordinator> { name ->
            when (name) {
                "currentWorkoutId" -> "w1"
                "sourceLog", "dataTable" -> java.io.File(files, name)
                else -> null
            }
        })
        val heartRate = HeartRateFlowHolder(Dispatchers.Unconfined)
        val locations = LocationDataEmitter(dispatchers)
        val devices = DeviceDataEmitter(Dispatchers.Unconfined)
        val cadence = CadenceDataEmitter()
        val core = CoreStudioDataEmitter(dispatchers)
        val deviceCoordinator: StudioDeviceCoordinator = fake()
        // Accepts and discards every batch of time series.
        val writer = object : TimeSeriesWriter {
            override suspend fun saveTimeSeries(timeSeriesList: Collection<StudioTimeSeries>) {}
        }
        return StudioManager().apply {
            // The clock gets the same coordinator, so studio timestamps follow `now`.
            studio = Studio(StudioClock().apply { studioSystemCoordinator = coordinator }, Dispatchers.Unconfined)
            studioSystemCoordinator = coordinator
            studioStorage = fake<StudioStorage>()
            studioAnalytics = fake<StudioAnalytics>()
            studioDeviceCoordinator = deviceCoordinator
            dispatcherProvider = dispatchers
            // runFor pushes its fixes straight into this producer through onLocation.
            locationProducer = LocationProducer(Dispatchers.Unconfined, locations, coordinator, queue, "GpsLocationProducer")
            pedometerProducer = PedometerProducer(sensors, 19, "PedometerProducer", PlaybackDataEmitter(dispatchers), Dispatchers.Unconfined, coordinator, queue)
            bleHeartRateProducer = HeartRateProducer(coordinator, 1, "BleHeartRateProducer", Dispatchers.Unconfined, heartRate, queue)
            uaHeartRateProducer = HeartRateProducer(coordinator, 349, "UAHeartRateProducer", Dispatchers.Unconfined, heartRate, queue)
            accelerometerProducer = AccelerometerProducer(sensors, coordinator, 1, "AccelerometerProducer", queue)
            atlasProducer = AtlasProducer(350, "AtlasProducer", Dispatchers.Unconfined, devices, coordinator, queue)
            staleEventQueueProducer = StaleEventQueueProducer("StaleEventQueueProducer", dispatchers, queue)
            controlProducer = StudioSessionLogger("ControlProducer", coordinator)
            // A one-hour interval keeps ticks out of the first test; the second test replaces this
            // with a 5 ms producer.
            intervalProducer = IntervalProducer(coordinator, 1, TimeUnit.HOURS, Dispatchers.Unconfined, queue, "IntervalProducer")
            sourceLogMonitor = SourceLogMonitor(harness)
            locationWarmUpFilter = PointSkipper(2, "LocationWarmUpFilter")
            horizontalAccuracyAggregator = MetricQuery(FieldName.HORIZONTAL_ACCURACY.id!!, SensorType.LOCATION.id!!, Float::class.java, "HorizontalAccuracyAggregatorForGpsStatusAccuracy")
            horizontalAccuracyStorageMonitor = HorizontalAccuracyStorageMonitor(locations)
            minimumHorizontalAccuracyFilterV2 = MinimumHorizontalAccuracyFilterV2(location, AccuracyLevel.GOOD.minAccuracy, "LocationMinimumHorizontalAccuracyFilterV2")
            filteredLocationMonitor = FilteredLocationMonitor(locations)
            rawLocationMonitor = RawLocationMonitor(locations)
            gpsStatsStorage = GpsStatsStorage()
            // 30 * 1000L is 30 000 ms, measured against the coordinator's time; the event-queue
            // filter below uses the same value.
            gpsStaleFilter = StaleDataFilter("StaleGpsFilter", 30 * 1000L, coordinator)
            negativeTimeFilter = NegativeTimeProcessor(location, "LocationNegativeTimeFilter")
            locationNanValueFilter = LocationNanValueFilter("LocationNanValueFilter")
            locationDataEmitter = locations
            recordQualityDataEmitter = RecordQualityDataEmitter()
            totalWorkoutTimeProcessor = TotalWorkoutTimeProcessor("TotalWorkoutTimeProcessor")
            // paceMonitor gets its own SpeedFlows instance, separate from the one assigned to
            // speedDataEmitter.
            paceMonitor = PaceMonitor(SpeedFlows(), coordinator)
            staleGpsAggregator = MetricQuery(GaitCoachingField.STALE_TIME_DELTA.id, CoachingType.STALE_DATA.id, Long::class.java, "StaleGpsAggregator")
            distanceAggregator = MetricQuery(FieldName.DISTANCE.id!!, SensorType.DISTANCE.id!!, Double::class.java, "DistanceAggregator")
            energyProcessor = EnergyProcessor("EnergyFromSpeedProcessor", coordinator)
            energyMonitor = CalorieMonitor(core)
            speedDataEmitter = SpeedFlows()
            speedAggregator = MetricQuery(FieldName.SPEED.id!!, SensorType.SPEED.id!!, Double::class.java, "SpeedAggregator")
            speedForTimeSeriesAggregator = MetricQuery(FieldName.SPEED.id!!, SensorType.SPEED.id!!, Double::class.java, "SpeedForTimeSeriesAggregator")
            speedForUserInterfaceAggregator = MetricQuery(FieldName.SPEED.id!!, SensorType.SPEED.id!!, Double::class.java, "SpeedForUserInterfaceAggregator")
            speedProcessor = SpeedProcessor("SpeedFromLocationProcessor")
            distanceMovingAverageForSpeedProcessor = DistanceMovingAverageForSpeedProcessor(location, "DistanceMovingAverageSpeedProcessor")
            distanceMovingAverageForAutoPauseSpeedProcessor = DistanceMovingAverageForAutoPauseSpeedProcessor("DistanceMovingAverageAutoPauseSpeedProcessor")
            heartRateAggregator = MetricQuery(FieldName.HEART_RATE.id!!, SensorType.HEART_RATE.id!!, Int::class.java, "HeartRateAggregator")
            heartRateDataEmitter = heartRate
            heartRateValidationFilter = HeartRateSampleProcessor("HeartRateValidationFilter")
            currentHeartRateMonitor = CurrentHeartRateMonitor(heartRate, coordinator)
            intensityProcessor = IntensityProcessor(deviceCoordinator, "IntensityProcessor")
            pedometerAggregator = MetricQuery(FieldName.STEPS.id!!, SensorType.STEPS.id!!, Int::class.java, "PedometerAggregator")
            kalmanProcessor = KalmanProcessor(KalmanFilter(), "LocationKalmanFilter")
            kalmanMaximumSpeedProcessor = KalmanMaximumSpeedProcessor(location, "LocationKalmanMaximumSpeedFilter")
            kalmanWarmUpFilter = PointSkipper(3, "LocationKalmanWarmUpFilter")
            eventLogHarness = harness
            staleEventAggregator = MetricQuery(GaitCoachingField.STALE_TIME_DELTA.id, CoachingType.STALE_DATA.id, Long::class.java, "StaleEventAggregator")
            staleEventQueueMonitor = StaleEventQueueMonitor(recordQualityDataEmitter)
            staleEventQueueFilter = StaleDataFilter("StaleEventQueueFilter", 30 * 1000L, coordinator)
            staleEventQueueCoordinator = queue
            groundContactTimeAggregator = MetricQuery(FieldName.TIME.id!!, SensorType.GROUND_CONTACT_TIME.id!!, Int::class.java, "GroundContactTimeAggregator")
            footStrikeAngleAggregator = MetricQuery(FieldName.ANGLE.id!!, SensorType.FOOT_STRIKE_ANGLE.id!!, Int::class.java, "FootStrikeAngleAggregator", true)
            strideCadenceAggregator = MetricQuery(FieldName.CADENCE.id!!, SensorType.STRIDE_CADENCE.id!!, Int::class.java, "StrideCadenceAggregator")
            strideLengthAggregator = MetricQuery(FieldName.LENGTH.id!!, SensorType.STRIDE_LENGTH.id!!, Double::class.java, "StrideLengthAggregator")
            atlasMedianProcessor = AtlasMedianProcessor("AtlasMedianProcessor")
            strideLengthDataEmitter = StrideLengthDataEmitter()
            cadenceDataEmitter = cadence
            deviceDataEmitter = devices
            dataTableMonitor = DataTableMonitor(harness)
            timeSeriesMonitor = TimeSeriesMonitor(coordinator, writer, dispatchers)
            // Each Provider lambda constructs a new filter on every get, so each consumer that
            // asks receives its own instance.
            activityTypeNotLocationAwareFilterProvider = Provider { StudioLocationEmitter(coordinator, "ActivityTypeNotLocationAwareFilter") }
            stepsActivityTypeSelectedFilter = StudioSession(coordinator, "StepsActivityTypeSelectedFilter")
            shoeNotConnectedFilterProvider = Provider { ShoeNotConnectedFilter(coordinator, "ShoeNotConnectedFilter") }
            shoeActivityTypeSelectedFilter = StudioSession(coordinator, "ShoeActivityTypeSelectedFilter")
            cadenceAcceptableRangeProcessor = CadenceAcceptableRangeProcessor("GaitCoachingCadenceAcceptableRangeProcessor")
            gaitCoachingMedianProcessor = GaitCoachingMedianProcessor(formStorage, "GaitCoachingMedianProcessor")
            cadenceTargetRangeProcessor = CadenceTargetRangeProcessor(formStorage, fake<StudioFormCoachingCoordinator>(), "GaitCoachingCadenceTargetRangeProcessor")
            cadenceTimeDeltaProcessor = CadenceTimeDeltaProcessor("GaitCoachingCadenceTimeDeltaProcessor")
            cadencePercentInRangeProcessor = CadenceTimeInRangeProcessor("GaitCoachingCadencePercentInRangeProcessor")
            cadenceStateProcessor = FormCoachingStateMachine(formStorage, "GaitCoachingCadenceStateProcessor")
            cadenceMessageProcessor = CadenceMessageProcessor(FormCoachingPreferences(), "GaitCoachingCadenceMessageProcessor")
            cadenceVoiceFeedbackMonitor = CadenceVoiceFeedbackMonitor(cadence)
            coreStudioDataEmitter = core
            activityTypeLocationAwareFilterProvider = Provider { ActivityTypeLocationAwareFilter(coordinator, "ActivityTypeLocationAwareFilter") }
            lifecycleIsRecordingFilterProvider = Provider { StudioRecordingSession(coordinator, "LifecycleIsRecordingFilter") }
            lifecycleIsNotPausedFilterProvider = Provider { LifecycleIsNotPausedFilter(coordinator, "LifecycleIsNotPausedFilter") }
        }
    }

    /** One fix a second into the GPS producer, heading north about 2.2 m a second. */
    private suspend fun StudioManager.runFor(seconds: Int) {
        repeat(seconds) {
            now += 1_000L
            locationProducer.onLocation(Location("gps").apply {
                latitude = 40.0 + (now - 1_000_000L) / 1_000L * 0.00002
                longitude = -75.0
                accuracy = 5f
                time = now
            })
        }
    }

    @Test
    fun locationFixesComeOutAsDistanceAndSpeedAndAUserPauseStopsTheDistance() = runBlocking {
        val manager = manager()
        manager.initialize()
        // As RecordManager prepares and starts the studio for a recording.
        manager.studio.reset()
        manager.studio.start()

        // The first fixes only warm the location filters and the Kalman filter up.
        manager.runFor(30)
        // The 30 fixes span 29 one-second steps, about 29 × 2.23 = 64.7 m, which sets the upper
        // bound. The lower bound leaves room for the fixes the warm-up filters drop.
        val distance = manager.coreStudioDataEmitter.distanceFlow.replayCache.last()
        assertTrue("distance $distance", distance in 20f..67f)
        // 0.00002 degrees of latitude a second is 2.23 m/s.
        assertEquals(2.23f, manager.speedDataEmitter.maxSpeedFlow.replayCache.last(), 0.05f)

        // Fixes keep arriving while paused, so exact equality with zero tolerance shows that none
        // of them added distance.
        manager.pauseByUser()
        manager.runFor(10)
        assertEquals(distance, manager.coreStudioDataEmitter.distanceFlow.replayCache.last(), 0f)

        // Because latitude follows `now`, the fixes after resuming continue the same straight
        // line, and the distance only has to grow.
        manager.resumeByUser()
        manager.runFor(10)
        assertTrue(manager.coreStudioDataEmitter.distanceFlow.replayCache.last() > distance)
    }

    @Test
    fun stoppingTheStudioStopsTheIntervalTicks() {
        val manager = manager()
        val executor = Executors.newSingleThreadExecutor()
        // A single-thread executor gives the 5 ms ticks a real thread, independent of the test
        // thread, that keeps running until the studio stops them.
        manager.intervalProducer = IntervalProducer(coordinator, 5L, TimeUnit.MILLISECONDS, executor.asCoroutineDispatcher(), EventQueueTimestampTracker(coordinator), "IntervalProducer")
        val ticks = AtomicInteger()
        // The monitor only counts events. The counter is atomic because the executor thread
        // increments it while the test thread reads it.
        manager.studio.chain(manager.intervalProducer).connectAll(object : MonitorSource() {
            override fun monitorName() = "ticks"
            override suspend fun onEvent(event: StudioEvent) { ticks.incrementAndGet() }
        })
        manager.studio.reset()
        manager.studio.start()
        // Polls every 5 ms for at least two ticks, giving up after 5 s so a stalled producer fails
        // on the assertions instead of hanging.
        val end = System.currentTimeMillis() + 5_000
        while (ticks.get() < 2 && System.currentTimeMillis() < end) Thread.sleep(5)

        manager.stop()
        // The 50 ms pause lets a tick already in flight land before the count is taken. The next
        // 100 ms would cover about 20 intervals if ticks were still running.
        Thread.sleep(50)
        val afterStop = ticks.get()
        Thread.sleep(100)
        // shutdownNow frees the executor thread before the assertions, so a failure does not leave
        // it running.
        executor.shutdownNow()

        // At least two ticks must have arrived before stop; otherwise an unchanged count would
        // prove nothing.
        assertTrue(afterStop >= 2)
        assertEquals(afterStop, ticks.get())
    }
}
