/*
 * Builds and drives a graph of data chains for a recorded workout. Injected producers feed named
 * linkers, and initialize() hangs lifecycle filters, processors, aggregators and monitors off
 * those linkers with then and connectAll. Linkers are created lazily on their first getLinker
 * lookup, and the inner priority classes choose among competing source linkers for speed,
 * distance, heart rate and stride data. The auto-pause monitor classes call back into
 * pauseBySystem and resumeBySystem, which share studio, coordinator, analytics and control-event
 * steps with the user pause and resume methods. Injection must fill every lateinit field before
 * initialize or any control method runs, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
package io.uacf.studio

import io.uacf.studio.storage.GpsStatsStorage
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import io.uacf.studio.autopause.StatefulAutoPauseMonitor
import unnamed.ControlAction
import unnamed.StudioPipelineFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AccelerometerProducer
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter
import unnamed.StudioLocationEmitter
import unnamed.StudioSession
import unnamed.AsleepDisconnectionsQuery
import unnamed.AtlasProducer
import unnamed.AutoPauseVariant
import unnamed.BaseEventTracker
import com.velvadex.android.studio.BufferedPriority
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor
import unnamed.CadenceDataEmitter
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor
import unnamed.CadenceTargetRangeProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor
import unnamed.CadenceTimeInRangeProcessor
import unnamed.CadenceVoiceFeedbackMonitor
import unnamed.CalorieMonitor
import unnamed.ConfigTrackingEvent
import unnamed.ConnectionAttemptFailureQuery
import com.velvadex.android.studio.ControlChainMonitor
import unnamed.CoreStudioDataEmitter
import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor
import unnamed.DataTableMonitor
import unnamed.DeviceDataEmitter
import unnamed.DisconnectReasonQuery
import unnamed.DispatcherProvider
import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor
import com.velvadex.android.studio.energy.EnergyProcessor
import unnamed.EventMetadata
import unnamed.EventQueueTimestampTracker
import unnamed.FieldName
import unnamed.FilteredLocationMonitor
import unnamed.FormCoachingStateMachine
import unnamed.HeartRateFlowHolder
import unnamed.HeartRateProducer
import com.velvadex.android.studio.HeartRateChainMonitor
import unnamed.HeartRateSampleProcessor
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor
import com.velvadex.android.studio.device.heart.IntensityProcessor
import com.velvadex.android.studio.IntensityMonitor
import unnamed.IntervalProducer
import unnamed.IntervalUpdater
import unnamed.KalmanMaximumSpeedProcessor
import unnamed.KalmanProcessor
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter
import unnamed.StudioRecordingSession
import unnamed.LinkerNotFoundException
import unnamed.LocationDataEmitter
import com.velvadex.android.studio.locationV2.LocationNanValueFilter
import unnamed.LocationProducer
import com.velvadex.android.studio.util.MedianProcessor
import unnamed.MetricQuery
import unnamed.MinimumHorizontalAccuracyFilterV2
import com.velvadex.android.studio.location.NegativeTimeProcessor
import unnamed.OutOfRangeDisconnectionQuery
import unnamed.PaceMonitor
import unnamed.PaceUpdater
import unnamed.PauseResumeDetector
import unnamed.PedometerProducer
import unnamed.PedometerUpdater
import unnamed.RawLocationMonitor
import unnamed.GpsStatsMonitor
import unnamed.RecordQualityDataEmitter
import unnamed.SensorType
import unnamed.SessionData
import unnamed.ShoeNotConnectedFilter
import com.velvadex.android.studio.system.SourceLogMonitor
import unnamed.SpeedFlows
import com.velvadex.android.studio.location.SpeedProcessor
import com.velvadex.android.studio.SpeedMonitor
import unnamed.StaleEventQueueMonitor
import unnamed.StaleEventQueueProducer
import unnamed.StaleDataFilter
import unnamed.StrideLengthDataEmitter
import unnamed.StudioAnalytics
import unnamed.StudioDeviceCoordinator
import unnamed.StudioEvent
import unnamed.StudioField
import unnamed.StudioLog
import unnamed.StudioSessionLogger
import unnamed.StudioStorage
import unnamed.StudioSystemCoordinator
import com.velvadex.android.studio.storage.TimeSeriesMonitor
import unnamed.TotalWorkoutTimeProcessor
import unnamed.PointSkipper
import unnamed.WorkoutFileHarness

/**
 * Singleton scope gives one StudioManager per injection component, so its lazy linkers and
 * studioScope are each built at most once there, and every getLinker caller draws from the same
 * set.
 */
@Singleton
class StudioManager @Inject constructor() {

    ///////////////////////////////////////////////////////////////////////
    // PRODUCERS
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var locationProducer: LocationProducer
    @Inject lateinit var pedometerProducer: PedometerProducer
    /**
     * bleHeartRateProducer and uaHeartRateProducer share a type and carry no qualifier annotation,
     * so both are resolved from the one HeartRateProducer binding.
     */
    @Inject lateinit var bleHeartRateProducer: HeartRateProducer
    @Inject lateinit var uaHeartRateProducer: HeartRateProducer
    @Inject lateinit var accelerometerProducer: AccelerometerProducer
    @Inject lateinit var atlasProducer: AtlasProducer
    @Inject lateinit var staleEventQueueProducer: StaleEventQueueProducer
    /**
     * Every pause, resume, stop and restore path calls recordEvent on this object, tagging the
     * ControlAction with USER or SYSTEM metadata.
     */
    @Inject lateinit var controlProducer: StudioSessionLogger
    /**
     * stop() calls intervalProducer.stop() right after launching the studio stop.
     */
    @Inject lateinit var intervalProducer: IntervalProducer

    ///////////////////////////////////////////////////////////////////////
    // LOCATION
    ///////////////////////////////////////////////////////////////////////
    @Inject
    lateinit var sourceLogMonitor: SourceLogMonitor
    @Inject lateinit var locationWarmUpFilter: PointSkipper

