/*
 * Builds the objects of a sensor-data pipeline for the Dagger graph: producers fed by sensors,
 * devices, location and a timer; filters and processors that gate or transform their data;
 * MetricQuery aggregators; and emitters and monitors that pass data along. Most bindings are
 * @Singleton, so there is one instance per component, but the stale-data and lifecycle filters,
 * KalmanFilter and the monitors are unscoped and built anew for each injection. Many bindings
 * share a type, such as MetricQuery, HeartRateProducer, StaleDataFilter, PointSkipper,
 * StudioSession and MedianProcessor, so consumers must ask for them with the matching @Named
 * qualifier, and most named bindings also pass that qualifier text as their id. State is shared
 * through a few singletons: the EventQueueTimestampTracker handed to the sensor, device, timer and
 * location producers, and the data emitters that producers write and monitors read.
 */
package io.uacf.studio.di

import android.hardware.SensorManager

import com.velvadex.android.formcoaching.FormCoachingPreferences

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import unnamed.AccelerometerProducer
import unnamed.AccuracyLevel
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter
import unnamed.StudioLocationEmitter
import com.velvadex.android.studio.device.atlas.AtlasMedianProcessor
import unnamed.AtlasProducer
import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor
import unnamed.CadenceDataEmitter
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor
import unnamed.CadenceTargetRangeProcessor
import com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor
import unnamed.CadenceTimeInRangeProcessor
import unnamed.CadenceVoiceFeedbackMonitor
import unnamed.CalorieMonitor
import unnamed.CoachingType
import unnamed.CoreStudioDataEmitter
import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor
import unnamed.DataTableMonitor
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor
import com.velvadex.android.studio.energy.EnergyProcessor
import unnamed.EventQueueTimestampTracker
import unnamed.FieldName
import unnamed.FilteredLocationMonitor
import com.velvadex.android.studio.gaitcoaching.GaitCoachingMedianProcessor
import unnamed.StudioFormCoachingCoordinator
import unnamed.FormCoachingStateMachine
import unnamed.FormCoachingStateStorage
import unnamed.GaitCoachingField
import unnamed.HeartRateFlowHolder
import unnamed.HeartRateProducer
import unnamed.HeartRateSampleProcessor
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor
import com.velvadex.android.studio.device.heart.IntensityProcessor
import unnamed.IntervalProducer
import unnamed.KalmanFilter
import unnamed.KalmanMaximumSpeedProcessor
import unnamed.KalmanProcessor
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter
import unnamed.StudioRecordingSession
import unnamed.LocationDataEmitter
import com.velvadex.android.studio.locationV2.LocationNanValueFilter
import unnamed.LocationProducer
import unnamed.LogHarnessCoordinator
import com.velvadex.android.studio.util.MedianProcessor
import unnamed.MetricQuery
import unnamed.MinimumHorizontalAccuracyFilterV2
import com.velvadex.android.studio.location.NegativeTimeProcessor
import unnamed.PaceMonitor
import unnamed.PedometerProducer
import unnamed.PlaybackDataEmitter
import unnamed.RawLocationMonitor
import unnamed.RecordQualityDataEmitter
import unnamed.SensorType
import unnamed.ShoeNotConnectedFilter
import com.velvadex.android.studio.system.SourceLogMonitor
import unnamed.SpeedFlows
import com.velvadex.android.studio.location.SpeedProcessor
import unnamed.StaleEventQueueMonitor
import unnamed.StaleEventQueueProducer
import unnamed.StaleDataFilter
import unnamed.StrideLengthDataEmitter
import unnamed.StudioDeviceCoordinator
import unnamed.StudioLocationCoordinator
import unnamed.StudioSession
import unnamed.StudioSessionLogger
import unnamed.StudioSystemCoordinator
import com.velvadex.android.studio.storage.TimeSeriesMonitor
import unnamed.TimeSeriesWriter
import unnamed.TotalWorkoutTimeProcessor
import unnamed.PointSkipper
import unnamed.WorkoutFileHarness

/**
 * Dagger bindings for the studio's producers, filters, processors, aggregators and monitors.
 */
@Module
internal class StudioModule {
    /**
     * Unqualified singleton, so the stale-queue, accelerometer, Atlas, both heart-rate, interval,
     * pedometer and GPS location producers below all receive this same tracker instance.
     */
    @Provides
    @Singleton
    fun providesStudioEventQueueCoordinator(studioSystemCoordinator: StudioSystemCoordinator) = EventQueueTimestampTracker(studioSystemCoordinator)

