package com.velvadex.android.studio

import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.scope.ForApplication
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
import com.velvadex.android.studio.device.atlas.AtlasProducer
import com.velvadex.android.studio.device.heart.HeartRateProducer
import com.velvadex.android.studio.gps.GpsStatsStorage
import com.velvadex.android.studio.location.LocationProducer
import com.velvadex.android.studio.sensor.AccelerometerProducer
import com.velvadex.android.studio.sensor.PedometerProducer
import com.velvadex.android.studio.system.ControlProducer
import com.velvadex.android.studio.system.IntervalProducer
import com.velvadex.core.coroutines.DispatcherProvider
import com.ua.zenvenix.premium.user.UserManager
import io.uacf.studio.Aggregator
import io.uacf.studio.Linker
import io.uacf.studio.Studio
import io.uacf.studio.data.CadenceDataEmitter
import io.uacf.studio.data.CoreStudioDataEmitter
import io.uacf.studio.data.HeartRateDataEmitter
import io.uacf.studio.data.LocationDataEmitter
import io.uacf.studio.data.SpeedDataEmitter
import io.uacf.studio.data.StrideLengthDataEmitter
import io.uacf.studio.device.heart.CurrentHeartRateMonitor
import io.uacf.studio.device.heart.IntensityProcessor
import io.uacf.studio.energy.EnergyProcessor
import io.uacf.studio.gaitcoaching.CadenceMessageProcessor
import io.uacf.studio.gaitcoaching.CadencePercentInRangeProcessor
import io.uacf.studio.gaitcoaching.CadenceStateProcessor
import io.uacf.studio.gaitcoaching.CadenceTargetRangeProcessor
import io.uacf.studio.gaitcoaching.CadenceVoiceFeedbackMonitor
import io.uacf.studio.gaitcoaching.FormCoachingStateStorage
import io.uacf.studio.kalman.KalmanMaximumSpeedProcessor
import io.uacf.studio.kalman.KalmanProcessor
import io.uacf.studio.location.DataPointSkippingFilter
import io.uacf.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import io.uacf.studio.location.DistanceMovingAverageForSpeedProcessor
import io.uacf.studio.location.FilteredLocationMonitor
import io.uacf.studio.location.HorizontalAccuracyStorageMonitor
import io.uacf.studio.location.LocationNanValueFilter
import io.uacf.studio.location.MinimumHorizontalAccuracyFilter
import io.uacf.studio.location.NegativeTimeFilter
import io.uacf.studio.location.PaceMonitor
import io.uacf.studio.location.RawLocationMonitor
import io.uacf.studio.location.SpeedProcessor
import io.uacf.studio.storage.TimeSeriesMonitor
import io.uacf.studio.system.ActivityTypeLocationAwareFilter
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.HeartRateValidationFilter
import io.uacf.studio.system.LifecycleIsNotPausedFilter
import io.uacf.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.system.ShoeActivityTypeSelectedFilter
import io.uacf.studio.system.ShoeNotConnectedFilter
import io.uacf.studio.system.SourceLogMonitor
import io.uacf.studio.util.AcceptableRangeProcessor
import io.uacf.studio.util.MedianProcessor
import io.uacf.studio.util.TimeDeltaProcessor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

// Holds the injected dependencies of the studio manager and the lazily created
// linkers that connect its data producers, processors and filters.
@ForApplication
class StudioManager @Inject constructor() {

    /**
     * Field injection: every lateinit property here is unset until the injector fills it in, and
     * reading one sooner throws.
     */
    @Inject
    lateinit var studio: Studio

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    /**
     * Injected as a Provider so a fresh filter can be obtained each time one is needed, instead of
     * sharing one instance and its state across links.
     */
    @Inject
    lateinit var shoeNotConnectedFilterProvider: Provider<ShoeNotConnectedFilter>

    /**
     * A Provider rather than an instance, so each use can get its own filter.
     */
    @Inject
    lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>