    /**
     * Many fields in this class are MetricQuery with no qualifier annotation, as are the pairs of
     * PointSkipper, StaleDataFilter, StudioSession and MedianProcessor fields; each group resolves
     * from one binding, so whether its fields are separate objects depends on how that binding is
     * scoped.
     */
    @Inject lateinit var horizontalAccuracyAggregator: MetricQuery
    /**
     * Receives values only after horizontalAccuracyAggregator, which sits behind the not-paused
     * filter in the filtered location chain.
     */
    @Inject lateinit var horizontalAccuracyStorageMonitor: HorizontalAccuracyStorageMonitor
    @Inject lateinit var minimumHorizontalAccuracyFilterV2: MinimumHorizontalAccuracyFilterV2
    @Inject
    lateinit var filteredLocationMonitor: FilteredLocationMonitor
    /**
     * Connected ahead of the not-paused filter, so it sees every sample on
     * filtered_location_linker, paused or not.
     */
    @Inject lateinit var rawLocationMonitor: RawLocationMonitor
    @Inject
    lateinit var gpsStatsStorage: GpsStatsStorage
    @Inject lateinit var gpsStaleFilter: StaleDataFilter
    @Inject lateinit var negativeTimeFilter: NegativeTimeProcessor
    @Inject lateinit var locationNanValueFilter: LocationNanValueFilter

    /**
     * Reset in stop() together with the other data emitters.
     */
    @Inject lateinit var locationDataEmitter: LocationDataEmitter

    @Inject lateinit var recordQualityDataEmitter: RecordQualityDataEmitter

    /**
     * Shared by three paths: the control producer chain and the interval producer chain both route
     * into it, and restoreWorkout sets its paused flag before the studio restores and returns its
     * isRestored() result.
     */
    @Inject lateinit var totalWorkoutTimeProcessor: TotalWorkoutTimeProcessor
    /**
     * Fed by distanceAggregator output, so it only gets values while the workout is not paused.
     */
    @Inject lateinit var paceMonitor: PaceMonitor

    @Inject lateinit var staleGpsAggregator: MetricQuery

    ///////////////////////////////////////////////////////////////////////
    // DISTANCE
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var distanceAggregator: MetricQuery
    /**
     * Sits in two chains: after distanceAggregator, and at the end of the second interval producer
     * chain behind the filter from activityTypeNotLocationAwareFilterProvider.
     */
    @Inject lateinit var energyProcessor: EnergyProcessor
    /**
     * Receives energyProcessor output from the distance chain.
     */
    @Inject lateinit var energyMonitor: CalorieMonitor

    ///////////////////////////////////////////////////////////////////////
    // SPEED
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var speedDataEmitter: SpeedFlows
    /**
     * Feeds SpeedMonitor and the data table on speed_for_ui_linker.
     */
    @Inject lateinit var speedAggregator: MetricQuery
    /**
     * Feeds the time series and the data table on speed_for_time_series_linker.
     */
    @Inject lateinit var speedForTimeSeriesAggregator: MetricQuery
    /**
     * Attached after atlasMedianProcessor on the atlas chain, not on speed_for_ui_linker, with
     * only dataTableMonitor downstream.
     */
    @Inject lateinit var speedForUserInterfaceAggregator: MetricQuery
    /**
     * Used by the SECOND and fallback auto-pause variants to feed SpeedPauseResumeMonitor.
     */
    @Inject lateinit var speedProcessor: SpeedProcessor
    /**
     * Fed by control_producer_linker; its output goes only to dataTableMonitor.
     */
    @Inject lateinit var distanceMovingAverageForSpeedProcessor: DistanceMovingAverageForSpeedProcessor
    /**
     * Feeds StatefulSpeedAutoPauseMonitor in the FIRST and SECOND auto-pause variants.
     */
    @Inject lateinit var distanceMovingAverageForAutoPauseSpeedProcessor: DistanceMovingAverageForAutoPauseSpeedProcessor

    ///////////////////////////////////////////////////////////////////////
    // HEART RATE
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var heartRateAggregator: MetricQuery
    /**
     * Its caches are reset in stop().
     */
    @Inject lateinit var heartRateDataEmitter: HeartRateFlowHolder
    /**
     * Runs behind the not-paused filter and ahead of heartRateAggregator.
     */
    @Inject lateinit var heartRateValidationFilter: HeartRateSampleProcessor

    /**
     * Connected directly to heart_rate_linker, ahead of the not-paused filter, so it keeps
     * receiving samples during a pause.
     */
    @Inject lateinit var currentHeartRateMonitor: CurrentHeartRateMonitor

    ///////////////////////////////////////////////////////////////////////
    // INTENSITY
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var intensityProcessor: IntensityProcessor

    ///////////////////////////////////////////////////////////////////////
    // PEDOMETER
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var pedometerAggregator: MetricQuery

    ///////////////////////////////////////////////////////////////////////
    // KALMAN
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var kalmanProcessor: KalmanProcessor
    @Inject lateinit var kalmanMaximumSpeedProcessor: KalmanMaximumSpeedProcessor
    @Inject lateinit var kalmanWarmUpFilter: PointSkipper

    ///////////////////////////////////////////////////////////////////////
    // WORKOUT FILE
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var eventLogHarness: WorkoutFileHarness

    ///////////////////////////////////////////////////////////////////////
    // STALE EVENT QUEUE
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var staleEventAggregator: MetricQuery
    /**
     * Final consumer of the stale event chain: recording filter, staleEventQueueFilter, then
     * staleEventAggregator.
     */
    @Inject lateinit var staleEventQueueMonitor: StaleEventQueueMonitor
    @Inject lateinit var staleEventQueueFilter: StaleDataFilter
    @Inject lateinit var staleEventQueueCoordinator: EventQueueTimestampTracker

    ///////////////////////////////////////////////////////////////////////
    // ATLAS
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var groundContactTimeAggregator: MetricQuery
    @Inject lateinit var footStrikeAngleAggregator: MetricQuery
    @Inject lateinit var strideCadenceAggregator: MetricQuery
    @Inject lateinit var strideLengthAggregator: MetricQuery
    /**
     * atlasMedianProcessor feeds AtlasMedianMonitor and the UI speed aggregator, while
     * gaitCoachingMedianProcessor sits inside the coaching stages; both are unqualified
     * MedianProcessor fields.
     */
    @Inject lateinit var atlasMedianProcessor: MedianProcessor