    /**
     * The producer gets the same tracker singleton that the other producers hold, so it observes
     * the timestamps they share.
     */
    @Provides
    @Named("StaleEventQueueProducer")
    @Singleton
    fun providesStaleEventQueueProducer(dispatcherProvider: DispatcherProvider,
                                        studioEventQueueCoordinator: EventQueueTimestampTracker
    ): StaleEventQueueProducer {
        return StaleEventQueueProducer("StaleEventQueueProducer", dispatcherProvider, studioEventQueueCoordinator)
    }

    @Provides
    @Named("ControlProducer")
    @Singleton
    fun providesControlProducer(studioSystemCoordinator: StudioSystemCoordinator): StudioSessionLogger {
        return StudioSessionLogger("ControlProducer", studioSystemCoordinator)
    }

    /**
     * With no scope, two injection points for this qualifier get two filters that do not share the
     * threshold state.
     */
    @Provides
    @Named("StaleEventQueueFilter")
    fun providesEventQueueStaleFilter(studioSystemCoordinator: StudioSystemCoordinator): StaleDataFilter {
        // StaleDataFilter is unscoped, so every injection site gets its own instance with its own
        // state. 30 * 1000L is 30000; the L suffix keeps the product a Long. The "StaleGpsFilter"
        // binding uses the same value, so change both if they must stay equal.
        return StaleDataFilter("StaleEventQueueFilter", 30 * 1000L, studioSystemCoordinator)
    }

    /**
     * Arguments are positional, and here the id is fourth, after the literal 1, which is not the
     * order the other producers use, so check the constructor before reordering.
     */
    @Provides
    @Named("AccelerometerProducer")
    @Singleton
    fun providesAccelerometerProducer(sensorManager: SensorManager,
                                      studioSystemCoordinator: StudioSystemCoordinator,
                                      studioEventQueueCoordinator: EventQueueTimestampTracker
    ): AccelerometerProducer {
        return AccelerometerProducer(sensorManager, studioSystemCoordinator, 1, "AccelerometerProducer", studioEventQueueCoordinator)
    }

    /**
     * The DeviceDataEmitter passed in is the unqualified singleton from providesDeviceDataEmitter,
     * so any other consumer of that emitter sees what this producer receives.
     */
    @Provides
    @Named("AtlasProducer")
    @Singleton
    fun providesAtlasProducer(dispatcherProvider: DispatcherProvider,
                              studioSystemCoordinator: StudioSystemCoordinator,
                              deviceDataEmitter: DeviceDataEmitter,
                              studioEventQueueCoordinator: EventQueueTimestampTracker
    ): AtlasProducer {
        // Named arguments are used here, so reordering them cannot swap values. The dispatcher is
        // dispatcherProvider.default, while the emitters below get the provider itself.
        return AtlasProducer(
                sensorScanTimeout = 350,
                id = "AtlasProducer",
                dispatcher = dispatcherProvider.default,
                deviceDataEmitter = deviceDataEmitter,
                studioSystemCoordinator = studioSystemCoordinator,
                studioEventQueueCoordinator = studioEventQueueCoordinator
        )
    }

    /**
     * This binding and "BleHeartRateProducer" build the same class with identical arguments except
     * the second value (349 here, 1 there) and the id, and both write into the one
     * HeartRateFlowHolder singleton.
     */
    @Provides
    @Named("UAHeartRateProducer")
    @Singleton
    fun providesUaHeartRateProducer(studioSystemCoordinator: StudioSystemCoordinator,
                                    dispatcherProvider: DispatcherProvider,
                                    heartRateDataEmitter: HeartRateFlowHolder,
                                    studioEventQueueCoordinator: EventQueueTimestampTracker
    ): HeartRateProducer {
        return HeartRateProducer(
                studioSystemCoordinator,
                349,
                "UAHeartRateProducer",
                dispatcherProvider.default,
                heartRateDataEmitter,
                studioEventQueueCoordinator
        )
    }

    @Provides
    @Singleton
    fun providesDeviceDataEmitter(dispatcherProvider: DispatcherProvider): DeviceDataEmitter {
        return DeviceDataEmitter(dispatcherProvider.default)
    }

    /**
     * A separate singleton from the UA binding; since both producers share the
     * HeartRateFlowHolder, readers of that holder cannot tell the two apart by the holder alone.
     */
    @Provides
    @Named("BleHeartRateProducer")
    @Singleton
    fun providesBleHeartRateProducer(studioSystemCoordinator: StudioSystemCoordinator,
                                     dispatcherProvider: DispatcherProvider,
                                     heartRateDataEmitter: HeartRateFlowHolder,
                                     studioEventQueueCoordinator: EventQueueTimestampTracker
    ): HeartRateProducer {
        return HeartRateProducer(
                studioSystemCoordinator,
                1,
                "BleHeartRateProducer",
                dispatcherProvider.default,
                heartRateDataEmitter,
                studioEventQueueCoordinator
        )
    }

