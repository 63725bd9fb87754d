package com.velvadex.android.studio

import androidx.annotation.VisibleForTesting
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.debug.DebugSettingsStorage
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.logging.EventLogHarness
import com.velvadex.android.studio.gps.GpsStatsStorage
import com.velvadex.android.studio.location.LocationProducer
import com.velvadex.android.studio.system.ControlProducer
import com.velvadex.android.studio.system.IntervalProducer
import com.velvadex.core.coroutines.DispatcherProvider
import io.uacf.studio.Aggregator
import io.uacf.studio.Studio
import io.uacf.studio.data.CoreStudioDataEmitter
import io.uacf.studio.data.HeartRateDataEmitter
import io.uacf.studio.data.LocationDataEmitter
import io.uacf.studio.device.heart.CurrentHeartRateMonitor
import io.uacf.studio.device.heart.IntensityProcessor
import io.uacf.studio.energy.EnergyProcessor
import io.uacf.studio.exceptions.LinkerNotFoundException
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
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.HeartRateValidationFilter
import io.uacf.studio.system.LifecycleIsNotPausedFilter
import io.uacf.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.util.MedianProcessor
import io.uacf.studio.util.TimeDeltaProcessor

import javax.inject.Inject
import javax.inject.Provider

/**
 * Every lateinit field stays unset until injection runs. Reading one before that throws
 * UninitializedPropertyAccessException, so no member should be used during construction.
 */
@ForApplication
class StudioManager {

    // Aggregators
    @Inject
    lateinit var distanceAggregator: Aggregator


    /**
     * Several fields share the Aggregator type. Each is its own injection point, so renaming or
     * reordering them does not change what is injected.
     */
    @Inject
    lateinit var heartRateAggregator: Aggregator

    // Emitters
    @Inject lateinit var coreStudioDataEmitter: CoreStudioDataEmitter
    @Inject lateinit var heartRateDataEmitter: HeartRateDataEmitter
    @Inject lateinit var locationDataEmitter: LocationDataEmitter

    // Energy
    @Inject lateinit var energyProcessor: EnergyProcessor

    // Filters
    @Inject lateinit var kalmanWarmUpFilter: DataPointSkippingFilter
    /**
     * A Provider is injected here rather than the filter itself, so each get() call asks the graph
     * for a filter; depending on the binding's scope this may be a new instance per call.
     */
    @Inject lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>
    /**
     * Same Provider pattern as the not-paused filter, so recording-state filters can be obtained
     * per use rather than shared through one field.
     */
    @Inject lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>
    @Inject lateinit var locationNanValueFilter: LocationNanValueFilter
    /**
     * This field has the same type as kalmanWarmUpFilter; the two hold separate references, and
     * swapping them would change which stream is warmed up.
     */
    @Inject lateinit var locationWarmUpFilter: DataPointSkippingFilter
    @Inject lateinit var heartRateValidationFilter: HeartRateValidationFilter
    @Inject lateinit var minimumHorizontalAccuracyFilterV2: MinimumHorizontalAccuracyFilter

    // Gait Coaching
    @Inject lateinit var gaitCoachingMedianProcessor: MedianProcessor
    @Inject lateinit var cadenceTimeDeltaProcessor: TimeDeltaProcessor
    @Inject lateinit var cadencePercentInRangeProcessor: CadencePercentInRangeProcessor
    @Inject lateinit var cadenceStateProcessor: CadenceStateProcessor
    @Inject lateinit var cadenceTargetRangeProcessor: CadenceTargetRangeProcessor
    @Inject lateinit var cadenceVoiceFeedbackMonitor: CadenceVoiceFeedbackMonitor


    @Inject
    lateinit var groundContactTimeAggregator: Aggregator


    @Inject
    lateinit var footStrikeAngleAggregator: Aggregator

    // Kalman
    @Inject lateinit var kalmanMaximumSpeedProcessor: KalmanMaximumSpeedProcessor

    // Heart Rate
    @Inject lateinit var intensityProcessor: IntensityProcessor

    // Kalman
    @Inject lateinit var kalmanProcessor: KalmanProcessor

    // Location
    @Inject lateinit var distanceMovingAverageForSpeedProcessor: DistanceMovingAverageForSpeedProcessor
    @Inject lateinit var distanceMovingAverageForAutoPauseSpeedProcessor: DistanceMovingAverageForAutoPauseSpeedProcessor

    // Locations
    @Inject lateinit var locationProducer: LocationProducer
    @Inject lateinit var filteredLocationMonitor: FilteredLocationMonitor
    /**
     * Another Aggregator field; any distinction from the other aggregators must come from the
     * injection setup, not from the type.
     */
    @Inject lateinit var horizontalAccuracyAggregator: Aggregator


    @Inject
    lateinit var horizontalAccuracyStorageMonitor: HorizontalAccuracyStorageMonitor


    @Inject lateinit var negativeTimeFilter: NegativeTimeFilter

    @Inject lateinit var controlProducer: ControlProducer

    @Inject
    lateinit var intervalProducer: IntervalProducer

    @Inject lateinit var currentHeartRateMonitor: CurrentHeartRateMonitor

    @Inject
    lateinit var gpsStatsStorage: GpsStatsStorage

    @Inject lateinit var dataTableMonitor: DataTableMonitor
    /**
     * Time comes from an injected source rather than the system clock, so it can be replaced when
     * time must be controlled.
     */
    @Inject lateinit var mmfSystemTime: MmfSystemTime
    @Inject lateinit var eventLogHarness: EventLogHarness
    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var debugSettingsStorage: DebugSettingsStorage
    /**
     * Coroutine dispatchers are injected for the same reason, so work can run on substituted
     * dispatchers.
     */
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    // Looks up the studio mode linker for the given name; throws when there is none.
    @VisibleForTesting
    fun getLinker(name: String) : Studio.Linker {
        // A null from the lookup becomes a LinkerNotFoundException carrying the requested name, so
        // callers never receive a null linker and an unknown mode surfaces at once.
        return getStudioModeLinker(name) ?:
            throw LinkerNotFoundException("Linker not found: $name")
    }

}