    ///////////////////////////////////////////////////////////////////////
    // STRIDE LENGTH
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var strideLengthDataEmitter: StrideLengthDataEmitter

    ///////////////////////////////////////////////////////////////////////
    // CADENCE
    ///////////////////////////////////////////////////////////////////////
    @Inject
    lateinit var cadenceDataEmitter: CadenceDataEmitter

    ///////////////////////////////////////////////////////////////////////
    // DEVICES DATA EMITTER
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var deviceDataEmitter: DeviceDataEmitter

    ///////////////////////////////////////////////////////////////////////
    // DATA TABLE AND TIME SERIES
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var dataTableMonitor: DataTableMonitor
    /**
     * One shared sink: initialize connects this same field into the location, distance, speed,
     * heart rate, step and atlas chains, and dataTableMonitor is shared the same way.
     */
    @Inject lateinit var timeSeriesMonitor: TimeSeriesMonitor

    ///////////////////////////////////////////////////////////////////////
    // ACTIVITY TYPE
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var activityTypeNotLocationAwareFilterProvider: Provider<StudioLocationEmitter>
    /**
     * Placed after the recording and not-paused filters in the step chain, ahead of
     * pedometerAggregator.
     */
    @Inject lateinit var stepsActivityTypeSelectedFilter: StudioSession

    ///////////////////////////////////////////////////////////////////////
    // SHOE
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var shoeNotConnectedFilterProvider: Provider<ShoeNotConnectedFilter>
    @Inject lateinit var shoeActivityTypeSelectedFilter: StudioSession

    ///////////////////////////////////////////////////////////////////////
    // COACH
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var cadenceAcceptableRangeProcessor: CadenceAcceptableRangeProcessor
    @Inject lateinit var gaitCoachingMedianProcessor: MedianProcessor
    /**
     * The coaching fields from cadenceAcceptableRangeProcessor to cadenceMessageProcessor are
     * chained in initialize in the order they are declared, each stage feeding the next.
     */
    @Inject lateinit var cadenceTargetRangeProcessor: CadenceTargetRangeProcessor
    @Inject lateinit var cadenceTimeDeltaProcessor: CadenceTimeDeltaProcessor
    @Inject lateinit var cadencePercentInRangeProcessor: CadenceTimeInRangeProcessor
    @Inject lateinit var cadenceStateProcessor: FormCoachingStateMachine
    @Inject lateinit var cadenceMessageProcessor: CadenceMessageProcessor
    /**
     * Receives cadenceMessageProcessor output together with dataTableMonitor.
     */
    @Inject lateinit var cadenceVoiceFeedbackMonitor: CadenceVoiceFeedbackMonitor

    ///////////////////////////////////////////////////////////////////////
    // STUDIO
    ///////////////////////////////////////////////////////////////////////
    @Inject
    lateinit var studio: Studio
    /**
     * Gets sendPauseAnalytic and sendResumeAnalytic with true for user actions and false for
     * system ones, plus trackWorkoutRestored.
     */
    @Inject lateinit var studioAnalytics: StudioAnalytics
    /**
     * shouldUseAutopause() is checked on every onMonitor call of all four auto-pause monitors, so
     * switching auto-pause off takes effect on the next sample without any rewiring.
     */
    @Inject lateinit var studioStorage: StudioStorage
    /**
     * Supplies the auto-pause variant read while wiring, the walk flag read on each speed
     * threshold lookup, the pause and recording state, and systemTime for logged config events.
     */
    @Inject lateinit var studioSystemCoordinator: StudioSystemCoordinator
    /**
     * isAtlasConnected gates both speed-based auto-pause monitors; stop() asks it to update the
     * record status.
     */
    @Inject lateinit var studioDeviceCoordinator: StudioDeviceCoordinator


    ///////////////////////////////////////////////////////////////////////
    // CORE STUDIO API
    ///////////////////////////////////////////////////////////////////////
    @Inject
    lateinit var coreStudioDataEmitter: CoreStudioDataEmitter

    ///////////////////////////////////////////////////////////////////////
    // COROUTINES
    ///////////////////////////////////////////////////////////////////////
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    /**
     * The Provider fields let initialize fetch a filter per chain with get(); under an unscoped
     * binding each get() returns a new instance, under a scoped one every chain gets the same
     * object.
     */
    @Inject
    lateinit var activityTypeLocationAwareFilterProvider: Provider<ActivityTypeLocationAwareFilter>

    @Inject
    lateinit var lifecycleIsRecordingFilterProvider: Provider<StudioRecordingSession>

    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>

    // studio and linkers
    private val studioScope by lazy { StudioPipelineFactory(this, 0)() as CoroutineScope }
    /**
     * Each linker is built lazily on first lookup, by StudioPipelineFactory (the producers'
     * chains) or StudioSupplier (the priorities' chains). The priority-based linkers construct an
     * inner priority whose init calls initialize(), which in turn calls getLinker for its source
     * linkers, so a priority's source linkers must be resolvable before or while the priority
     * linker is created.
     */
    private val filteredLocationLinker by lazy { StudioPipelineFactory(this, 1)() as Studio.ChainBuilder }
    private val distanceFromLocationLinker by lazy { StudioPipelineFactory(this, 2)() as Studio.ChainBuilder }
    /**
     * StudioSupplier indexes 0 to 4 back the distance, speed for UI, speed for time series, atlas
     * and heart rate linkers; StudioPipelineFactory index 0 builds studioScope and 1 to 13 the
     * rest. Kotlin's lazy is synchronized by default, so a linker is built once even under
     * concurrent first lookups, and the cast throws ClassCastException if a factory returns
     * another type.
     */
    private val distanceLinker by lazy { StudioSupplier(this, 0)() as Studio.ChainBuilder }
    private val speedFromDistanceLinker by lazy { StudioPipelineFactory(this, 3)() as Studio.ChainBuilder }
    private val speedFromDistanceRawLinker by lazy { StudioPipelineFactory(this, 4)() as Studio.ChainBuilder }
    private val speedForUiLinker by lazy { StudioSupplier(this, 1)() as Studio.ChainBuilder }
    private val speedForTimeSeriesLinker by lazy { StudioSupplier(this, 2)() as Studio.ChainBuilder }
    private val atlasLinker by lazy { StudioSupplier(this, 3)() as Studio.ChainBuilder }
    private val atlasVXLinker by lazy { StudioPipelineFactory(this, 5)() as Studio.ChainBuilder }
    private val heartRateLinker by lazy { StudioSupplier(this, 4)() as Studio.ChainBuilder }
    private val uaHeartRateLinker by lazy { StudioPipelineFactory(this, 6)() as Studio.ChainBuilder }
    private val bleHeartRateLinker by lazy { StudioPipelineFactory(this, 7)() as Studio.ChainBuilder }
    private val intensityLinker by lazy { StudioPipelineFactory(this, 8)() as Studio.ChainBuilder }
    private val stepLinker by lazy { StudioPipelineFactory(this, 9)() as Studio.ChainBuilder }
    private val accelerometerLinker by lazy { StudioPipelineFactory(this, 10)() as Studio.ChainBuilder }
    private val controlProducerLinker by lazy { StudioPipelineFactory(this, 11)() as Studio.ChainBuilder }
    private val intervalProducerLinker by lazy { StudioPipelineFactory(this, 12)() as Studio.ChainBuilder }
    private val staleEventQueueLinker by lazy { StudioPipelineFactory(this, 13)() as Studio.ChainBuilder }