    /**
     * The single HeartRateFlowHolder is handed to both heart-rate producers and to every
     * CurrentHeartRateMonitor.
     */
    @Provides
    @Singleton
    fun providesHeartRateDataEmitter(dispatcherProvider: DispatcherProvider): HeartRateFlowHolder {
        return HeartRateFlowHolder(dispatcherProvider.default)
    }

    /**
     * Each .id!! throws a NullPointerException when the graph builds this binding if that enum
     * entry has a null id, so a missing id fails at injection rather than later.
     */
    @Provides
    @Named("StrideCadenceAggregator")
    @Singleton
    fun providesStrideCadenceAggregator(): MetricQuery {
        return MetricQuery(FieldName.CADENCE.id!!, SensorType.STRIDE_CADENCE.id!!, Int::class.java, "StrideCadenceAggregator")
    }

    @Provides
    @Named("StrideLengthAggregator")
    @Singleton
    fun providesStrideLengthAggregator(): MetricQuery {
        return MetricQuery(FieldName.LENGTH.id!!, SensorType.STRIDE_LENGTH.id!!, Double::class.java, "StrideLengthAggregator")
    }

    /**
     * Ground contact time is read as Int, like cadence, while stride length above uses Double; the
     * class argument tells MetricQuery which value type to expect.
     */
    @Provides
    @Named("GroundContactTimeAggregator")
    @Singleton
    fun providesGroundContactTimeAggregator(): MetricQuery {
        return MetricQuery(FieldName.TIME.id!!, SensorType.GROUND_CONTACT_TIME.id!!, Int::class.java, "GroundContactTimeAggregator")
    }

    /**
     * The only MetricQuery in this module given a fifth argument, true; every other one relies on
     * the constructor's default for that parameter.
     */
    @Provides
    @Named("FootStrikeAngleAggregator")
    @Singleton
    fun providesFootStrikeAngleAggregator(): MetricQuery {
        return MetricQuery(FieldName.ANGLE.id!!, SensorType.FOOT_STRIKE_ANGLE.id!!, Int::class.java, "FootStrikeAngleAggregator", true)
    }

    @Provides
    @Named("GaitCoachingCadenceAcceptableRangeProcessor")
    @Singleton
    fun providesCadenceAcceptableRangeProcessor(): CadenceAcceptableRangeProcessor = CadenceAcceptableRangeProcessor("GaitCoachingCadenceAcceptableRangeProcessor")

    @Provides
    @Singleton
    fun providesCadenceDataEmitter(): CadenceDataEmitter = CadenceDataEmitter()

    /**
     * Unlike the other gait coaching processors, this one also depends on FormCoachingPreferences,
     * passed ahead of its id.
     */
    @Provides
    @Named("GaitCoachingCadenceMessageProcessor")
    @Singleton
    fun providesCadenceMessageProcessor(formCoachingPreferences: FormCoachingPreferences): CadenceMessageProcessor =
            CadenceMessageProcessor(formCoachingPreferences, "GaitCoachingCadenceMessageProcessor")

    @Provides
    @Named("GaitCoachingCadencePercentInRangeProcessor")
    @Singleton
    fun providesCadencePercentInRangeProcessor(): CadenceTimeInRangeProcessor = CadenceTimeInRangeProcessor("GaitCoachingCadencePercentInRangeProcessor")

    /**
     * The state machine, CadenceTargetRangeProcessor and the gait coaching median processor all
     * receive a FormCoachingStateStorage, the shared state among these gait coaching bindings.
     */
    @Provides
    @Named("GaitCoachingCadenceStateProcessor")
    @Singleton
    fun providesCadenceStateProcessor(studioFormCoachingStateStorage: FormCoachingStateStorage): FormCoachingStateMachine =
            FormCoachingStateMachine(studioFormCoachingStateStorage, "GaitCoachingCadenceStateProcessor")

    /**
     * The parameters arrive as coordinator then storage, but the constructor call passes storage
     * first, so keep that order if the parameter list changes.
     */
    @Provides
    @Named("GaitCoachingCadenceTargetRangeProcessor")
    @Singleton
    fun providesCadenceTargetRangeProcessor(formCoachingCoordinator: StudioFormCoachingCoordinator, studioFormCoachingStateStorage: FormCoachingStateStorage): CadenceTargetRangeProcessor =
            CadenceTargetRangeProcessor(studioFormCoachingStateStorage, formCoachingCoordinator, "GaitCoachingCadenceTargetRangeProcessor")

