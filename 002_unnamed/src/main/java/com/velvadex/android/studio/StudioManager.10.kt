package com.velvadex.android.studio

import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.debug.DebugSettingsStorage
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.logging.EventLogHarness
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.studio.device.atlas.AtlasProducer
import com.velvadex.android.studio.device.heart.HeartRateProducer
import com.velvadex.android.studio.gps.GpsStatsStorage
import com.velvadex.android.studio.location.LocationProducer
import com.velvadex.android.studio.system.ControlProducer
import com.velvadex.android.studio.system.IntervalProducer
import com.velvadex.core.coroutines.DispatcherProvider
import io.uacf.studio.Aggregator
import io.uacf.studio.data.CadenceDataEmitter
import io.uacf.studio.data.CoreStudioDataEmitter
import io.uacf.studio.data.HeartRateDataEmitter
import io.uacf.studio.data.LocationDataEmitter
import io.uacf.studio.device.heart.CurrentHeartRateMonitor
import io.uacf.studio.device.heart.IntensityProcessor
import io.uacf.studio.energy.EnergyProcessor
import io.uacf.studio.gaitcoaching.CadenceMessageProcessor
import io.uacf.studio.gaitcoaching.CadencePercentInRangeProcessor
import io.uacf.studio.gaitcoaching.CadenceStateProcessor
import io.uacf.studio.gaitcoaching.CadenceTargetRangeProcessor
import io.uacf.studio.gaitcoaching.CadenceVoiceFeedbackMonitor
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
import io.uacf.studio.system.ActivityTypeLocationAwareFilter
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.HeartRateValidationFilter
import io.uacf.studio.system.LifecycleIsNotPausedFilter
import io.uacf.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.util.AcceptableRangeProcessor
import io.uacf.studio.util.MedianProcessor
import io.uacf.studio.util.TimeDeltaProcessor

import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds the injected collaborators (processors, filters, emitters, producers,
 * storage and providers) as late-initialised properties.
 */
@ForApplication
class StudioManager {

    /**
     * Every member is lateinit and set by field injection, so reading any of them before the
     * injector has run throws UninitializedPropertyAccessException. The class has no constructor
     * logic that sets them itself.
     */
    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    /**
     * A Provider is held rather than an instance, so each filter is obtained when get() is called
     * instead of when this class is injected; whether repeated calls return the same object
     * depends on the binding's scope.
     */
    @Inject
    lateinit var activityTypeLocationAwareFilterProvider: Provider<ActivityTypeLocationAwareFilter>

    @Inject
    lateinit var debugSettingsStorage: DebugSettingsStorage

    @Inject
    lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>

    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>

    @Inject
    lateinit var locationNanValueFilter: LocationNanValueFilter

    /**
     * Shares its type with kalmanWarmUpFilter and carries no qualifier, so the injector resolves
     * both by type alone; any difference between the two comes from how DataPointSkippingFilter is
     * bound, not from this declaration.
     */
    @Inject
    lateinit var locationWarmUpFilter: DataPointSkippingFilter

    @Inject
    lateinit var locationProducer: LocationProducer

    @Inject
    lateinit var minimumHorizontalAccuracyFilterV2: MinimumHorizontalAccuracyFilter

    @Inject
    lateinit var negativeTimeFilter: NegativeTimeFilter

    @Inject
    lateinit var horizontalAccuracyStorageMonitor: HorizontalAccuracyStorageMonitor

    @Inject
    lateinit var kalmanWarmUpFilter: DataPointSkippingFilter

    @Inject
    lateinit var kalmanProcessor: KalmanProcessor

    @Inject
    lateinit var kalmanMaximumSpeedProcessor: KalmanMaximumSpeedProcessor

    @Inject
    lateinit var distanceMovingAverageForSpeedProcessor: DistanceMovingAverageForSpeedProcessor

    @Inject
    lateinit var distanceMovingAverageForAutoPauseSpeedProcessor: DistanceMovingAverageForAutoPauseSpeedProcessor

    /**
     * The five Aggregator fields are declared with the same type and no qualifier. Treat the field
     * name as the only thing that separates their roles here.
     */
    @Inject
    lateinit var distanceAggregator: Aggregator

    @Inject
    lateinit var horizontalAccuracyAggregator: Aggregator

    @Inject
    lateinit var filteredLocationMonitor: FilteredLocationMonitor

    @Inject
    lateinit var locationDataEmitter: LocationDataEmitter

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var intensityProcessor: IntensityProcessor

    @Inject
    lateinit var intervalProducer: IntervalProducer

    @Inject
    lateinit var energyProcessor: EnergyProcessor

    @Inject
    lateinit var controlProducer: ControlProducer

    @Inject
    lateinit var atlasProducer: AtlasProducer

    /**
     * Same type and no qualifier as gaitCoachingMedianProcessor, so both are resolved from the
     * same MedianProcessor binding.
     */
    @Inject
    lateinit var atlasMedianProcessor: MedianProcessor

    @Inject
    lateinit var footStrikeAngleAggregator: Aggregator

    @Inject
    lateinit var groundContactTimeAggregator: Aggregator

    @Inject
    lateinit var heartRateValidationFilter: HeartRateValidationFilter

    @Inject
    lateinit var bleHeartRateProducer: HeartRateProducer

    @Inject
    lateinit var currentHeartRateMonitor: CurrentHeartRateMonitor

    @Inject
    lateinit var heartRateAggregator: Aggregator

    @Inject
    lateinit var heartRateDataEmitter: HeartRateDataEmitter

    @Inject
    lateinit var dataTableMonitor: DataTableMonitor

    @Inject
    lateinit var coreStudioDataEmitter: CoreStudioDataEmitter

    @Inject
    lateinit var eventLogHarness: EventLogHarness

    /**
     * Time is taken from an injected MmfSystemTime rather than read directly, which lets the
     * injector choose the clock source.
     */
    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    /**
     * Coroutine dispatchers are injected through DispatcherProvider for the same reason: the
     * injector, not this class, decides which dispatcher is used.
     */
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var gpsStatsStorage: GpsStatsStorage

    @Inject
    lateinit var autoPauseSettingStorage: AutoPauseSettingStorage

    @Inject
    lateinit var cadenceTargetRangeProcessor: CadenceTargetRangeProcessor

    @Inject
    lateinit var cadenceVoiceFeedbackMonitor: CadenceVoiceFeedbackMonitor



    // CADENCE
    @Inject
    lateinit var gaitCoachingMedianProcessor: MedianProcessor
    /**
     * The cadence members are grouped under the CADENCE marker. They follow the same injection
     * rules as the members above.
     */
    @Inject
    lateinit var cadenceAcceptableRangeProcessor: AcceptableRangeProcessor
    @Inject
    lateinit var cadencePercentInRangeProcessor: CadencePercentInRangeProcessor
    @Inject
    lateinit var cadenceStateProcessor: CadenceStateProcessor
    @Inject
    lateinit var cadenceMessageProcessor: CadenceMessageProcessor
    /**
     * A TimeDeltaProcessor for cadence; it is typed separately from the other cadence processors,
     * so it resolves through its own binding.
     */
    @Inject
    lateinit var cadenceTimeDeltaProcessor: TimeDeltaProcessor
    @Inject
    lateinit var cadenceDataEmitter: CadenceDataEmitter


}