    /**
     * Same as SpeedPriority except that its GPS candidate is speed_from_distance_raw_linker; the
     * linker and producer name arrays are given in matching order.
     */
    inner class SpeedPriorityForTimeSeries : StudioPriority() {
        init {
            initialize()
        }

        override fun getName() = "SpeedPriorityForTimeSeries"

        /**
         * 10_000 ms, ten times the 1_000 ms of HeartRatePriority and AtlasPriority.
         */
        override fun getTimeoutMs() = 10_000L

        override fun getLinkers() = arrayOf(getLinker("atlas_linker"), getLinker("speed_from_distance_raw_linker"))

        override fun getProducerNames() = arrayOf("AtlasProducer", "GpsLocationProducer")
    }

    inner class SpeedPriority : StudioPriority() {
        init {
            initialize()
        }

        override fun getName() = "SpeedPriority"

        override fun getTimeoutMs() = 10_000L

        override fun getLinkers() = arrayOf(getLinker("atlas_linker"), getLinker("speed_from_distance_linker"))

        override fun getProducerNames() = arrayOf("AtlasProducer", "GpsLocationProducer")
    }

    /**
     * Unlike the other priorities this one extends BufferedPriority: its timeout is the buffer's
     * replay threshold.
     */
    inner class DistancePriority : BufferedPriority() {
        /**
         * Calls priorityListSetUp rather than initialize, and overrides no getTimeoutMs.
         */
        init {
            priorityListSetUp()
        }

        override fun getName() = "DistancePriority"

        override fun getLinkers() = arrayOf(getLinker("atlas_linker"), getLinker("distance_from_location_linker"))

        override fun getProducerNames() = arrayOf("AtlasProducer", "GpsLocationProducer")

        /**
         * Declared as a getter with no backing field, so it yields 35 even if read from the
         * BufferedPriority constructor before this subclass's initializers run.
         */
        override val bufferCapacity: Int
            get() = 35

        /**
         * 30000 ms, three times the 10_000 ms timeout of both speed priorities.
         */
        override fun bufferReplayThresholdMillis(): Long = 30000
    }

    inner class HeartRatePriority : StudioPriority() {
        init {
            initialize()
        }

        override fun getName() = "HeartRatePriority"

        override fun getTimeoutMs() = 1_000L

        /**
         * ua_heart_rate_linker is listed first, in step with UAHeartRateProducer leading
         * getProducerNames.
         */
        override fun getLinkers() = arrayOf(getLinker("ua_heart_rate_linker"), getLinker("ble_heart_rate_linker"))

        override fun getProducerNames() = arrayOf("UAHeartRateProducer", "BleHeartRateProducer")
    }

    inner class AtlasPriority : StudioPriority() {
        init {
            initialize()
        }

        override fun getName() = "AtlasPriority"

        override fun getTimeoutMs() = 1_000L

        /**
         * Has a single candidate linker and a single producer name.
         */
        override fun getLinkers() = arrayOf(getLinker("atlas_vx_linker"))

        override fun getProducerNames() = arrayOf("AtlasProducer")
    }

    /**
     * shouldExecute goes straight to pauseBySystem and resumeBySystem; with false a detected pause
     * or resume is only recorded as analytics and a SYSTEM control event, and the studio and
     * coordinator are left as they are.
     */
    inner class SpeedPauseResumeMonitor(private val shouldExecute: Boolean) : PauseResumeDetector() {
        /**
         * Threshold 1.0f, against 0.8f or 1.4f for StatefulSpeedAutoPauseMonitor.
         */
        override fun getThreshold() = 1.0f

        override fun getPrimaryFieldName() = FieldName.SPEED.id

        override suspend fun onMonitor(data: SessionData) {
            // Skips the base check when auto-pause is off or isAtlasConnected is true; in the
            // latter case only the cadence monitors on atlas_linker can act.
            if (studioStorage.shouldUseAutopause() && !studioDeviceCoordinator.isAtlasConnected) {
                super.onMonitor(data)
            }
        }

        /**
         * Reads the coordinator's isPausedByAutoPause, which pauseBySystem sets only when
         * shouldExecute is true; with false this flag does not move, whatever the monitor detects.
         */
        override fun isPaused() = studioSystemCoordinator.isPausedByAutoPause

        override fun onPause() = pauseBySystem(shouldExecute)

        override fun onResume() = resumeBySystem(shouldExecute)

        override fun getName() = "SpeedPauseResumeMonitor"

        override fun getSecondaryFieldName() = SensorType.SPEED.id
    }