    @Provides
    @Named("GaitCoachingCadenceTimeDeltaProcessor")
    @Singleton
    fun providesCadenceTimeDeltaProcessor(): CadenceTimeDeltaProcessor = CadenceTimeDeltaProcessor("GaitCoachingCadenceTimeDeltaProcessor")

    /**
     * "SpeedAggregator", "SpeedForUserInterfaceAggregator" and "SpeedForTimeSeriesAggregator" are
     * built with identical field, sensor and type, so they differ only in id and are three
     * distinct singletons.
     */
    @Provides
    @Named("SpeedAggregator")
    @Singleton
    fun providesSpeedAggregator(): MetricQuery {
        return MetricQuery(FieldName.SPEED.id!!, SensorType.SPEED.id!!, Double::class.java, "SpeedAggregator")
    }

    @Provides
    @Named("IntensityProcessor")
    @Singleton
    fun providesIntensityProcessor(studioDeviceCoordinator: StudioDeviceCoordinator): IntensityProcessor {
        return IntensityProcessor(studioDeviceCoordinator, "IntensityProcessor")
    }

    /**
     * Unlike DeviceDataEmitter and HeartRateFlowHolder, which get dispatcherProvider.default, this
     * emitter receives the whole DispatcherProvider.
     */
    @Provides
    @Singleton
    fun providesCoreStudioDataEmitter(dispatcherProvider: DispatcherProvider): CoreStudioDataEmitter {
        return CoreStudioDataEmitter(dispatcherProvider)
    }

    /**
     * No dependencies; the single SpeedFlows instance is what every PaceMonitor reads from.
     */
    @Provides
    @Singleton
    fun providesSpeedDataEmitter(): SpeedFlows {
        return SpeedFlows()
    }

    @Provides
    @Singleton
    fun providesStrideLengthDataEmitter(): StrideLengthDataEmitter {
        return StrideLengthDataEmitter()
    }

    /**
     * This and "ShoeActivityTypeSelectedFilter" are both StudioSession built from the same
     * coordinator and differ only in id, so the qualifier alone picks which one a consumer gets.
     */
    @Provides
    @Named("StepsActivityTypeSelectedFilter")
    @Singleton
    fun providesStepsActivityTypeSelectedFilter(studioSystemCoordinator: StudioSystemCoordinator): StudioSession {
        return StudioSession(studioSystemCoordinator, "StepsActivityTypeSelectedFilter")
    }

    @Provides
    @Named("ShoeActivityTypeSelectedFilter")
    @Singleton
    fun providesShoeActivityTypeSelectedFilter(studioSystemCoordinator: StudioSystemCoordinator): StudioSession {
        return StudioSession(studioSystemCoordinator, "ShoeActivityTypeSelectedFilter")
    }

    /**
     * Takes the coordinator first and the id second, the reverse of the id-first order used by
     * EnergyProcessor and StaleDataFilter.
     */
    @Provides
    @Named("ShoeNotConnectedFilter")
    @Singleton
    fun providesShoeNotConnectedFilter(studioSystemCoordinator: StudioSystemCoordinator): ShoeNotConnectedFilter {
        return ShoeNotConnectedFilter(studioSystemCoordinator, "ShoeNotConnectedFilter")
    }

    @Provides
    @Named("EnergyFromSpeedProcessor")
    @Singleton
    fun providesEnergyFromSpeedProcessor(systemCoordinator: StudioSystemCoordinator): EnergyProcessor {
        return EnergyProcessor("EnergyFromSpeedProcessor", systemCoordinator)
    }

    @Provides
    @Named("SpeedForUserInterfaceAggregator")
    @Singleton
    fun providesSpeedForUserInterfaceAggregator(): MetricQuery {
        return MetricQuery(FieldName.SPEED.id!!, SensorType.SPEED.id!!, Double::class.java, "SpeedForUserInterfaceAggregator")
    }

    @Provides
    @Named("SpeedForTimeSeriesAggregator")
    @Singleton
    fun providesSpeedForTimeSeriesAggregator(): MetricQuery {
        return MetricQuery(FieldName.SPEED.id!!, SensorType.SPEED.id!!, Double::class.java, "SpeedForTimeSeriesAggregator")
    }

    @Provides
    @Named("PedometerAggregator")
    @Singleton
    fun providesPedometerAggregator(): MetricQuery {
        return MetricQuery(FieldName.STEPS.id!!, SensorType.STEPS.id!!, Int::class.java, "PedometerAggregator")
    }

