/*
 * Builds and drives the studio's data graph for a recorded workout. Sensor producers are observed
 * as linkers, extended through filters, processors and aggregators, and end in monitors that write
 * stats storage, the record timer and the UI data emitters. Most linkers are lazy properties
 * resolved by name through getLinker, and the priority linkers choose one source among several
 * input linkers in a fixed producer order. init must run after injection to wire the chains; then
 * onPrepare or onRestore, onStart, the pause and resume pairs, and onStop move the studio, the
 * record timer and the control producer together. Auto pause comes from cadence or GPS speed
 * monitors picked by the rollout variant, and these monitors call back into the system pause and
 * resume methods.
 */
package com.velvadex.android.studio

import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.debug.DebugSettingsStorage
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.logging.EventLogHarness
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.rollout.RolloutManager
import unnamed.AtlasProducer
import unnamed.HeartRateProducer
import io.uacf.studio.storage.GpsStatsStorage
import unnamed.LocationProducer
import unnamed.AccelerometerProducer
import unnamed.PedometerProducer
import com.velvadex.android.studio.system.ControlProducer
import unnamed.IntervalProducer
import unnamed.DispatcherProvider
import com.ua.zenvenix.premium.user.UserManager
import io.uacf.studio.Aggregator
import io.uacf.studio.Studio
import unnamed.CadenceDataEmitter
import unnamed.CoreStudioDataEmitter
import io.uacf.studio.data.HeartRateDataEmitter
import unnamed.LocationDataEmitter
import io.uacf.studio.data.SpeedDataEmitter
import unnamed.StrideLengthDataEmitter
import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor
import com.velvadex.android.studio.device.heart.IntensityProcessor
import com.velvadex.android.studio.energy.EnergyProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor
import io.uacf.studio.gaitcoaching.CadencePercentInRangeProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceStateProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceTargetRangeProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceVoiceFeedbackMonitor
import unnamed.FormCoachingStateStorage
import unnamed.KalmanMaximumSpeedProcessor
import com.velvadex.android.studio.kalman.KalmanProcessor
import io.uacf.studio.location.DataPointSkippingFilter
import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor
import com.velvadex.android.studio.location.FilteredLocationMonitor
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor
import com.velvadex.android.studio.locationV2.LocationNanValueFilter
import io.uacf.studio.location.MinimumHorizontalAccuracyFilter
import io.uacf.studio.location.NegativeTimeFilter
import com.velvadex.android.studio.location.PaceMonitor
import com.velvadex.android.studio.location.RawLocationMonitor
import com.velvadex.android.studio.location.SpeedProcessor
import com.velvadex.android.studio.storage.TimeSeriesMonitor
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter
import com.velvadex.android.studio.system.DataTableMonitor
import io.uacf.studio.system.HeartRateValidationFilter
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter
import com.velvadex.android.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.system.ShoeActivityTypeSelectedFilter
import unnamed.ShoeNotConnectedFilter
import com.velvadex.android.studio.system.SourceLogMonitor
import com.velvadex.android.studio.util.AcceptableRangeProcessor
import com.velvadex.android.studio.util.MedianProcessor
import com.velvadex.android.studio.util.TimeDeltaProcessor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.studio.BufferedPriority
import io.uacf.studio.Monitor
import io.uacf.studio.Priority
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioDataValue
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.device.atlas.aggregator.ConnectionAttemptFailureAggregator
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import io.uacf.studio.util.StorageMonitor
import kotlinx.coroutines.Job
import kotlin.math.roundToInt
import unnamed.SensorType as DataType
import unnamed.FieldName as Field
import io.uacf.studio.Studio.Linker
import unnamed.StudioFormCoachingStats
import io.uacf.studio.device.atlas.aggregator.DeviceAsleepDisconnectionAggregator
import io.uacf.studio.device.atlas.aggregator.OutOfRangeDisconnectionAggregator
import io.uacf.studio.device.atlas.aggregator.UnknownDisconnectionAggregator
import com.velvadex.android.studio.gaitcoaching.GaitCoachingOverlayMonitor
import javax.inject.Named
import com.velvadex.android.activity.record.RecordFragment
import timber.log.Timber
import kotlinx.coroutines.launch
import androidx.annotation.VisibleForTesting
import unnamed.LinkerNotFoundException
import io.uacf.studio.events.ConfigEvent
import io.uacf.studio.autopause.StatefulAutoPauseMonitor
import com.velvadex.android.studio.system.AutoPauseMonitor

private const val RUN_BIKE_PAUSE_THRESHOLD = 1.4F
private const val WALK_PAUSE_THRESHOLD = 0.8F
private const val CADENCE_PAUSE_THRESHOLD_STRIDES = 10.0F
private const val SLOW_PAUSE_THRESHOLD_MILLIS = 1000L
private const val SLOW_PAUSE_TIME_THRESHOLD_MILLIS = 3000L

// Holds the injected dependencies of the studio manager and the lazily created
// linkers that connect its data producers, processors and filters.
@ForApplication
class StudioManager @Inject constructor() {

    /**
     * getLinker matches raw string literals that equal these values, and the priority classes
     * below ask for linkers by those literals, so changing a constant's value also means changing
     * the matching literals elsewhere in this class.
     */
    companion object {
        // Keys used to identify a linker with Studio Mode
        const val SPEED_FROM_DISTANCE_RAW_LINKER = "speed_from_distance_raw_linker"
        const val ACCELEROMETER_LINKER = "accelerometer_linker"
        const val INTENSITY_LINKER = "intensity_linker"
        const val ATLAS_LINKER = "atlas_linker"
        const val HEART_RATE_LINKER = "heart_rate_linker"
        const val ATLAS_VX_LINKER = "atlas_vx_linker"
        const val STEP_LINKER = "step_linker"
        const val CONTROL_PRODUCER_LINKER = "control_producer_linker"
        const val FILTERED_LOCATION_LINKER = "filtered_location_linker"
        const val SPEED_FROM_DISTANCE_LINKER = "speed_from_distance_linker"
        const val SPEED_FOR_UI_LINKER = "speed_for_ui_linker"
        const val INTERVAL_PRODUCER_LINKER = "interval_producer_linker"
        const val SPEED_FOR_TIME_SERIES_LINKER = "speed_for_time_series_linker"
        const val BLE_HEART_RATE_LINKER = "ble_heart_rate_linker"
        const val DISTANCE_FROM_LOCATION_LINKER = "distance_from_location_linker"
        const val DISTANCE_LINKER = "distance_linker"
        const val UA_HEART_RATE_LINKER = "ua_heart_rate_linker"

    }


    /**
     * Every lateinit field here is filled by injection after construction, so reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject @ForApplication
    lateinit var studio: Studio

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    /**
     * Filters held as a Provider are fetched with get() at each place a chain is built, not kept
     * as one field instance.
     */
    @Inject
    lateinit var shoeNotConnectedFilterProvider: Provider<ShoeNotConnectedFilter>

    @Inject
    @Named("LifecycleIsRecordingFilter")
    lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>

    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>

    @Inject
    lateinit var activityTypeLocationAwareFilterProvider: Provider<ActivityTypeLocationAwareFilter>

    @Inject
    lateinit var shoeActivityTypeSelectedFilter: ShoeActivityTypeSelectedFilter