    /**
     * Cadence twin of SpeedPauseResumeMonitor: threshold 10.0f on CADENCE and no isAtlasConnected
     * check, since initialize connects it only to atlas_linker.
     */
    inner class CadencePauseResumeMonitor(private val shouldExecute: Boolean) : PauseResumeDetector() {
        override fun getThreshold() = 10.0f

        override fun getPrimaryFieldName() = FieldName.CADENCE.id

        override suspend fun onMonitor(data: SessionData) {
            if (studioStorage.shouldUseAutopause()) {
                super.onMonitor(data)
            }
        }

        override fun isPaused() = studioSystemCoordinator.isPausedByAutoPause

        override fun onPause() = pauseBySystem(shouldExecute)

        override fun onResume() = resumeBySystem(shouldExecute)

        override fun getName() = "CadencePauseResumeMonitor"

        override fun getSecondaryFieldName() = SensorType.STRIDE_CADENCE.id
    }

    /**
     * Always passes true to pauseBySystem and resumeBySystem, so it drives real pauses in both the
     * FIRST and SECOND variants; it does not override isPaused.
     */
    inner class StatefulSpeedAutoPauseMonitor : StatefulAutoPauseMonitor() {
        /**
         * Evaluated on every call, so a change of isWalk mid-workout changes the threshold at
         * once: 0.8f for a walk, 1.4f otherwise.
         */
        override fun getThreshold() = if (studioSystemCoordinator.isWalk) 0.8f else 1.4f

        override fun getPrimaryFieldName() = FieldName.SPEED.id

        override suspend fun onMonitor(data: SessionData) {
            if (studioStorage.shouldUseAutopause() && !studioDeviceCoordinator.isAtlasConnected) {
                super.onMonitor(data)
            }
        }

        override fun onPause() = pauseBySystem(true)

        override fun onResume() = resumeBySystem(true)

        /**
         * 3_000 ms, against 1_000 ms for the cadence variant.
         */
        override fun getTimeoutMs() = 3_000L

        override fun getName() = "StatefulSpeedAutoPauseMonitor"

        override fun getSecondaryFieldName() = SensorType.SPEED.id
    }

    /**
     * Like StatefulSpeedAutoPauseMonitor but keyed to CADENCE, with a fixed 10.0f threshold and no
     * isAtlasConnected check.
     */
    inner class StatefulCadenceAutoPauseMonitor : StatefulAutoPauseMonitor() {
        override fun getThreshold() = 10.0f

        override fun getPrimaryFieldName() = FieldName.CADENCE.id

        override suspend fun onMonitor(data: SessionData) {
            if (studioStorage.shouldUseAutopause()) {
                super.onMonitor(data)
            }
        }

        override fun onPause() = pauseBySystem(true)

        override fun onResume() = resumeBySystem(true)

        override fun getTimeoutMs() = 1_000L

        override fun getName() = "StatefulCadenceAutoPauseMonitor"

        override fun getSecondaryFieldName() = SensorType.STRIDE_CADENCE.id
    }

    // Each call hands out the studio's copy of the named shared linker
    fun getLinker(key: String): Studio.ChainBuilder {
        // Each branch reads a lazy property, so the matching linker is built on its first lookup;
        // keys are matched exactly and case-sensitively against 18 names, one per linker property.
        val linker: Studio.ChainBuilder? = when (key) {
            "speed_from_distance_raw_linker" -> speedFromDistanceRawLinker
            "accelerometer_linker" -> accelerometerLinker
            "intensity_linker" -> intensityLinker
            "atlas_linker" -> atlasLinker
            "heart_rate_linker" -> heartRateLinker
            "atlas_vx_linker" -> atlasVXLinker
            "step_linker" -> stepLinker
            "control_producer_linker" -> controlProducerLinker
            "stale_event_queue_linker" -> staleEventQueueLinker
            "filtered_location_linker" -> filteredLocationLinker
            "speed_from_distance_linker" -> speedFromDistanceLinker
            "speed_for_ui_linker" -> speedForUiLinker
            "interval_producer_linker" -> intervalProducerLinker
            "speed_for_time_series_linker" -> speedForTimeSeriesLinker
            "ble_heart_rate_linker" -> bleHeartRateLinker
            "distance_from_location_linker" -> distanceFromLocationLinker
            "distance_linker" -> distanceLinker
            "ua_heart_rate_linker" -> uaHeartRateLinker
            else -> null
        }
        // Returns a copy obtained from ChainBuilder.copy rather than the lazy builder itself, so
        // each call to getLinker yields a fresh handle on the same named chain. An unknown key
        // throws LinkerNotFoundException instead of returning null, so a misspelled key in a
        // priority's getLinkers or in initialize fails at wiring time.
        return linker?.copy() ?: throw LinkerNotFoundException("Linker not found: $key")
    }