    @Provides
    @Named("DistanceAggregator")
    @Singleton
    fun providesDistanceAggregator(): MetricQuery {
        return MetricQuery(FieldName.DISTANCE.id!!, SensorType.DISTANCE.id!!, Double::class.java, "DistanceAggregator")
    }

    /**
     * No id is passed; the monitor reads from the CoreStudioDataEmitter singleton, so it observes
     * whatever that emitter carries.
     */
    @Provides
    @Named("CalorieMonitor")
    @Singleton
    fun providesEnergyMonitor(coreStudioDataEmitter: CoreStudioDataEmitter): CalorieMonitor {
        return CalorieMonitor(coreStudioDataEmitter)
    }

    @Provides
    @Named("LocationWarmUpFilter")
    @Singleton
    fun providesLocationWarmUpFilter(): PointSkipper {
        // PointSkipper takes a count first. The Kalman warm-up binding uses 3 and this one uses 2,
        // and as separate singletons they track warm-up independently.
        return PointSkipper(2, "LocationWarmUpFilter")
    }

    /**
     * The threshold comes from AccuracyLevel.GOOD.minAccuracy, so changing that enum value changes
     * which locations this filter passes.
     */
    @Provides
    @Named("LocationMinimumHorizontalAccuracyFilterV2")
    @Singleton
    fun providesMinimumHorizontalAccuracyFilterV2(locationCoordinator: StudioLocationCoordinator): MinimumHorizontalAccuracyFilterV2 {
        return MinimumHorizontalAccuracyFilterV2(locationCoordinator, AccuracyLevel.GOOD.minAccuracy, "LocationMinimumHorizontalAccuracyFilterV2")
    }

    /**
     * Like the negative-time filter and the distance moving-average speed processor, this receives
     * the StudioLocationCoordinator rather than the system coordinator.
     */
    @Provides
    @Named("LocationKalmanMaximumSpeedFilter")
    @Singleton
    fun providesKalmanMaximumSpeedProcessor(studioLocationCoordinator: StudioLocationCoordinator): KalmanMaximumSpeedProcessor {
        return KalmanMaximumSpeedProcessor(studioLocationCoordinator, "LocationKalmanMaximumSpeedFilter")
    }

    /**
     * The KalmanFilter comes from the unscoped providesKalmanFilter, so this singleton processor
     * holds a filter that no other consumer shares.
     */
    @Provides
    @Named("LocationKalmanFilter")
    @Singleton
    fun providesKalmanProcessorV2(uacfKalmanFilter: KalmanFilter): KalmanProcessor {
        return KalmanProcessor(uacfKalmanFilter, "LocationKalmanFilter")
    }

    @Provides
    @Named("SpeedFromLocationProcessor")
    @Singleton
    fun providesSpeedProcessor(): SpeedProcessor {
        return SpeedProcessor("SpeedFromLocationProcessor")
    }

    @Provides
    @Named("LocationNegativeTimeFilter")
    @Singleton
    fun providesNegativeTimeFilterV2(coordinator: StudioLocationCoordinator): NegativeTimeProcessor {
        return NegativeTimeProcessor(coordinator, "LocationNegativeTimeFilter")
    }

    /**
     * Unscoped, so every injection site gets its own LifecycleIsNotPausedFilter over the shared
     * StudioSystemCoordinator.
     */
    @Provides
    @Named("LifecycleIsNotPausedFilter")
    fun providesLifecycleIsNotPausedFilter(studioSystemCoordinator: StudioSystemCoordinator): LifecycleIsNotPausedFilter {
        return LifecycleIsNotPausedFilter(studioSystemCoordinator, "LifecycleIsNotPausedFilter")
    }

    /**
     * Also unscoped; the "LifecycleIsRecordingFilter" qualifier yields a new
     * StudioRecordingSession at every injection site.
     */
    @Provides
    @Named("LifecycleIsRecordingFilter")
    fun providesLifecycleIsRecordingFilter(studioSystemCoordinator: StudioSystemCoordinator): StudioRecordingSession {
        return StudioRecordingSession(studioSystemCoordinator, "LifecycleIsRecordingFilter")
    }

    @Provides
    @Named("ActivityTypeLocationAwareFilter")
    @Singleton
    fun providesActivityTypeLocationAwareFilter(studioSystemCoordinator: StudioSystemCoordinator): ActivityTypeLocationAwareFilter {
        return ActivityTypeLocationAwareFilter(studioSystemCoordinator, "ActivityTypeLocationAwareFilter")
    }