    @Inject
    lateinit var horizontalAccuracyStorageMonitor: HorizontalAccuracyStorageMonitor

    @Inject
    lateinit var dataTableMonitor: DataTableMonitor

    @Inject
    lateinit var sourceLogMonitor: SourceLogMonitor

    @Inject
    lateinit var kalmanProcessor: KalmanProcessor

    @Inject
    lateinit var kalmanMaximumSpeedProcessor: KalmanMaximumSpeedProcessor

    @Inject
    lateinit var distanceMovingAverageForAutoPauseSpeedProcessor: DistanceMovingAverageForAutoPauseSpeedProcessor

    @Inject
    lateinit var distanceMovingAverageForSpeedProcessor: DistanceMovingAverageForSpeedProcessor

    @Inject
    lateinit var locationProducer: LocationProducer

    @Inject
    lateinit var distanceAggregator: Aggregator

    @Inject
    lateinit var horizontalAccuracyAggregator: Aggregator

    @Inject
    @Named("GroundContactTimeAggregator")
    lateinit var groundContactTimeAggregator: Aggregator

    @Inject
    lateinit var footStrikeAngleAggregator: Aggregator

    @Inject
    lateinit var strideCadenceAggregator: Aggregator

    @Inject
    lateinit var strideLengthAggregator: Aggregator

    @Inject
    lateinit var speedAggregator: Aggregator

    @Inject
    lateinit var speedForUserInterfaceAggregator: Aggregator

    @Inject
    lateinit var speedForTimeSeriesAggregator: Aggregator

    @Inject
    lateinit var heartRateAggregator: Aggregator

    @Inject
    lateinit var kalmanWarmUpFilter: DataPointSkippingFilter

    @Inject
    lateinit var locationWarmUpFilter: DataPointSkippingFilter

    @Inject
    lateinit var paceMonitor: PaceMonitor

    @Inject
    lateinit var coreStudioDataEmitter: CoreStudioDataEmitter

    @Inject
    lateinit var cadenceDataEmitter: CadenceDataEmitter

    @Inject
    lateinit var heartRateDataEmitter: HeartRateDataEmitter

    @Inject
    lateinit var locationDataEmitter: LocationDataEmitter

    @Inject
    lateinit var speedDataEmitter: SpeedDataEmitter

    @Inject
    lateinit var strideLengthDataEmitter: StrideLengthDataEmitter

    @Inject
    lateinit var studioFormCoachingStateStorage: FormCoachingStateStorage

    @Inject
    lateinit var debugSettingsStorage: DebugSettingsStorage

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage

    @Inject
    lateinit var autoPauseSettingStorage: AutoPauseSettingStorage

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var energyProcessor: EnergyProcessor

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var recordEventAnalyticsManager: RecordAnalyticsManager

    @Inject
    lateinit var eventLogHarness: EventLogHarness

    @Inject
    lateinit var gpsStatsStorage: GpsStatsStorage

    @Inject
    lateinit var cadenceVoiceFeedbackMonitor: CadenceVoiceFeedbackMonitor

    @Inject
    lateinit var cadenceTimeDeltaProcessor: TimeDeltaProcessor

    @Inject
    lateinit var cadenceTargetRangeProcessor: CadenceTargetRangeProcessor

    @Inject
    lateinit var cadenceStateProcessor: CadenceStateProcessor

    @Inject
    lateinit var cadencePercentInRangeProcessor: CadencePercentInRangeProcessor

    @Inject
    lateinit var cadenceMessageProcessor: CadenceMessageProcessor

    @Inject
    lateinit var cadenceAcceptableRangeProcessor: AcceptableRangeProcessor

    @Named("GaitCoachingMedianProcessor")
    @Inject
    lateinit var gaitCoachingMedianProcessor: MedianProcessor

    @Inject
    lateinit var minimumHorizontalAccuracyFilterV2: MinimumHorizontalAccuracyFilter

    @Inject
    lateinit var speedProcessor: SpeedProcessor

    @Inject
    lateinit var locationNanValueFilter: LocationNanValueFilter

    @Inject
    lateinit var negativeTimeFilter: NegativeTimeFilter

    @Inject
    lateinit var currentHeartRateMonitor: CurrentHeartRateMonitor

    @Inject
    lateinit var intensityProcessor: IntensityProcessor

    @Inject
    lateinit var timeSeriesMonitor: TimeSeriesMonitor

    @Inject
    lateinit var pedometerAggregator: Aggregator

    @Inject
    lateinit var pedometerProducer: PedometerProducer

    @Inject
    lateinit var atlasProducer: AtlasProducer

    @Inject
    lateinit var uaHeartRateProducer: HeartRateProducer

    @Inject
    lateinit var bleHeartRateProducer: HeartRateProducer

    @Inject
    lateinit var accelerometerProducer: AccelerometerProducer

    @Inject
    lateinit var controlProducer: ControlProducer

    @Inject
    lateinit var atlasMedianProcessor: MedianProcessor

    @Inject
    lateinit var intervalProducer: IntervalProducer

    @Inject
    lateinit var rawLocationMonitor: RawLocationMonitor

    @Inject
    lateinit var filteredLocationMonitor: FilteredLocationMonitor