    /**
     * Reads autoPauseVariant only here while wiring, so changing it afterwards leaves the chosen
     * monitors in place. Each helper monitor built with this@StudioManager or this is a new object
     * per call.
     */
    fun initialize() {
        // Inside apply every call has this linker as receiver, so the three monitors and the
        // not-paused stage below all branch from filtered_location_linker's output.
        getLinker("filtered_location_linker").apply {
            connectAll(sourceLogMonitor,
                    rawLocationMonitor,
                    GpsStatsMonitor(this@StudioManager))
            // Everything after this filter stops receiving data while the workout is paused. The
            // monitors and the GpsStatsMonitor connected above it keep receiving raw fixes
            // during a pause.
            then(lifecycleIsNotPausedFilterProvider.get()).apply {
                // Inside this inner apply the receiver is the not-paused builder, so both monitors
                // stop while paused.
                connectAll(timeSeriesMonitor,
                        filteredLocationMonitor)
                // Horizontal accuracy reaches storage and the data table only after aggregation.
                then(horizontalAccuracyAggregator)
                        .connectAll(horizontalAccuracyStorageMonitor,
                                dataTableMonitor)
            }
        }

        // Starts from distance_linker, built by StudioSupplier, rather than from
        // distance_from_location_linker directly.
        getLinker("distance_linker")
                .then(lifecycleIsNotPausedFilterProvider.get())
                .then(distanceAggregator).apply {
                    // The energy branch and the pace branch below both hang off distanceAggregator
                    // output; dataTableMonitor is attached to both, so it gets aggregated distance
                    // and energy.
                    then(energyProcessor)
                            .connectAll(dataTableMonitor,
                                    energyMonitor)
                    // PaceUpdater is created here on each initialize call, not injected.
                    connectAll(paceMonitor,
                            timeSeriesMonitor,
                            PaceUpdater(this@StudioManager),
                            dataTableMonitor)
                }

        // Speed chains start from StudioSupplier-built linkers and are cut by the not-paused
        // filter before aggregation.
        getLinker("speed_for_ui_linker")
                .then(lifecycleIsNotPausedFilterProvider.get())
                .then(speedAggregator)
                .connectAll(SpeedMonitor(this),
                        dataTableMonitor)

        // Same shape as the UI speed chain, but feeding the time series.
        getLinker("speed_for_time_series_linker")
                .then(lifecycleIsNotPausedFilterProvider.get())
                .then(speedForTimeSeriesAggregator)
                .connectAll(timeSeriesMonitor,
                        dataTableMonitor)


        // Picks the speed auto-pause wiring: FIRST uses only the stateful monitor, SECOND adds a
        // non-executing SpeedPauseResumeMonitor beside it, and any other value uses only an
        // executing SpeedPauseResumeMonitor. The cadence block on atlas_linker below mirrors this
        // choice.
        when (studioSystemCoordinator.autoPauseVariant) {
            AutoPauseVariant.FIRST -> {
                // These branches skip the not-paused filter, so speed still reaches the auto-pause
                // monitors during a pause and they can call onResume; data must still pass the
                // recording, activity-type and shoe filters.
                getLinker("filtered_location_linker")
                        .then(lifecycleIsRecordingFilterProvider.get())
                        .then(activityTypeLocationAwareFilterProvider.get())
                        .then(shoeNotConnectedFilterProvider.get())
                        .then(distanceMovingAverageForAutoPauseSpeedProcessor).apply {
                            connectAll(StatefulSpeedAutoPauseMonitor())
                        }
            }

            AutoPauseVariant.SECOND -> {
                // also returns its receiver, the shoe filter builder, so the moving average stage
                // branches from the same point as speedProcessor rather than following it.
                getLinker("filtered_location_linker")
                        .then(lifecycleIsRecordingFilterProvider.get())
                        .then(activityTypeLocationAwareFilterProvider.get())
                        .then(shoeNotConnectedFilterProvider.get()).also { filterChainBuilder ->
                            filterChainBuilder.then(speedProcessor).apply {
                                // With false this monitor only records analytics and control
                                // events, while the stateful monitor drives the actual pause.
                                connectAll(SpeedPauseResumeMonitor(false))
                            }
                        }.then(distanceMovingAverageForAutoPauseSpeedProcessor).apply {
                            connectAll(StatefulSpeedAutoPauseMonitor())
                        }
            }

            else -> {
                getLinker("filtered_location_linker")
                        .then(lifecycleIsRecordingFilterProvider.get())
                        .then(activityTypeLocationAwareFilterProvider.get())
                        .then(shoeNotConnectedFilterProvider.get())
                        .then(speedProcessor).apply {
                            // With true it is the only speed monitor that pauses the studio in
                            // this variant.
                            connectAll(SpeedPauseResumeMonitor(true))
                        }
            }
        }

        // currentHeartRateMonitor hangs off the linker ahead of the pause filter; everything after
        // that filter is cut while paused.
        getLinker("heart_rate_linker")
                .apply {
                    connectAll(currentHeartRateMonitor)
                    then(lifecycleIsNotPausedFilterProvider.get())
                            .then(heartRateValidationFilter)
                            .then(heartRateAggregator)
                            .connectAll(timeSeriesMonitor,
                                    HeartRateChainMonitor(this@StudioManager),
                                    dataTableMonitor)
                }

        // No lifecycle filter: intensity keeps reaching IntensityMonitor and the data table
        // whether paused or not recording.
        getLinker("intensity_linker")
                .connectAll(IntensityMonitor(this),
                        dataTableMonitor)

        getLinker("step_linker")
                .apply {
                    // Steps must pass both the recording and the not-paused filters before the
                    // activity-type check and aggregation.
                    then(lifecycleIsRecordingFilterProvider.get())
                            .then(lifecycleIsNotPausedFilterProvider.get())
                            .then(stepsActivityTypeSelectedFilter)
                            .then(pedometerAggregator)
                            .connectAll(timeSeriesMonitor,
                                    PedometerUpdater(this@StudioManager))
                    // The raw step stream is also logged and tabled, with no lifecycle filter.
                    connectAll(sourceLogMonitor, dataTableMonitor)
                }

        getLinker("control_producer_linker")
                .apply {
                    // Control events feed this moving average stage, whose output goes only to the
                    // data table.
                    then(distanceMovingAverageForSpeedProcessor)
                            .connectAll(dataTableMonitor)
                    // ControlChainMonitor is built here rather than injected; it and the two
                    // shared monitors see every control event unfiltered.
                    connectAll(ControlChainMonitor(),
                            sourceLogMonitor, dataTableMonitor)
                    // Nothing is connected after totalWorkoutTimeProcessor on this branch;
                    // IntervalUpdater is attached on the interval producer branch.
                    then(totalWorkoutTimeProcessor)
                }

        // apply returns the linker itself, so sourceLogMonitor logs every interval event while the
        // stages after it pass data only while recording.
        getLinker("interval_producer_linker")
                .apply {
                    connectAll(sourceLogMonitor)
                }
                .then(lifecycleIsRecordingFilterProvider.get())
                .then(totalWorkoutTimeProcessor)
                .connectAll(IntervalUpdater(this))

        // Stale event data passes only while recording; the pause filter is not applied here.
        getLinker("stale_event_queue_linker")
                .then(lifecycleIsRecordingFilterProvider.get())
                .then(staleEventQueueFilter)
                .then(staleEventAggregator)
                .connectAll(staleEventQueueMonitor)


        // A second chain from interval_producer_linker: interval events reach energyProcessor only
        // while recording, not paused and past the activity-type filter. Nothing is connected
        // after energyProcessor here, and the final builder is discarded.
        getLinker("interval_producer_linker")
                .then(lifecycleIsRecordingFilterProvider.get())
                .then(lifecycleIsNotPausedFilterProvider.get())
                .then(activityTypeNotLocationAwareFilterProvider.get())
                .then(energyProcessor)

        ///////////////////////////////////////////////////////////////////////
        // ATLAS PROCESSORS
        ///////////////////////////////////////////////////////////////////////
        val atlasLinker = getLinker("atlas_linker")
                .then(lifecycleIsNotPausedFilterProvider.get())

        // atlasLinker here is the local value just declared, which shadows the lazy property of
        // the same name and already includes the not-paused filter, so every branch built from it
        // stops while paused.
        atlasLinker.then(groundContactTimeAggregator).apply {
            connectAll(timeSeriesMonitor,
                    AverageGroundContactTimeMonitor(this@StudioManager))
            // The ground contact time aggregate reaches dataTableMonitor through a second
            // connectAll on the same builder; the foot strike, cadence and stride length
            // aggregates have no dataTableMonitor.
            connectAll(dataTableMonitor)
        }

        atlasLinker.then(footStrikeAngleAggregator)
                .connectAll(timeSeriesMonitor,
                        FootStrikeAngleMonitor(this))

        atlasLinker.then(strideCadenceAggregator)
                .connectAll(timeSeriesMonitor,
                        CadenceMonitor(this))

        // These calls use getLinker rather than the local atlasLinker, so the cadence auto-pause
        // monitors sit ahead of the not-paused filter and still see cadence during a pause.
        when (studioSystemCoordinator.autoPauseVariant) {
            AutoPauseVariant.FIRST -> {
                getLinker("atlas_linker").connectAll(StatefulCadenceAutoPauseMonitor())
            }

            AutoPauseVariant.SECOND -> {
                getLinker("atlas_linker").connectAll(CadencePauseResumeMonitor(false))
                // Two separate lookups are made, one per monitor.
                getLinker("atlas_linker").connectAll(StatefulCadenceAutoPauseMonitor())
            }

            else -> {
                getLinker("atlas_linker").connectAll(CadencePauseResumeMonitor(true))
            }
        }

        atlasLinker.then(strideLengthAggregator)
                .connectAll(timeSeriesMonitor,
                        StrideLengthMonitor(this))

        // The four disconnection queries and their monitors are built here with fixed name strings
        // rather than injected, so each initialize call creates new ones.
        atlasLinker.then(OutOfRangeDisconnectionQuery("OutOfRangeDisconnectionAggregator"))
                .connectAll(OutOfRangeDisconnectionMonitor(this))

        atlasLinker.then(AsleepDisconnectionsQuery("DeviceAsleepDisconnectionAggregator"))
                .connectAll(DeviceAsleepDisconnectionMonitor(this))

        atlasLinker.then(ConnectionAttemptFailureQuery("ConnectionAttemptFailureAggregator"))
                .connectAll(ConnectionAttemptFailureMonitor(this))

        atlasLinker.then(DisconnectReasonQuery("UnknownDisconnectionAggregator"))
                .connectAll(UnknownDisconnectionMonitor(this))

        // Connected straight to the not-paused builder, with no aggregation in between.
        atlasLinker.connectAll(AtlasConnectionStatusMonitor(this))

        atlasLinker.then(atlasMedianProcessor).apply {
            connectAll(AtlasMedianMonitor(this@StudioManager))
            // speedForUserInterfaceAggregator takes atlasMedianProcessor output, not GPS speed,
            // and reports only to the data table.
            then(speedForUserInterfaceAggregator)
                    .connectAll(dataTableMonitor)
        }

        // Gait coaching runs as a strict sequence of stages, each kept in a local so monitors can
        // attach to its output: acceptable range, median, target range, time delta, percent in
        // range, state, then message.
        val acceptableRange = atlasLinker.then(cadenceAcceptableRangeProcessor)
        acceptableRange.connectAll(GaitCoachingEligibleMonitor(this, StudioField.FieldType.BOOLEAN))

        val gaitCoachingMedian = acceptableRange.then(gaitCoachingMedianProcessor)
        gaitCoachingMedian.connectAll(MedianCadenceMonitor(this, StudioField.FieldType.DOUBLE))
        gaitCoachingMedian.connectAll(MedianSpeedMonitor(this, StudioField.FieldType.DOUBLE))

        // Three monitors read the target range stage: minimum, maximum and a STRING summary.
        val targetRange = gaitCoachingMedian.then(cadenceTargetRangeProcessor)
        targetRange.connectAll(TargetRangeMinMonitor(this, StudioField.FieldType.DOUBLE))
        targetRange.connectAll(TargetRangeMaxMonitor(this, StudioField.FieldType.DOUBLE))
        targetRange.connectAll(TargetRangeSummaryMonitor(this, StudioField.FieldType.STRING))

        val timeDelta = targetRange.then(cadenceTimeDeltaProcessor)
        timeDelta.connectAll(CadenceTimeDeltaMonitor(this, StudioField.FieldType.LONG))

        val percentInRange = timeDelta.then(cadencePercentInRangeProcessor)
        percentInRange.connectAll(PercentInRangeMonitor(this, StudioField.FieldType.DOUBLE))

        val cadenceState = percentInRange.then(cadenceStateProcessor)
        cadenceState.connectAll(CoachingCurrentStateMonitor(this, StudioField.FieldType.STRING))
        cadenceState.connectAll(AdditionalTimeInStateMonitor(this, StudioField.FieldType.LONG))

        // Only the message stage feeds cadenceVoiceFeedbackMonitor.
        cadenceState.then(cadenceMessageProcessor)
                .connectAll(cadenceVoiceFeedbackMonitor,
                        dataTableMonitor)

        // dataTableMonitor is attached last to the state, target range and median stages; the
        // acceptable range, time delta and percent in range stages get no dataTableMonitor.
        cadenceState.connectAll(dataTableMonitor)
        targetRange.connectAll(dataTableMonitor)
        gaitCoachingMedian.connectAll(dataTableMonitor)

        // Logged after all wiring with the coordinator's system time; restore logs the same event
        // type tagged "restore".
        eventLogHarness.log(ConfigTrackingEvent(studioSystemCoordinator.systemTime(), "init"))
    }