    /**
     * The qualifier says "NotLocationAware" but the type is StudioLocationEmitter, so the type and
     * qualifier together must match at the injection site.
     */
    @Provides
    @Named("ActivityTypeNotLocationAwareFilter")
    @Singleton
    fun providesActivityTypeNotLocationAwareFilter(studioSystemCoordinator: StudioSystemCoordinator): StudioLocationEmitter {
        return StudioLocationEmitter(studioSystemCoordinator, "ActivityTypeNotLocationAwareFilter")
    }

    /**
     * The pair 1 and TimeUnit.SECONDS gives the amount and its unit, so changing the unit without
     * the number changes the timing by a whole factor.
     */
    @Provides
    @Named("IntervalProducer")
    @Singleton
    fun providesIntervalProducer(studioSystemCoordinator: StudioSystemCoordinator,
                                 dispatcherProvider: DispatcherProvider,
                                 studioEventQueueCoordinator: EventQueueTimestampTracker
    ): IntervalProducer {
        return IntervalProducer(
                studioSystemCoordinator,
                1,
                TimeUnit.SECONDS,
                dispatcherProvider.default,
                studioEventQueueCoordinator,
                "IntervalProducer"
        )
    }

    /**
     * Declared as MedianProcessor, not GaitCoachingMedianProcessor, so a consumer must inject
     * MedianProcessor with this qualifier; asking for the subclass type finds no binding here.
     */
    @Provides
    @Named("GaitCoachingMedianProcessor")
    @Singleton
    fun providesGaitCoachingMedianProcessor(studioFormCoachingStateStorage: FormCoachingStateStorage): MedianProcessor =
            GaitCoachingMedianProcessor(studioFormCoachingStateStorage, "GaitCoachingMedianProcessor")

    /**
     * Singleton, so SourceLogMonitor and DataTableMonitor, though unscoped, always wrap this same
     * WorkoutFileHarness.
     */
    @Provides
    @Singleton
    fun providesEventLogHarness(studioSystemCoordinator: StudioSystemCoordinator, logHarnessCoordinator: LogHarnessCoordinator): WorkoutFileHarness =
            WorkoutFileHarness(studioSystemCoordinator, logHarnessCoordinator)

    /**
     * The single PlaybackDataEmitter is handed to PedometerProducer; it receives the whole
     * DispatcherProvider, while the pedometer gets only .default.
     */
    @Provides
    @Singleton
    fun providesPlaybackDataEmitter(dispatcherProvider: DispatcherProvider): PlaybackDataEmitter {
        return PlaybackDataEmitter(dispatcherProvider)
    }

    @Provides
    @Named("PedometerProducer")
    @Singleton
    fun providesPedometerProducer(sensorManager: SensorManager,
                                  dispatcherProvider: DispatcherProvider,
                                  playbackDataEmitter: PlaybackDataEmitter,
                                  studioSystemCoordinator: StudioSystemCoordinator,
                                  studioEventQueueCoordinator: EventQueueTimestampTracker
    ): PedometerProducer {
        // Positional arguments: the literal 19 sits third, after sensorManager, and the id fourth,
        // so adding a parameter can shift values silently.
        return PedometerProducer(sensorManager, 19, "PedometerProducer", playbackDataEmitter, dispatcherProvider.default, studioSystemCoordinator, studioEventQueueCoordinator)
    }

    /**
     * Unlike the FieldName and SensorType ids above, these ids are passed without !!, and the
     * value type is Long.
     */
    @Provides
    @Named("StaleGpsAggregator")
    @Singleton
    fun providesStaleGPSAggregator(): MetricQuery {
        return MetricQuery(
            GaitCoachingField.STALE_TIME_DELTA.id,
            CoachingType.STALE_DATA.id,
            Long::class.java,
            "StaleGpsAggregator"
        )

    }

    /**
     * Unscoped, so every consumer of "StaleGpsFilter" holds a separate filter instance.
     */
    @Provides
    @Named("StaleGpsFilter")
    fun providesGpsStaleFilter(studioSystemCoordinator: StudioSystemCoordinator): StaleDataFilter {
        // Same 30000 Long threshold as "StaleEventQueueFilter". It is also unscoped, so each
        // consumer holds a separate StaleDataFilter.
        return StaleDataFilter("StaleGpsFilter", 30 * 1000L, studioSystemCoordinator)
    }