    @Inject
    lateinit var heartRateValidationFilter: HeartRateValidationFilter

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * The scope is built on first use, so dispatcherProvider must already be injected by then. The
     * SupervisorJob stops one failed child coroutine from cancelling the scope, and the work runs
     * on the IO dispatcher.
     */
    private val studioScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + dispatcherProvider.io) }

    private fun configStudio() {
        // Setup our linkers
        configureLocationChains()
        // Wiring does not depend on this order to create linkers, because getLinker builds any
        // linker lazily on whichever configure step asks for it first. Each step does add new
        // branches to those shared linkers.
        configureDistanceChains()
        configureSpeedChains()
        configureAutoPauseFromGps()
        configureHeartRateChains()
        configureIntensityChains()
        configureStepsChains()
        configureControlChains()
        configureIntervalChains()
        // The shoe chains are wired last, but atlas_linker may already exist, since the distance
        // and speed priorities also ask for it.
        configureAtlas()
    }

    private fun configureAtlas() {
        // Every shoe chain below branches from one not-paused filter on the atlas priority linker,
        // so those chains only see shoe data while the workout is not paused. Auto pause is the
        // exception: configureAtlasAutoPause attaches straight to atlas_linker, so it still
        // receives cadence while paused, which the resume side needs.
        val notPausedLinker = getLinker("atlas_linker").extend(lifecycleIsNotPausedFilterProvider.get())
        setupAtlasGroundContactTimeChain(notPausedLinker)
        configureAtlasFootStrikeAngleChain(notPausedLinker)
        configureAtlasStrideCadenceChain(notPausedLinker)
        configureAtlasAutoPause()
        configureAtlasStrideLengthChain(notPausedLinker)
        configureAtlasOutOfRangeAggregator(notPausedLinker)
        configureAtlasSleepAggregator(notPausedLinker)
        configureAtlasConnectionFailureAggregator(notPausedLinker)
        configureAtlasUnknownDisconnectionAggregator(notPausedLinker)
        configureAtlasConnectionStatusMonitor(notPausedLinker)
        configureAtlasMedianProcessor(notPausedLinker)
        setupGaitCoachingChains(notPausedLinker)
    }

    // picks the auto pause algorithm from the rollout variant, legacy by default
    private fun configureAtlasAutoPause() {
        // Any unlisted variant falls back to the legacy monitor, just as "control" does. With
        // "parallel_algo_variant" both monitors are linked, but only the stateful one pauses the
        // studio and timer.
        when (rolloutManager.autoPauseAlgorithmVariant) {
            "control" -> linkLegacyAtlasAutoPause(true)
            "parallel_algo_variant" -> linkBothAtlasAutoPause()
            "v2_auto_pause" -> linkUpdatedAtlasAutoPause()
            else -> linkLegacyAtlasAutoPause(true)
        }
    }

    /**
     * Stores the rounded sum of failed connection attempts. A null sum leaves the stored count
     * unchanged. roundToInt turns 2.5 into 3, and it throws on a NaN sum.
     */
    private fun configureAtlasConnectionFailureAggregator(notPausedLinker: Studio.Linker) {
        notPausedLinker.extend(ConnectionAttemptFailureAggregator("ConnectionAttemptFailureAggregator"))
            .attach(object : StorageMonitor() {
                override fun dataType(): String {
                    return StudioDataType.ATLAS_DISCONNECT.id
                }

                override fun field(): String {
                    return StudioField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS.id
                }

                // Nothing is stored at completion; the count is written only from onStoreSum.
                override suspend fun onComplete() {
                }

                override suspend fun onStoreSum(start: Long, end: Long, sum: Number?) {
                    if (sum != null) {
                        recordStatsStorage.connectionAttemptsFailed = sum.toFloat().roundToInt()
                    }
                }
            })
    }

    private fun configureAtlasConnectionStatusMonitor(notPausedLinker: Studio.Linker) {
        notPausedLinker.attach(object : Monitor {
            override suspend fun onMonitor(input: EventInterface) {
                // Each DataEvent on the not-paused atlas branch is checked here. An ATLAS_STATUS
                // value equal to 2 takes the first branch, which adds the open disconnection to
                // the total time and clears its start timestamp. Otherwise, any of the five
                // disconnection fields being present records a new disconnection timestamp. Any
                // other event does nothing.
                if (input is DataEvent) {
                    val dataValue: StudioDataValue? = input.getDataValue(StudioField.ATLAS_STATUS, StudioDataType.ATLAS_INFO)
                    if (dataValue?.intValue == 2) {
                        MmfLogger.debug(StudioManager::class.java, "Connected atlas shoe, update total time disconnected")
                        recordStatsStorage.updateTotalTimeDisconnected()
                        recordStatsStorage.clearLastDisconnectionTimestamp()
                    } else if (input.getDataValue(StudioField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.CONNECTION_LIMIT_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.DEVICE_ASLEEP_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.OUT_OF_RANGE_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.UNKNOWN_REASON_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                    ) {
                        MmfLogger.debug(StudioManager::class.java, "Disconnected atlas shoe, update timestamp disconnected")
                        recordStatsStorage.updateLastDisconnectionTimestamp()
                    }
                }
            }
        })
    }

    // gps specific
    private val filteredLocationLinker by lazy { configureFilteredLocationLinker() }

    // 1 initial gps specific linker
    private val distanceFromLocationLinker by lazy { getLinker("filtered_location_linker") }
    // 2 extend linkers
    // distance (from atlas or from locations)
    private val distanceLinker by lazy { studio.priority(DistancePriority()) }
    // speed (derived from filtered locations)
    private val speedFromDistanceLinker by lazy { getLinker("filtered_location_linker").extend(distanceMovingAverageForSpeedProcessor) }
    /**
     * Branches from the same filtered location linker as speedFromDistanceLinker but goes through
     * speedProcessor. That same speedProcessor instance also sits in the legacy GPS auto pause
     * chains.
     */
    private val speedFromDistanceRawLinker by lazy { getLinker("filtered_location_linker").extend(speedProcessor) } // for the time series

    // 3 Producer priorities linkers for derived values
    private val speedForUiLinker by lazy { studio.priority(SpeedPriorityForUi()) } //  gps/atlas distance -> current speed
    /**
     * Like speedForUiLinker, this chooses between atlas and GPS. Its GPS input is the raw speed
     * linker rather than the moving average, so the time series and the UI can carry different
     * speed values.
     */
    private val speedForTimeSeriesLinker by lazy { studio.priority(SpeedPriorityForTimeSeries()) }



    // atlas linkers
    private val atlasLinker by lazy { studio.priority(AtlasPriority()).extend(shoeActivityTypeSelectedFilter) }
    /**
     * This is the only place atlasProducer is observed. AtlasPriority wraps it, and atlasLinker
     * adds the shoe activity type filter on top, so every shoe chain inherits that filter.
     */
    private val atlasVXLinker by lazy { studio.observe(atlasProducer).attach(sourceLogMonitor, dataTableMonitor) }

    // heart rate linkers
    // producer priority linkers for heart rate data (attached to a source logger)
    private val heartRateLinker by lazy { studio.priority(HeartRatePriority()) }
    /**
     * The UA and BLE heart rate producers are observed separately, each with its own source log,
     * and HeartRatePriority joins them with UA ranked first.
     */
    private val uaHeartRateLinker by lazy { studio.observe(uaHeartRateProducer).attach(sourceLogMonitor) }
    private val bleHeartRateLinker by lazy { studio.observe(bleHeartRateProducer).attach(sourceLogMonitor) }


    // intensity
    private val intensityLinker by lazy { getLinker("heart_rate_linker").extend(intensityProcessor) }


    // step producing linkers
    private val stepLinker by lazy {
        studio.observe(pedometerProducer)
    }
    /**
     * Built on the first getLinker call with its name; no configure step here asks for it.
     */
    private val accelerometerLinker by lazy { studio.observe(accelerometerProducer).attach(sourceLogMonitor) }

    private val controlProducerLinker by lazy { studio.observe(controlProducer) }

    private val intervalProducerLinker by lazy { studio.observe(intervalProducer) }

    /**
     * Each gait coaching helper returns the linker it extended, so the next stage chains after it.
     * The monitor here forwards TIME_DELTA as a stats object with only timeDelta set.
     */
    private fun configureGcCadenceTimeDeltaLinker(targetRangeLinker: Linker): Linker {
        return targetRangeLinker.extend(cadenceTimeDeltaProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.LONG) {
                    override suspend fun onStoreLong(value: Long) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(timeDelta = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.TIME_DELTA
                    }

                })
    }

    /**
     * The state stage carries two monitors, so currentState and totalTimeForState reach
     * formCoachingStatsUpdated in two separate calls, each with only its own argument set.
     */
    private fun configureGcCadenceStateLinker(cadencePercentInRangeLinker: Linker): Linker {
        return cadencePercentInRangeLinker.extend(cadenceStateProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.STRING) {
                    override suspend fun onStoreString(value: String?) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(currentState = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.CURRENT_STATE
                    }
                }).attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.LONG) {
                    override suspend fun onStoreLong(value: Long) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(totalTimeForState = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.TOTAL_TIME_FOR_STATE
                    }
                })
    }

    /**
     * Extends the time delta stage and sends PERCENT_IN_RANGE as a stats object carrying only
     * percentInRange.
     */
    private fun configureGcCadencePercentInRangeLinker(cadenceTimeDeltaLinker: Linker): Linker {
        return cadenceTimeDeltaLinker.extend(cadencePercentInRangeProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                    override suspend fun onStoreDouble(value: Double) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(percentInRange = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.PERCENT_IN_RANGE
                    }
                })
    }

    /**
     * First stage of the gait coaching chain, fed straight from the not-paused atlas linker. Its
     * BOOLEAN monitor sends COACHING_TIME_ELIGIBLE as a stats object carrying only
     * coachingTimeEligible.
     */
    private fun configureGcAcceptableRangeProcessor(notPausedLinker: Linker): Linker {
        return notPausedLinker.extend(cadenceAcceptableRangeProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.BOOLEAN) {
                    override suspend fun onStoreBoolean(value: Boolean) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                                StudioFormCoachingStats(coachingTimeEligible = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.COACHING_TIME_ELIGIBLE
                    }
                })
    }

    /**
     * Same shape as the connection failure branch: a non-null sum, rounded to an Int, overwrites
     * the unknown-reason disconnection count, and onComplete stores nothing.
     */
    private fun configureAtlasUnknownDisconnectionAggregator(notPausedLinker: Linker) {
        notPausedLinker.extend(UnknownDisconnectionAggregator("UnknownDisconnectionAggregator"))
                .attach(object: StorageMonitor() {
                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            recordStatsStorage.setUnknownDisconnections(it.toFloat().roundToInt())
                        }
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return StudioDataType.ATLAS_DISCONNECT.id
                    }

                    override fun field(): String {
                        return StudioField.UNKNOWN_REASON_DISCONNECTIONS.id
                    }
                })
    }

    /**
     * A non-null device-asleep sum is rounded with roundToInt and overwrites the stored count; a
     * null sum keeps the previous count.
     */
    private fun configureAtlasSleepAggregator(notPausedLinker: Linker) {
        notPausedLinker.extend(DeviceAsleepDisconnectionAggregator("DeviceAsleepDisconnectionAggregator"))
                .attach(object: StorageMonitor() {
                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            recordStatsStorage.setDeviceAsleepDisconnections(it.toFloat().roundToInt())
                        }
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return StudioDataType.ATLAS_DISCONNECT.id
                    }

                    override fun field(): String {
                        return StudioField.DEVICE_ASLEEP_DISCONNECTIONS.id
                    }
                })
    }

    /**
     * A non-null out-of-range sum is rounded with roundToInt and overwrites the stored count; a
     * null sum keeps the previous count.
     */
    private fun configureAtlasOutOfRangeAggregator(notPausedLinker: Linker) {
        notPausedLinker.extend(OutOfRangeDisconnectionAggregator("OutOfRangeDisconnectionAggregator"))
                .attach(object: StorageMonitor() {

                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            recordStatsStorage.setOutOfRangeDisconnections(it.toFloat().roundToInt())
                        }
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return StudioDataType.ATLAS_DISCONNECT.id
                    }

                    override fun field(): String {
                        return StudioField.OUT_OF_RANGE_DISCONNECTIONS.id
                    }
                })
    }

    private fun configureAtlasFootStrikeAngleChain(notPausedLinker: Linker) {

        notPausedLinker.extend(footStrikeAngleAggregator)
                .attach(timeSeriesMonitor, object: StorageMonitor() {

                    override suspend fun onStoreAvg(startTime: Long, endTime: Long, avg: Number?) {
                        // A null average is stored as an empty string instead of being skipped,
                        // unlike the ground contact branch, which ignores a null average.
                        recordTimer.recordStatsManager.avgFootstrikeAngle = avg?.toString() ?: ""
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return DataType.FOOT_STRIKE_ANGLE.id
                    }

                    override fun field(): String {
                        return Field.ANGLE.id
                    }
                })
    }

    private fun configureAtlasStrideCadenceChain(notPausedLinker: Linker) {
        // timeSeriesMonitor and StrideCadenceChainSource both receive each aggregated stride
        // cadence value.
        notPausedLinker.extend(strideCadenceAggregator)
                .attach(timeSeriesMonitor, StrideCadenceChainSource(this))
    }

    private fun configureAtlasStrideLengthChain(notPausedLinker: Linker) {
        // timeSeriesMonitor and StrideLengthChainSource both receive each aggregated stride length
        // value.
        notPausedLinker.extend(strideLengthAggregator)
                .attach(timeSeriesMonitor, StrideLengthChainSource(this))
    }

    private fun configureAtlasMedianProcessor(notPausedLinker: Linker) {
        // The median output first reaches AtlasMedianProcessorListener and then feeds
        // speedForUserInterfaceAggregator, whose output goes only to the data table.
        notPausedLinker.extend(atlasMedianProcessor)
                .attach(AtlasMedianProcessorListener(this))
                .extend(speedForUserInterfaceAggregator)
                .attach(dataTableMonitor)
    }

    private fun configureDistanceChains() {
        // Distance comes from the DistancePriority linker and passes the not-paused filter before
        // summing, so time spent paused adds nothing to the totals.
        val linker = getLinker("distance_linker")

        // Monitors below hang off the aggregated distance, before the energy processor
        val distanceLinker = linker.extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(distanceAggregator)

        // energyProcessor is its own branch of the summed distance, and its output reaches only
        // the data table.
        distanceLinker.extend(energyProcessor)
                .attach(dataTableMonitor)

        distanceLinker.attach(paceMonitor,
                timeSeriesMonitor,
                object : StorageMonitor() {

                    // Holds the last non-null sum, which onComplete sends. For sums of 120 and
                    // then null, the emitted distance is 120; if no sum ever arrives, it is 0.
                    var totalDistance: Float = 0f

                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            totalDistance = it.toFloat()
                        }
                    }

                    override suspend fun onComplete() {
                        coreStudioDataEmitter.updateDistance(totalDistance)
                    }

                    override fun dataType(): String {
                        return DataType.DISTANCE.id
                    }

                    override fun field(): String {
                        return Field.DISTANCE.id
                    }
                }
                , dataTableMonitor)
    }

    private fun configureControlChains() {
        val linker = getLinker("control_producer_linker")

        // The same distanceMovingAverageForSpeedProcessor instance is also inside
        // speedFromDistanceLinker, so control events and filtered locations pass through one
        // object.
        linker.extend(distanceMovingAverageForSpeedProcessor)
                .attach(dataTableMonitor)

        // The control producer's own events reach ControlChainsMonitor, the source log and the
        // data table without any lifecycle filter in this chain.
        linker.attach(ControlChainsMonitor(),
                sourceLogMonitor,
                dataTableMonitor
        )
    }

    private fun configureAutoPauseFromGps() {
        // The same four-way choice as configureAtlasAutoPause, applied to GPS speed. "control" and
        // unknown variants get the legacy monitor, the parallel variant gets both with the legacy
        // one muted, and "v2_auto_pause" gets only the stateful monitor.
        var currentAutoPauseVariant = rolloutManager.getAutoPauseAlgorithmVariant()

        when (currentAutoPauseVariant) {
            "control" -> {
                linkLegacyGpsAutoPause(true)
            }
            "parallel_algo_variant" -> {
                linkBothAutoPauses()
            }
            "v2_auto_pause" -> {
                linkUpdatedGpsAutoPause()
            }
            else -> {
                linkLegacyGpsAutoPause(true)
            }
        }
    }

    private fun configureGcMedianLinker(
        acceptableRangeLinker: Studio.Linker
    ): Studio.Linker {
        // The median stage carries two DOUBLE monitors: GcMedianProcessorMonitor, built with this
        // manager, and an inline one that sends MEDIAN_SPEED as medianSpeedMetersPerSecond.
        return acceptableRangeLinker.extend(gaitCoachingMedianProcessor).attach(
            GcMedianProcessorMonitor(this@StudioManager, GaitCoachingOverlayMonitor.DataType.DOUBLE),
        ).attach(
            object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                override fun key(): StudioField {
                    return StudioField.MEDIAN_SPEED
                }
                override suspend fun onStoreDouble(value: Double) {
                    coreStudioDataEmitter.formCoachingStatsUpdated(
                        StudioFormCoachingStats(
                            medianSpeedMetersPerSecond = value,
                        ),
                    )
                }
            },
        )
    }

    private fun configureGcTargetRangeLinker(medianLinker: Studio.Linker): Studio.Linker {
        // Three monitors send MIN_CADENCE, MAX_CADENCE and CADENCE_SUMMARY as three separate
        // partial stats updates from the same target range output. The returned linker is the
        // target range stage itself, which the time delta stage extends.
        return medianLinker.extend(cadenceTargetRangeProcessor)
            .attach(
                object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                    override fun key(): StudioField {
                        return StudioField.MIN_CADENCE
                    }
                    override suspend fun onStoreDouble(value: Double) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                            StudioFormCoachingStats(
                                minCadence = value,
                            ),
                        )
                    }
                },
            )
            .attach(
                object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                    override fun key(): StudioField {
                        return StudioField.MAX_CADENCE
                    }
                    override suspend fun onStoreDouble(value: Double) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                            StudioFormCoachingStats(
                                maxCadence = value,
                            ),
                        )
                    }
                },
            )
            .attach(
                object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.STRING) {
                    override fun key(): StudioField {
                        return StudioField.CADENCE_SUMMARY
                    }
                    override suspend fun onStoreString(value: String?) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                            StudioFormCoachingStats(
                                cadenceSummary = value,
                            ),
                        )
                    }
                },
            )
    }

    private fun configureHeartRateChains() {
        // currentHeartRateMonitor sits ahead of the pause and validation filters, so it gets every
        // prioritized reading, including ones taken while paused or later rejected. Only unpaused,
        // validated readings reach the aggregator and its three monitors.
        getLinker("heart_rate_linker")
                .attach(currentHeartRateMonitor)
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(heartRateValidationFilter)
                .extend(heartRateAggregator)
                .attach(timeSeriesMonitor, HeartRateChainSource(this@StudioManager), dataTableMonitor)
    }

    private fun configureIntensityChains() {
        // intensity_linker is heart_rate_linker extended with intensityProcessor. This chain adds
        // no pause filter, unlike the heart rate aggregate.
        getLinker("intensity_linker")
                .attach(IntensityChainSource(this@StudioManager), dataTableMonitor)
    }

    private fun configureIntervalChains() {
        // Interval events are only written to the source log here.
        getLinker("interval_producer_linker")
                .attach(sourceLogMonitor)
    }

    private fun configureLocationChains() {
        // Monitors before the not-paused filter see every filtered location: the source log,
        // rawLocationMonitor, and the counter that calls gpsStatsStorage.included() once per
        // event. timeSeriesMonitor, filteredLocationMonitor and the accuracy aggregator only see
        // unpaused locations.
        getLinker("filtered_location_linker")
                .attach(
                    sourceLogMonitor, rawLocationMonitor,

                    object : Monitor {
                        override suspend fun onMonitor(input: EventInterface) {
                            gpsStatsStorage.included()
                        }
                    },
                )
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .attach(timeSeriesMonitor, filteredLocationMonitor)
                .extend(horizontalAccuracyAggregator)
                .attach(horizontalAccuracyStorageMonitor, dataTableMonitor)
    }

    private fun configureSpeedChains() {
        // UI speed is aggregated after the pause filter, and SpeedChainSource and the data table
        // read that aggregate.
        getLinker("speed_for_ui_linker")
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(speedAggregator)
                .attach(SpeedChainSource(this@StudioManager), dataTableMonitor)

        // The time series speed gets its own pause filter and aggregator, separate from the UI
        // chain above.
        getLinker("speed_for_time_series_linker")
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(speedForTimeSeriesAggregator)
                .attach(timeSeriesMonitor, dataTableMonitor)
    }

    private fun configureStepsChains() {
            // Both the recording filter and the not-paused filter stand before the pedometer
            // aggregator, so steps count only while a workout is recording and not paused.
            val stepLinker = getLinker("step_linker")
            stepLinker
                .extend(lifecycleIsRecordingFilterProvider.get())
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(pedometerAggregator)
                .attach(
                    timeSeriesMonitor,

                    // Calculate the number of steps that were taken in this session.
                    object : StorageMonitor() {
                        var numSteps = 0

                        override fun dataType(): String {
                            return DataType.STEPS.id
                        }

                        override fun field(): String {
                            return Field.STEPS.id
                        }

                        override suspend fun onStoreSum(start: Long, end: Long, sum: Number?) {
                            if (sum != null) {
                                // toInt truncates, so a sum of 42.9 gives 42 steps. A null sum
                                // keeps the last count.
                                numSteps = sum.toInt()
                            }
                        }

                        // Sends the last stored count, which is 0 if no sum ever arrived.
                        override suspend fun onComplete() {
                            coreStudioDataEmitter.updateRunSteps(numSteps)
                        }
                    },
                )
            // The source log and data table see the unfiltered step events.
            stepLinker.attach(sourceLogMonitor, dataTableMonitor)
    }

    fun getLinker(name: String): Studio.Linker {
        // Returns the lazy linker for a name, building it on the first request and returning the
        // same instance afterwards, so every extend on it adds a branch to one shared node. The
        // lazy values are never null, so the elvis throw only fires for an unknown name, after a
        // Timber error log. For example, getLinker("speed_linker") logs and then throws
        // NullPointerException.
        return when (name) {
            "atlas_linker" -> atlasLinker
            "atlas_vx_linker" -> atlasVXLinker
            "intensity_linker" -> intensityLinker
            "heart_rate_linker" -> heartRateLinker
            "control_producer_linker" -> controlProducerLinker
            "filtered_location_linker" -> filteredLocationLinker
            "accelerometer_linker" -> accelerometerLinker
            "distance_linker" -> distanceLinker
            "ble_heart_rate_linker" -> bleHeartRateLinker
            "interval_producer_linker" -> intervalProducerLinker
            "distance_from_location_linker" -> distanceFromLocationLinker
            "speed_for_time_series_linker" -> speedForTimeSeriesLinker
            "speed_from_distance_linker" -> speedFromDistanceLinker
            "speed_for_ui_linker" -> speedForUiLinker
            // These three cases match through companion constants and the rest through literals
            // with the same values, so both spellings reach the same lazy property.
            SPEED_FROM_DISTANCE_RAW_LINKER -> speedFromDistanceRawLinker
            STEP_LINKER -> stepLinker
            UA_HEART_RATE_LINKER -> uaHeartRateLinker
            else -> {
                Timber.e("Attempted to build a linker with an unknown name: ${name}.")
                null
            }
        } ?: throw NullPointerException("Linker not built")
    }

    // Returns an observed copy of the named linker, or null for an unknown name
    private fun getStudioModeLinker(name: String): Studio.Linker? {
        val linker = when (name) {
            SPEED_FROM_DISTANCE_RAW_LINKER -> speedFromDistanceRawLinker
            ACCELEROMETER_LINKER -> accelerometerLinker
            INTENSITY_LINKER -> intensityLinker
            ATLAS_LINKER -> atlasLinker
            HEART_RATE_LINKER -> heartRateLinker
            ATLAS_VX_LINKER -> atlasVXLinker
            STEP_LINKER -> stepLinker
            CONTROL_PRODUCER_LINKER -> controlProducerLinker
            FILTERED_LOCATION_LINKER -> filteredLocationLinker
            SPEED_FROM_DISTANCE_LINKER -> speedFromDistanceLinker
            SPEED_FOR_UI_LINKER -> speedForUiLinker
            INTERVAL_PRODUCER_LINKER -> intervalProducerLinker
            SPEED_FOR_TIME_SERIES_LINKER -> speedForTimeSeriesLinker
            BLE_HEART_RATE_LINKER -> bleHeartRateLinker
            DISTANCE_FROM_LOCATION_LINKER -> distanceFromLocationLinker
            DISTANCE_LINKER -> distanceLinker
            UA_HEART_RATE_LINKER -> uaHeartRateLinker
            else -> null
        }
        return linker?.let { studio.observe(it) }
    }

    private fun linkLegacyAtlasAutoPause(shouldExecute: Boolean) {
        val atlasLinker = getLinker("atlas_linker")
        // The legacy cadence monitor attaches straight to atlas_linker, ahead of the not-paused
        // filter. With shouldExecute false, its callbacks send analytics and notify the control
        // producer without pausing or resuming the studio or timer.
        atlasLinker.attach(CadencePauseResumeMonitor(shouldExecute))
    }

    private fun linkUpdatedAtlasAutoPause() {
        // The stateful cadence monitor also attaches before the not-paused filter, and it always
        // executes.
        getLinker("atlas_linker").attach(StatefulCadenceAutoPauseMonitor())
    }

    private fun linkBothAtlasAutoPause() {
        linkLegacyAtlasAutoPause(false) // linked but not executable
        linkUpdatedAtlasAutoPause()
    }

    private fun linkLegacyGpsAutoPause(shouldExecute: Boolean) {
        val resumeLinker = getLinker("filtered_location_linker")
        // Filters run in this order: recording lifecycle, activity-type location awareness, then
        // shoe-not-connected. Only after them does speedProcessor compute the speed this monitor
        // reads.
        resumeLinker.extend(lifecycleIsRecordingFilterProvider.get())
                .extend(activityTypeLocationAwareFilterProvider.get())
                .extend(shoeNotConnectedFilterProvider.get())
                .extend(speedProcessor)
                .attach(SpeedPauseResumeMonitor(shouldExecute))
    }

    private fun linkUpdatedGpsAutoPause() {
        // Uses the same three filters as the legacy path, but speed comes from the auto pause
        // moving average instead of speedProcessor.
        getLinker("filtered_location_linker")
                .extend(lifecycleIsRecordingFilterProvider.get())
                .extend(activityTypeLocationAwareFilterProvider.get())
                .extend(shoeNotConnectedFilterProvider.get())
                .extend(distanceMovingAverageForAutoPauseSpeedProcessor)
                .attach(StatefulSpeedAutoPauseMonitor())
    }

    private fun linkBothAutoPauses() {
        // GPS
        val gpsFilteredLocationLinker = getLinker("filtered_location_linker")
            .extend(lifecycleIsRecordingFilterProvider.get())
            .extend(activityTypeLocationAwareFilterProvider.get())
            .extend(shoeNotConnectedFilterProvider.get())

        // Both monitors share one filtered prefix built once. The legacy branch is muted with
        // false, so only StatefulSpeedAutoPauseMonitor pauses the studio and timer.
        gpsFilteredLocationLinker.extend(speedProcessor).attach(SpeedPauseResumeMonitor(false))
        gpsFilteredLocationLinker.extend(distanceMovingAverageForAutoPauseSpeedProcessor).attach(StatefulSpeedAutoPauseMonitor())
    }

    fun onReady() {

    }

    /**
     * Resumes the studio only. Unlike onResumeByUser and onResumeBySystem, it does not touch the
     * record timer, the control producer or analytics.
     */
    fun onResume() {
        studio.onResume()
        MmfLogger.verbose(this.javaClass, "resuming studio")
    }

    /**
     * This overload pauses the studio and sends a system pause analytic. It neither pauses the
     * record timer nor notifies the control producer, unlike onPauseBySystem(true).
     */
    fun onPauseBySystem() {
        studio.onPauseBySystem()
        sendPauseAnalytic(false)
        MmfLogger.verbose(this.javaClass, "pausing studio by system action")
    }

    private fun prepareStudio() {
        // Guards against preparing twice: an already-prepared studio only logs.
        if (studio.isPrepared()) {
            MmfLogger.info(this.javaClass, "Studio is already prepared")
            return
        } else {
            MmfLogger.info(this.javaClass, "Preparing studio")
            studio.onPrepare()
        }
    }

    private fun restoreStudio() {
        // Restores only when the timer reports a recording workout or the studio is already
        // started; otherwise nothing happens, not even the analytic. After onRestore, the studio
        // is started, paused by user or paused by system to match the timer.
        if (recordTimer.isRecordingWorkout || studio.isStarted()) {
            studio.onRestore()
            if (!recordTimer.isPaused) {
                studio.onStart()
            } else {
                // A paused timer that is not marked as paused by the user is restored as a system
                // pause.
                if (recordTimer.isPausedByUser) {
                    studio.onPauseByUser()
                } else {
                    studio.onPauseBySystem()
                }
            }

            // Restore the control producer as well
            controlProducer.restore()
            recordEventAnalyticsManager.trackWorkoutRestored()
        }
    }

    private fun sendPauseAnalytic(userGenerated: Boolean) {
        // Pause and resume analytics read the selected gear's atlas state at call time, and both
        // name RecordFragment as the source, even for auto pause.
        val selectedGearAddress = selectedGearManager.selectedGearDeviceAddress
        val atlasConnected = deviceManagerWrapper.getAtlasState(selectedGearAddress)
        recordEventAnalyticsManager.trackWorkoutPaused(
                sourceName = RecordFragment::class.java.name,
                isUserGenerated = userGenerated,
                atlasState = atlasConnected,
                userEntity = userManager.currentUser
        )
    }

    private fun sendResumeAnalytic(userGenerated: Boolean) {
        val selectedGearAddress = selectedGearManager.selectedGearDeviceAddress
        val atlasConnected = deviceManagerWrapper.getAtlasState(selectedGearAddress)
        recordEventAnalyticsManager.trackWorkoutResumed(
                sourceName = RecordFragment::class.java.name,
                isUserGenerated = userGenerated,
                atlasState = atlasConnected,
                userEntity = userManager.currentUser
        )
    }

    private fun setupAtlasGroundContactTimeChain(notPausedLinker: Studio.Linker) {
        notPausedLinker.extend(groundContactTimeAggregator)
            .attach(
                timeSeriesMonitor,
                object : StorageMonitor() {
                    override fun dataType(): String {
                        return DataType.GROUND_CONTACT_TIME.id
                    }

                    override fun field(): String {
                        return Field.TIME.id
                    }

                    override suspend fun onStoreAvg(start: Long, end: Long, avg: Number?) {
                        // A null average is skipped, so the last stored ground contact time stays.
                        avg?.let {
                            recordTimer.recordStatsManager.setAvgGroundContactTime(avg.toFloat())
                        }
                    }

                    override suspend fun onComplete() {
                    }

                }
            )
            .attach(dataTableMonitor)
    }

    private fun startStudio() {
        // A second start while the studio is already running only logs.
        if (studio.isStarted) {
            MmfLogger.info(this::class.java, "Studio is already started")
            return
        }

        MmfLogger.info(this::class.java, "Starting studio")
        studio.onStart()
    }

    private fun stopStudio() {
        MmfLogger.info(this::class.java, "Stopping studio")
        // The studio is reset first, then the record, timer and GPS stats and the emitter's studio
        // stats are cleared.
        studio.onReset()

        //clear the stats storage
        recordStatsStorage.clear()
        recordTimer.clearStats()
        gpsStatsStorage.clear()

        coreStudioDataEmitter.clearStudioStats()
// These zero updates run in a coroutine on studioScope's IO dispatcher, so they are not ordered
// against the clearCache calls that onStop makes right after stopStudio returns.
studioScope.launch {
            cadenceDataEmitter.updateRunCadence(0)
            heartRateDataEmitter.updateHeartRate(0)
        }
    }

    fun configureFilteredLocationLinker() : Studio.Linker {
        // Builds the location chain from one observation of locationProducer: recording filter,
        // location warm-up skip, NaN, negative time and horizontal accuracy filters, the Kalman
        // processor, its warm-up skip, then the maximum speed processor. Each intermediate linker
        // gets the data table so every stage's output is recorded, and only the last linker is
        // returned. Calling this again observes the producer again and builds a second chain; the
        // filteredLocationLinker lazy runs it once.
        val locationLinker = studio.observe(locationProducer)
        val warmUpLinker = locationLinker
                .extend(lifecycleIsRecordingFilterProvider.get())
                .extend(locationWarmUpFilter)
        val nanValueLinker = warmUpLinker.extend(locationNanValueFilter)
        val negativeTimeLinker = nanValueLinker.extend(negativeTimeFilter)
        val horizontalAccuracyLinker = negativeTimeLinker.extend(minimumHorizontalAccuracyFilterV2)
        val kalmanLinker = horizontalAccuracyLinker.extend(kalmanProcessor)
        val kalmanWarmUpLinker = kalmanLinker.extend(kalmanWarmUpFilter)
        val filteredLocationLinker = kalmanWarmUpLinker.extend(kalmanMaximumSpeedProcessor)

        // the recording-lifecycle stage gets no monitor
        locationLinker.attach(sourceLogMonitor, dataTableMonitor)
        warmUpLinker.attach(dataTableMonitor)
        nanValueLinker.attach(dataTableMonitor)
        negativeTimeLinker.attach(dataTableMonitor)
        horizontalAccuracyLinker.attach(dataTableMonitor)
        kalmanLinker.attach(dataTableMonitor)
        kalmanWarmUpLinker.attach(dataTableMonitor)
        filteredLocationLinker.attach(dataTableMonitor)

        return filteredLocationLinker
    }

    private fun setupGaitCoachingChains(notPausedLinker: Studio.Linker) {
        // *************** GAIT COACHING *********************

        // configure gait coaching linkers
        val cadenceAcceptableRangeLinker = configureGcAcceptableRangeProcessor(notPausedLinker)

        // Each configureGc step extends the linker returned by the one before, so the stages form
        // one line: acceptable range, median, target range, time delta, percent in range, state,
        // then the message processor.
        val cadenceMedianLinker = configureGcMedianLinker(cadenceAcceptableRangeLinker)

        val cadenceTargetRangeLinker = configureGcTargetRangeLinker(cadenceMedianLinker)

        val cadenceTimeDeltaLinker = configureGcCadenceTimeDeltaLinker(cadenceTargetRangeLinker)

        val cadencePercentInRangeLinker = configureGcCadencePercentInRangeLinker(cadenceTimeDeltaLinker)

        val cadenceStateLinker = configureGcCadenceStateLinker(cadencePercentInRangeLinker)

        // **** ATTACH AUDIO FEEDBACK MONITOR & MONITORS ****
        cadenceStateLinker.extend(cadenceMessageProcessor).apply {

            // The voice feedback monitor and the data table hear the message processor's output;
            // the state, target range and median stages get the data table separately below.
            val monitors = listOf(cadenceVoiceFeedbackMonitor, dataTableMonitor)
            attach(*monitors.toTypedArray())

        }
        cadenceStateLinker.attach(dataTableMonitor)
        cadenceTargetRangeLinker.attach(dataTableMonitor)
        cadenceMedianLinker.attach(dataTableMonitor)
    }

    fun init() {
        // No guard here, so each call runs every configure step again on the same cached linkers.
        // An "init" config event is then written to the source log.
        configStudio()
        eventLogHarness.appendToSourceLog(ConfigEvent(mmfSystemTime.currentTimeMillis(), "init"))
    }

    fun isStudioPrepared(): Boolean = studio.isPrepared()

    fun onPauseBySystem(shouldExecute: Boolean) {
        // With shouldExecute false, which the muted legacy monitors pass, only the analytic and
        // controlProducer.systemPause happen. In the parallel variant, a legacy trigger is
        // therefore recorded while the studio and timer keep running.
        if (shouldExecute) {
            studio.onPauseBySystem()
        }

        sendPauseAnalytic(false)

        controlProducer.systemPause()

        if (shouldExecute) {
            // The timer is paused last, and the monitors' isAutoPaused later reads this state
            // back.
            recordTimer.pauseByAutoPause()
        }
    }

    fun onPauseByUser() {
        // A user pause always executes: studio, analytic, control producer, then timer.
        studio.onPauseByUser()

        sendPauseAnalytic(true)

        controlProducer.userPause()
        recordTimer.pauseByUser()
    }

    fun onPrepare() {
        prepareStudio()
        // Prepares the studio if needed, then writes a "prepare" config event to the source log.
        eventLogHarness.appendToSourceLog(ConfigEvent(mmfSystemTime.currentTimeMillis(), "prepare"))
    }

    fun onRestore() {
        restoreStudio()
        eventLogHarness.appendToSourceLog(ConfigEvent(mmfSystemTime.currentTimeMillis(), "restore"))
    }

    fun onResumeBySystem(shouldExecute: Boolean) {
        // Mirror of onPauseBySystem(shouldExecute): the studio and timer resume only when
        // executing, while the analytic and controlProducer.systemResume always run.
        if (shouldExecute) {
            studio.onResumeBySystem()
            recordTimer.resumeByAutoPause()
        }

        sendResumeAnalytic(false)

        controlProducer.systemResume()
    }

    fun onResumeByUser() {
        // The studio and timer resume before the analytic and the control producer are told.
        studio.onResumeByUser()
        recordTimer.resumeByUser()

        sendResumeAnalytic(true)

        controlProducer.userResume()
    }

    fun onStart() {
        // Starts the studio unless it is already started, resets disconnection counts for the new
        // workout, tells the device layer whether the selected gear is an atlas shoe, then starts
        // the control producer.
        startStudio()
        recordStatsStorage.clearDisconnections()
        deviceManagerWrapper.updateAtlasRecordStatus(selectedGearManager.isSelectedGearAtlas())
        controlProducer.start()
    }

    fun onStop() {
        // Besides stopping the studio, this closes the event log harness and clears the caches of
        // all six injected data emitters.
        stopStudio()
        deviceManagerWrapper.updateAtlasRecordStatus(selectedGearManager.isSelectedGearAtlas())
        controlProducer.stop()
        eventLogHarness.close()

        cadenceDataEmitter.clearCache()
        coreStudioDataEmitter.clearCache()
        heartRateDataEmitter.clearCache()
        locationDataEmitter.clearCache()
        speedDataEmitter.clearCache()
        strideLengthDataEmitter.clearCache()
    }


    /**
     * Legacy cadence auto pause on the STRIDE_CADENCE type and CADENCE field, with an event
     * threshold of 10; the threshold test is in AutoPauseMonitor. shouldExecute is passed to both
     * callbacks, so a muted instance still reports through analytics and the control producer.
     */
    private inner class CadencePauseResumeMonitor (var shouldExecute: Boolean): AutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.STRIDE_CADENCE.id
        }

        override fun field(): String {
            return Field.CADENCE.id
        }

        override fun eventThresholdValue(): Float {
            return 10.0f;
        }

        override fun isAutoPaused(): Boolean {
            // Auto pause state comes from the record timer, which only onPauseBySystem(true) and
            // onResumeBySystem(true) change, so muted instances never change what they read here.
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(shouldExecute)
        }

        override fun onAutoResume() {
            onResumeBySystem(shouldExecute)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            // When the user setting turns auto pause off, events are dropped before the base class
            // sees them, so no pause or resume fires.
            if (!autoPauseSettingStorage.shouldUseAutoPause()) {
                return
            }
            super.onMonitor(eventInterface)
        }
    }




    /**
     * Stateful cadence variant: the same type, field and threshold of 10 as the legacy monitor,
     * plus a 1000 ms time threshold, and it always executes.
     */
    private inner class StatefulCadenceAutoPauseMonitor: StatefulAutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.STRIDE_CADENCE.id
        }

        override fun field(): String {
            return Field.CADENCE.id
        }

        override fun eventThresholdValue(): Float {
            return 10.0f
        }

        override fun timeThresholdValue(): Long {
            return 1000L
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(true)
        }

        override fun onAutoResume() {
            onResumeBySystem(true)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            if (!autoPauseSettingStorage.shouldUseAutoPause()) {
                return
            }

            super.onMonitor(eventInterface)
        }
    }


    /**
     * Legacy GPS speed monitor with an event threshold of 1.0. Besides the user setting, it stands
     * down whenever an atlas shoe is connected, so speed never triggers this monitor while a shoe
     * is connected.
     */
    private inner class SpeedPauseResumeMonitor(var shouldExecute: Boolean): AutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.SPEED.id
        }

        override fun field(): String {
            return Field.SPEED.id
        }

        override fun eventThresholdValue(): Float {
            return 1.0f
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(shouldExecute)
        }

        override fun onAutoResume() {
            onResumeBySystem(shouldExecute)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            if (!autoPauseSettingStorage.shouldUseAutoPause() || deviceManagerWrapper.isAtlasConnected) {
                return
            }

            super.onMonitor(eventInterface)
        }

    }




    /**
     * Stateful GPS speed monitor with a 3000 ms time threshold. It always executes, and it is
     * skipped under the same setting and shoe-connected checks as the legacy speed monitor.
     */
    private inner class StatefulSpeedAutoPauseMonitor: StatefulAutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.SPEED.id
        }

        override fun field(): String {
            return Field.SPEED.id
        }

        override fun timeThresholdValue(): Long {
            return 3000L
        }

        override fun eventThresholdValue(): Float {

            // The activity type is read on each call, so a change during the workout is picked up.
            val activityType = recordTimer.activityType
            // For example, a walk returns 0.8, and every activity type that isWalk rejects returns
            // 1.4.
            return (if (activityTypeManagerHelper.isWalk(activityType)) {
                // 0.8f m/s is approx. 3km/hr
                0.8f
            } else {
                1.4f
            })
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(true)
        }

        override fun onAutoResume() {
            onResumeBySystem(true)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            // As in the legacy speed monitor, a connected atlas shoe or disabled auto pause drops
            // the event before the stateful base logic runs.
            if (!autoPauseSettingStorage.shouldUseAutoPause() || deviceManagerWrapper.isAtlasConnected) {
                return
            }

            super.onMonitor(eventInterface)

        }
    }



    /**
     * Chooses among the heart rate linkers. orderedProducerSourceStudioIds lists producer ids in
     * the same order as linkers(), UA before BLE, with a 1000 ms interval.
     */
    private inner class HeartRatePriority : Priority() {

        /**
         * The getter always returns the fixed id, so a value passed to the setter reaches the
         * superclass but is never read back through this property.
         */
        override var studioId: String?
            get() = "HeartRatePriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("ua_heart_rate_linker"),
                getLinker("ble_heart_rate_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("UAHeartRateProducer", "BleHeartRateProducer")
        }

        override fun intervalInMillis() = 1000L

        /**
         * priorityListSetUp runs at construction, before studio.priority receives the object.
         */
        init {
            priorityListSetUp()
        }

    }

    /**
     * Distance source choice, with atlas ranked ahead of filtered GPS locations. As a
     * BufferedPriority, it also sets a buffer capacity of 35 and a replay threshold of 30000 ms,
     * which is 30 s.
     */
    private inner class DistancePriority : BufferedPriority() {
        override var studioId: String?
            get() = "DistancePriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            // distance_from_location_linker resolves to the same filtered location linker
            // instance, since its lazy value is just getLinker("filtered_location_linker").
            return arrayOf(getLinker("atlas_linker"),
                getLinker("distance_from_location_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        override fun getBufferCapacity(): Int {
            return 35
        }

        override fun bufferReplayThresholdMillis(): Long {
            return 30000
        }

        init {
            priorityListSetUp()
        }
    }


    /**
     * The studioId is "SpeedPriority", not the class name. Atlas ranks before the GPS moving
     * average speed, with a 10000 ms interval.
     */
    private inner class SpeedPriorityForUi : Priority() {
        override var studioId: String?
            get() = "SpeedPriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_linker"),
                getLinker("speed_from_distance_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        override fun intervalInMillis(): Long {
            return 10000
        }

        init {
            priorityListSetUp()
        }
    }


    /**
     * Same ranking and 10000 ms interval as the UI speed priority, but the GPS input is
     * speedProcessor's raw speed.
     */
    private inner class SpeedPriorityForTimeSeries : Priority() {
        override var studioId: String?
            get() = "SpeedPriorityForTimeSeries"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_linker"),
                getLinker("speed_from_distance_raw_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        override fun intervalInMillis(): Long {
            return 10000
        }

        init {
            priorityListSetUp()
        }
    }


    /**
     * A single-input priority over the observed atlas producer with a 1000 ms interval;
     * atlasLinker adds the shoe activity type filter on top of it.
     */
    private inner class AtlasPriority : Priority() {
        override var studioId: String?
            get() = "AtlasPriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_vx_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer")
        }

        override fun intervalInMillis() = 1000L

        init {
            priorityListSetUp()
        }
    }
}