    /**
     * Only logs when the studio is unprepared or already stopped. With shouldExecute true the
     * studio pauses first and the coordinator is updated last; with false both are skipped, yet
     * the analytic with false and a SYSTEM PAUSE event are still sent. Example: in the SECOND
     * variant, SpeedPauseResumeMonitor(false) triggers only those two.
     */
    fun pauseBySystem(shouldExecute: Boolean) {
        if (!studio.isPrepared() || studio.isStopped()) {
            StudioLog.log(StudioManager::class, "onPauseBySystem ignored -- studio is not prepared or is stopped")
            return
        }

        if (shouldExecute) {
            studio.pauseBySystem()
        }
        studioAnalytics.sendPauseAnalytic(false)
        controlProducer.recordEvent(ControlAction.PAUSE, EventMetadata.SYSTEM)
        // The coordinator's auto-pause flag changes after the event is recorded; the non-stateful
        // monitors' isPaused reads that flag.
        if (shouldExecute) {
            studioSystemCoordinator.pauseByAutoPause()
        }
    }

    /**
     * Logs the "restore" config event whether restoreWorkout returns true or false; an exception
     * from restoreWorkout skips the log.
     */
    suspend fun restore(): Boolean {
        return restoreWorkout().also {
            eventLogHarness.log(ConfigTrackingEvent(studioSystemCoordinator.systemTime(), "restore"))
        }
    }