    /**
     * Identical arguments to "StaleGpsAggregator" apart from the id, yet a distinct singleton, so
     * the two do not share whatever MetricQuery holds.
     */
    @Provides
    @Named("StaleEventAggregator")
    @Singleton
    fun providesStaleEventAggregator(): MetricQuery {
        return MetricQuery(GaitCoachingField.STALE_TIME_DELTA.id, CoachingType.STALE_DATA.id, Long::class.java, "StaleEventAggregator")
    }

    /**
     * No id; the monitor receives the RecordQualityDataEmitter singleton defined just below.
     */
    @Provides
    @Named("StaleEventQueueMonitor")
    @Singleton
    fun providesStaleEventQueueMonitor(recordQualityDataEmitter: RecordQualityDataEmitter): StaleEventQueueMonitor {
        return StaleEventQueueMonitor(recordQualityDataEmitter)
    }

    @Provides
    @Singleton
    fun providesRecordQualityDataEmitter(): RecordQualityDataEmitter {
        return RecordQualityDataEmitter()
    }

    /**
     * This and the GPS-status binding are identical apart from the id and read horizontal accuracy
     * as Float, unlike the Double and Int aggregators above.
     */
    @Provides
    @Named("HorizontalAccuracyAggregatorForRawGPS")
    @Singleton
    fun providesRawGpsHorizontalAccuracyAggregator(): MetricQuery {
        return MetricQuery(FieldName.HORIZONTAL_ACCURACY.id!!, SensorType.LOCATION.id!!, Float::class.java, "HorizontalAccuracyAggregatorForRawGPS")
    }

    @Provides
    @Named("HorizontalAccuracyAggregatorForGpsStatusAccuracy")
    @Singleton
    fun providesHorizontalAccuracyAggregator(): MetricQuery {
        return MetricQuery(FieldName.HORIZONTAL_ACCURACY.id!!, SensorType.LOCATION.id!!, Float::class.java, "HorizontalAccuracyAggregatorForGpsStatusAccuracy")
    }

    /**
     * Unscoped; each SourceLogMonitor is new but wraps the singleton WorkoutFileHarness.
     */
    @Provides
    fun providesSourceLogMonitor(eventLogHarness: WorkoutFileHarness): SourceLogMonitor {
        return SourceLogMonitor(eventLogHarness)
    }

    /**
     * Unscoped and handed the whole DispatcherProvider; each TimeSeriesMonitor gets the injected
     * TimeSeriesWriter and StudioSystemCoordinator.
     */
    @Provides
    fun providesTimeSeriesMonitor(studioSystemCoordinator: StudioSystemCoordinator, timeSeriesWriter: TimeSeriesWriter, dispatcherProvider: DispatcherProvider): TimeSeriesMonitor {
        return TimeSeriesMonitor(studioSystemCoordinator, timeSeriesWriter, dispatcherProvider)
    }

    @Provides
    @Named("HeartRateAggregator")
    @Singleton
    fun providesHeartRateAggregator(): MetricQuery {
        return MetricQuery(FieldName.HEART_RATE.id!!, SensorType.HEART_RATE.id!!, Int::class.java, "HeartRateAggregator")
    }

    @Provides
    @Named("HeartRateValidationFilter")
    @Singleton
    fun providesHeartRateValidityFilter(): HeartRateSampleProcessor {
        return HeartRateSampleProcessor("HeartRateValidationFilter")
    }

    /**
     * Unscoped; each monitor reads the one HeartRateFlowHolder that both heart-rate producers
     * write.
     */
    @Provides
    fun providesCurrentHeartRateMonitor(heartRateDataEmitter: HeartRateFlowHolder,
                                        studioSystemCoordinator: StudioSystemCoordinator
    ): CurrentHeartRateMonitor {
        return CurrentHeartRateMonitor(heartRateDataEmitter, studioSystemCoordinator)
    }

    /**
     * The single LocationDataEmitter is written by the GPS LocationProducer and read by the
     * filtered, raw and horizontal-accuracy monitors.
     */
    @Provides
    @Singleton
    fun providesLocationDataEmitter(dispatcherProvider: DispatcherProvider): LocationDataEmitter {
        return LocationDataEmitter(dispatcherProvider)
    }

    /**
     * FilteredLocationMonitor and RawLocationMonitor are unscoped and differ only in type; both
     * read the same LocationDataEmitter singleton.
     */
    @Provides
    fun providesFilteredLocationMonitor(locationDataEmitter: LocationDataEmitter): FilteredLocationMonitor {
        return FilteredLocationMonitor(locationDataEmitter)
    }

    @Provides
    fun providesRawLocationMonitor(locationDataEmitter: LocationDataEmitter): RawLocationMonitor {
        return RawLocationMonitor(locationDataEmitter)
    }