    /**
     * A Provider rather than an instance, so each use can get its own filter.
     */
    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>

    /**
     * A Provider rather than an instance, so each use can get its own filter.
     */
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

    /**
     * All Aggregator fields share one type, so the injector cannot tell them apart by type alone;
     * each relies on its own binding being supplied for that field. Swapping two of them would
     * route data into the wrong aggregate without any compile error.
     */
    @Inject
    lateinit var distanceAggregator: Aggregator

    @Inject
    lateinit var horizontalAccuracyAggregator: Aggregator

    @Inject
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

    /**
     * Shares its type with locationWarmUpFilter; the two are separate fields so each stream skips
     * its own count of data points.
     */
    @Inject
    lateinit var kalmanWarmUpFilter: DataPointSkippingFilter

    /**
     * Separate instance from kalmanWarmUpFilter, so points skipped here do not count toward the
     * other filter's skipping.
     */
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

    /**
     * Kept apart from any other TimeDeltaProcessor so cadence timing has its own state.
     */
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

    /**
     * Scoped to cadence values, separate from any other AcceptableRangeProcessor.
     */
    @Inject
    lateinit var cadenceAcceptableRangeProcessor: AcceptableRangeProcessor

    /**
     * Shares its type with atlasMedianProcessor; separate fields keep gait coaching and Atlas
     * medians from mixing samples.
     */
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

    /**
     * Shares its type with bleHeartRateProducer; the two fields keep the two heart rate sources as
     * separate producers feeding their own linkers.
     */
    @Inject
    lateinit var uaHeartRateProducer: HeartRateProducer

    /**
     * Distinct from uaHeartRateProducer; the two sources are paired with bleHeartRateLinker and
     * uaHeartRateLinker respectively.
     */
    @Inject
    lateinit var bleHeartRateProducer: HeartRateProducer

    @Inject
    lateinit var accelerometerProducer: AccelerometerProducer

    @Inject
    lateinit var controlProducer: ControlProducer

    /**
     * Distinct from gaitCoachingMedianProcessor so each median is taken over its own stream only.
     */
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
     * Created on first access, so dispatcherProvider must already be injected by then; reading it
     * before field injection throws UninitializedPropertyAccessException. The SupervisorJob keeps
     * one failed child coroutine from cancelling its siblings or the scope itself.
     */
    private val studioScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + dispatcherProvider.io()) }

    /**
     * Each linker is built on first use and then reused for the life of this application-scoped
     * manager, so every later caller gets the same instance rather than a fresh, empty one.
     */
    private val filteredLocationLinker: Linker by lazy { Linker() }

    private val distanceFromLocationLinker: Linker by lazy { Linker() }

    private val distanceLinker: Linker by lazy { Linker() }

    private val speedFromDistanceLinker: Linker by lazy { Linker() }

    /**
     * Kept apart from speedFromDistanceLinker so the two speed paths hold separate link state.
     */
    private val speedFromDistanceRawLinker: Linker by lazy { Linker() }

    private val speedForUiLinker: Linker by lazy { Linker() }

    private val speedForTimeSeriesLinker: Linker by lazy { Linker() }

    private val atlasLinker: Linker by lazy { Linker() }

    /**
     * Kept apart from atlasLinker so the two Atlas paths hold separate link state.
     */
    private val atlasVXLinker: Linker by lazy { Linker() }

    private val heartRateLinker: Linker by lazy { Linker() }

    private val uaHeartRateLinker: Linker by lazy { Linker() }

    private val bleHeartRateLinker: Linker by lazy { Linker() }

    private val intensityLinker: Linker by lazy { Linker() }

    private val stepLinker: Linker by lazy { Linker() }

    private val accelerometerLinker: Linker by lazy { Linker() }

    private val controlProducerLinker: Linker by lazy { Linker() }

    private val intervalProducerLinker: Linker by lazy { Linker() }

}