    /**
     * Same guard as pauseBySystem, but always acts: studio pause, analytic with true, USER PAUSE
     * event, then the coordinator.
     */
    fun pauseByUser() {
        if (!studio.isPrepared() || studio.isStopped()) {
            StudioLog.log(StudioManager::class, "onPauseByUser ignored -- studio is not prepared or is stopped")
            return
        }

        studio.pauseByUser()
        studioAnalytics.sendPauseAnalytic(true)
        controlProducer.recordEvent(ControlAction.PAUSE, EventMetadata.USER)
        studioSystemCoordinator.pauseByUser()
    }

    /**
     * Unlike pauseBySystem, the studio is started and the coordinator resumed before the analytic
     * and event are sent; with false only those last two run.
     */
    fun resumeBySystem(shouldExecute: Boolean) {
        if (!studio.isPrepared() || studio.isStopped()) {
            StudioLog.log(StudioManager::class, "onResumeBySystem ignored -- studio is not prepared or is stopped")
            return
        }

        if (shouldExecute) {
            studio.start()
            studioSystemCoordinator.resumeByAutoPause()
        }
        studioAnalytics.sendResumeAnalytic(false)
        controlProducer.recordEvent(ControlAction.RESUME, EventMetadata.SYSTEM)
    }

    fun resumeByUser() {
        if (!studio.isPrepared() || studio.isStopped()) {
            StudioLog.log(StudioManager::class, "onResumeByUser ignored -- studio is not prepared or is stopped")
            return
        }

        // The studio is started and the coordinator resumed before the analytic and USER RESUME
        // event.
        studio.start()
        studioSystemCoordinator.resumeByUser()
        studioAnalytics.sendResumeAnalytic(true)
        controlProducer.recordEvent(ControlAction.RESUME, EventMetadata.USER)
    }

    /**
     * Has no prepared or stopped guard, so every call runs all its steps, including repeated
     * calls.
     */
    fun stop() {
        StudioLog.log(StudioManager::class, "Stopping studio")

        // stopStudio() is suspending, so it runs in studioScope. The steps after it, including
        // closing the event log and resetting the emitters, can therefore run before the stop has
        // finished.
        studioScope.launch { stopStudio() }
        studioDeviceCoordinator.updateAtlasRecordStatus()
        // STOP is always tagged USER.
        controlProducer.recordEvent(ControlAction.STOP, EventMetadata.USER)
        intervalProducer.stop()
        eventLogHarness.close()

        // Each emitter's cached values are reset.
        cadenceDataEmitter.reset()
        coreStudioDataEmitter.resetReplayCaches()
        heartRateDataEmitter.resetCaches()
        locationDataEmitter.reset()
        speedDataEmitter.resetSpeeds()
        strideLengthDataEmitter.reset()
    }

    /**
     * Returns false only when both checks fail, not recording and studio not started. Example:
     * isRecordingWorkout true with isStarted false still restores. The log shows the negated
     * flags, so "(true)" means not recording.
     */
    suspend fun restoreWorkout(): Boolean {
        return if (!studioSystemCoordinator.isRecordingWorkout && !studio.isStarted()) {
            StudioLog.log(
                StudioManager::class,
                "Studio not restored because either not recording workout (${!studioSystemCoordinator.isRecordingWorkout}) or studio isn't started ${!studio.isStarted()}"
            )

            false
        } else {
            // isRecordingPaused decides between starting and pausing once the studio has restored.
            val paused = studioSystemCoordinator.isRecordingPaused
            val shouldRunWorkoutLogic = !paused

            // The processor is told whether it is paused before the studio restores, so replayed data
            // is timed under the restored pause state.
            totalWorkoutTimeProcessor.setPaused(!shouldRunWorkoutLogic)
            studio.restore()

            if (shouldRunWorkoutLogic) {
                studio.start()
            } else {
                // Restores the pause kind: a user pause becomes studio.pauseByUser, any other
                // becomes pauseBySystem. These call the studio directly, not this class's pause
                // methods, so no analytic or PAUSE event is sent.
                if (studioSystemCoordinator.isPausedByUser) {
                    studio.pauseByUser()
                } else {
                    studio.pauseBySystem()
                }
            }

            // RESTART with SYSTEM metadata is recorded whether the restored session started or
            // paused.
            controlProducer.recordEvent(ControlAction.RESTART, EventMetadata.SYSTEM)
            studioAnalytics.trackWorkoutRestored()

            // The Boolean result comes from totalWorkoutTimeProcessor, not from studio.restore.
            totalWorkoutTimeProcessor.isRestored()
        }
    }
}