    /**
     * Also typed as MedianProcessor, so it is told apart from the gait coaching median processor
     * only by its qualifier.
     */
    @Provides
    @Named("AtlasMedianProcessor")
    @Singleton
    fun providesAtlasMedianProcessor(): MedianProcessor {
        return AtlasMedianProcessor("AtlasMedianProcessor")
    }

    /**
     * This speed processor depends on StudioLocationCoordinator, while the auto-pause variant
     * below takes only an id.
     */
    @Provides
    @Named("DistanceMovingAverageSpeedProcessor")
    @Singleton
    fun providesDistanceMovingAverageForSpeedProcessor(coordinator: StudioLocationCoordinator): DistanceMovingAverageForSpeedProcessor {
        return DistanceMovingAverageForSpeedProcessor(coordinator, "DistanceMovingAverageSpeedProcessor")
    }

    @Provides
    @Named("DistanceMovingAverageAutoPauseSpeedProcessor")
    @Singleton
    fun providesDistanceMovingAverageForAutoPauseSpeedProcessor(): DistanceMovingAverageForAutoPauseSpeedProcessor {
        return DistanceMovingAverageForAutoPauseSpeedProcessor("DistanceMovingAverageAutoPauseSpeedProcessor")
    }

    /**
     * Positional arguments, with the id last, unlike the Accelerometer and Pedometer producers,
     * where it sits in the middle.
     */
    @Provides
    @Named("GpsLocationProducer")
    @Singleton
    fun providesLocationProducer(dispatcherProvider: DispatcherProvider,
                                 locationDataEmitter: LocationDataEmitter,
                                 studioSystemCoordinator: StudioSystemCoordinator,
                                 studioEventQueueCoordinator: EventQueueTimestampTracker
    ): LocationProducer {
        return LocationProducer(dispatcherProvider.default, locationDataEmitter, studioSystemCoordinator, studioEventQueueCoordinator, "GpsLocationProducer")
    }

    /**
     * A separate PointSkipper singleton from "LocationWarmUpFilter", so each counts skipped points
     * on its own.
     */
    @Provides
    @Named("LocationKalmanWarmUpFilter")
    @Singleton
    fun providesKalmanWarmUpFilter(): PointSkipper {
        return PointSkipper(3, "LocationKalmanWarmUpFilter")
    }

    @Provides
    @Named("LocationNanValueFilter")
    @Singleton
    fun providesLocationNanValueFilter(): LocationNanValueFilter {
        return LocationNanValueFilter("LocationNanValueFilter")
    }

    /**
     * Unscoped; each DataTableMonitor wraps the singleton WorkoutFileHarness that SourceLogMonitor
     * also uses.
     */
    @Provides
    fun providesDataTableMonitor(eventLogHarness: WorkoutFileHarness): DataTableMonitor {
        return DataTableMonitor(eventLogHarness)
    }

    @Provides
    @Named("TotalWorkoutTimeProcessor")
    @Singleton
    fun providesTotalWorkoutTimeProcessor(): TotalWorkoutTimeProcessor = TotalWorkoutTimeProcessor("TotalWorkoutTimeProcessor")

    /**
     * Unscoped, so each KalmanProcessor or other consumer gets its own KalmanFilter. The only
     * processor built here is a singleton, so it keeps its one filter for the life of the
     * component.
     */
    @Provides
    fun providesKalmanFilter(): KalmanFilter {
        return KalmanFilter()
    }

    /**
     * Unscoped; every CadenceVoiceFeedbackMonitor reads the one CadenceDataEmitter singleton.
     */
    @Provides
    fun providesCadenceVoiceFeedbackMonitor(cadenceDataEmitter: CadenceDataEmitter): CadenceVoiceFeedbackMonitor = CadenceVoiceFeedbackMonitor(cadenceDataEmitter)

    /**
     * Unscoped. Every PaceMonitor shares the SpeedFlows singleton.
     */
    @Provides
    fun providesPaceMonitor(speedDataEmitter: SpeedFlows, studioSystemCoordinator: StudioSystemCoordinator): PaceMonitor {
        return PaceMonitor(speedDataEmitter, studioSystemCoordinator)
    }

    /**
     * Unscoped; each instance reads the shared LocationDataEmitter, like the filtered and raw
     * location monitors.
     */
    @Provides
    fun providesHorizontalAccuracyStorageLocationMonitor(locationDataEmitter: LocationDataEmitter): HorizontalAccuracyStorageMonitor {
        return HorizontalAccuracyStorageMonitor(locationDataEmitter)
    }
}
