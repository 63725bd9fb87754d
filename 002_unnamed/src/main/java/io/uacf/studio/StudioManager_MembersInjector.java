/*
 * Fills the dependency fields of an existing StudioManager from a fixed, ordered set of
 * javax.inject providers, following Dagger's MembersInjector contract. The static create passes
 * the providers by position to the private constructor, which keeps them in same-named final
 * fields. injectMembers then walks these providers in one fixed sequence. For most it calls get,
 * casts the result to the field's type and hands it to a static setter that writes one field. For
 * five filter bindings it passes the Provider itself. Position is the only link between an
 * argument of create and the field it feeds, because every parameter is a raw Provider.
 */
package io.uacf.studio;

import dagger.MembersInjector;

import io.uacf.studio.storage.GpsStatsStorage;

import javax.inject.Named;
import javax.inject.Provider;

import unnamed.AccelerometerProducer;
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter;
import unnamed.StudioLocationEmitter;
import unnamed.AtlasProducer;
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor;
import unnamed.CadenceDataEmitter;
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor;
import unnamed.CadenceTimeInRangeProcessor;
import unnamed.CadenceTargetRangeProcessor;
import unnamed.CadenceVoiceFeedbackMonitor;
import unnamed.CalorieMonitor;
import com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor;
import unnamed.CoreStudioDataEmitter;
import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor;
import unnamed.DataTableMonitor;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor;
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor;
import com.velvadex.android.studio.energy.EnergyProcessor;
import unnamed.EventQueueTimestampTracker;
import unnamed.FilteredLocationMonitor;
import unnamed.FormCoachingStateMachine;
import unnamed.HeartRateFlowHolder;
import unnamed.HeartRateProducer;
import unnamed.HeartRateSampleProcessor;
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor;
import com.velvadex.android.studio.device.heart.IntensityProcessor;
import unnamed.IntervalProducer;
import unnamed.KalmanMaximumSpeedProcessor;
import unnamed.KalmanProcessor;
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter;
import unnamed.StudioRecordingSession;
import unnamed.LocationDataEmitter;
import com.velvadex.android.studio.locationV2.LocationNanValueFilter;
import unnamed.LocationProducer;
import com.velvadex.android.studio.util.MedianProcessor;
import unnamed.MetricQuery;
import unnamed.MinimumHorizontalAccuracyFilterV2;
import com.velvadex.android.studio.location.NegativeTimeProcessor;
import unnamed.PaceMonitor;
import unnamed.PedometerProducer;
import unnamed.RawLocationMonitor;
import unnamed.RecordQualityDataEmitter;
import unnamed.ShoeNotConnectedFilter;
import com.velvadex.android.studio.system.SourceLogMonitor;
import unnamed.SpeedFlows;
import com.velvadex.android.studio.location.SpeedProcessor;
import unnamed.StaleEventQueueMonitor;
import unnamed.StaleEventQueueProducer;
import unnamed.StaleDataFilter;
import unnamed.StrideLengthDataEmitter;
import unnamed.StudioAnalytics;
import unnamed.StudioDeviceCoordinator;
import unnamed.StudioSession;
import unnamed.StudioSessionLogger;
import unnamed.StudioStorage;
import unnamed.StudioSystemCoordinator;
import com.velvadex.android.studio.storage.TimeSeriesMonitor;
import unnamed.TotalWorkoutTimeProcessor;
import unnamed.PointSkipper;
import unnamed.WorkoutFileHarness;

/**
 * Instances come only from create, since the constructor is private; one injector keeps the same
 * providers and can fill any number of StudioManager objects, each by a call to injectMembers.
 */
public final class StudioManager_MembersInjector implements MembersInjector<StudioManager> {
   /**
    * Every provider is held as the raw Provider type. The element type of each binding is
    * checked only by the casts in injectMembers, so a provider wired to the wrong binding compiles
    * and then fails with a ClassCastException at injection time.
    */
   private final Provider heartRateDataEmitterProvider;

   /**
    * Each of these fields is final and holds the provider passed at the same position to create,
    * so the field order here, the constructor order and create's order must stay in step when a
    * binding is added or removed.
    */
   private final Provider cadenceDataEmitterProvider;

   private final Provider speedDataEmitterProvider;

   private final Provider strideLengthDataEmitterProvider;

   private final Provider coreStudioDataEmitterProvider;

   private final Provider locationDataEmitterProvider;

   private final Provider deviceDataEmitterProvider;

   private final Provider recordQualityDataEmitterProvider;

   private final Provider studioStorageProvider;

   /**
    * The studio system and device coordinators and the analytics binding have setters with no
    * qualifier, so each is resolved by type alone.
    */
   private final Provider studioSystemCoordinatorProvider;

   private final Provider studioDeviceCoordinatorProvider;

   private final Provider studioAnalyticsProvider;

   /**
    * This field is the injector's own Provider for the DispatcherProvider binding; injectMembers
    * calls get on it and stores the resulting DispatcherProvider object, not this Provider, in
    * StudioManager.
    */
   private final Provider dispatcherProvider;

   private final Provider timeSeriesMonitorProvider;

   /**
    * This is the first of five providers that injectMembers hands to StudioManager as is, without
    * calling get; the others are lifecycleIsNotPaused, shoeNotConnected and the two activity-type
    * location filters.
    */
   private final Provider lifecycleIsRecordingFilterProvider;

   private final Provider lifecycleIsNotPausedFilterProvider;

   /**
    * The shoe and steps selected-filter providers are both cast to StudioSession in injectMembers,
    * so the compiler cannot tell them apart and only their positions keep them in the right
    * fields.
    */
   private final Provider shoeActivityTypeSelectedFilterProvider;

   private final Provider stepsActivityTypeSelectedFilterProvider;

   private final Provider shoeNotConnectedFilterProvider;

   private final Provider activityTypeLocationAwareFilterProvider;

   private final Provider activityTypeNotLocationAwareFilterProvider;

   /**
    * Although named for a control producer, the value from this provider is cast to
    * StudioSessionLogger, and that cast fixes what StudioManager receives.
    */
   private final Provider controlProducerProvider;

   private final Provider intervalProducerProvider;

   private final Provider sourceLogMonitorProvider;

   private final Provider dataTableMonitorProvider;

   /**
    * Supplies the binding qualified GpsLocationProducer, which is cast to LocationProducer and
    * stored as locationProducer.
    */
   private final Provider locationProducerProvider;

   private final Provider rawLocationMonitorProvider;

   private final Provider filteredLocationMonitorProvider;

   /**
    * This is the first of many providers whose value is cast to MetricQuery; the distance, speed,
    * gait, heart-rate, pedometer and stale aggregators all share that type, so a swap among them
    * compiles and runs without error.
    */
   private final Provider horizontalAccuracyAggregatorProvider;

   private final Provider horizontalAccuracyStorageMonitorProvider;

   private final Provider locationNanValueFilterProvider;

   private final Provider locationWarmUpFilterProvider;

   private final Provider kalmanWarmUpFilterProvider;

   private final Provider kalmanMaximumSpeedProcessorProvider;

   private final Provider kalmanProcessorProvider;

   private final Provider negativeTimeFilterProvider;

   private final Provider minimumHorizontalAccuracyFilterV2Provider;

   private final Provider distanceAggregatorProvider;

   private final Provider paceMonitorProvider;

   private final Provider distanceMovingAverageForSpeedProcessorProvider;

   private final Provider distanceMovingAverageForAutoPauseSpeedProcessorProvider;

   private final Provider speedAggregatorProvider;

   private final Provider speedForTimeSeriesAggregatorProvider;

   private final Provider speedForUserInterfaceAggregatorProvider;

   /**
    * Feeds the binding qualified SpeedFromLocationProcessor into the speedProcessor field.
    */
   private final Provider speedProcessorProvider;

   private final Provider atlasProducerProvider;

   private final Provider groundContactTimeAggregatorProvider;

   private final Provider footStrikeAngleAggregatorProvider;

   private final Provider strideCadenceAggregatorProvider;

   private final Provider strideLengthAggregatorProvider;

   private final Provider atlasMedianProcessorProvider;

   /**
    * The ua and ble heart-rate providers both yield HeartRateProducer, so swapping these two
    * adjacent positions would not be caught by any cast.
    */
   private final Provider uaHeartRateProducerProvider;

   private final Provider bleHeartRateProducerProvider;

   private final Provider heartRateAggregatorProvider;

   private final Provider currentHeartRateMonitorProvider;

   private final Provider heartRateValidationFilterProvider;

   private final Provider pedometerProducerProvider;

   private final Provider pedometerAggregatorProvider;

   private final Provider gaitCoachingMedianProcessorProvider;

   private final Provider cadenceTargetRangeProcessorProvider;

   private final Provider cadenceAcceptableRangeProcessorProvider;

   private final Provider cadenceTimeDeltaProcessorProvider;

   private final Provider cadenceStateProcessorProvider;

   /**
    * The percent-in-range provider's value is cast to CadenceTimeInRangeProcessor, a type whose
    * name differs from the field name.
    */
   private final Provider cadencePercentInRangeProcessorProvider;

   private final Provider cadenceMessageProcessorProvider;

   private final Provider cadenceVoiceFeedbackMonitorProvider;

   private final Provider intensityProcessorProvider;

   private final Provider accelerometerProducerProvider;

   /**
    * Studio and StudioManager are used without imports, so both sit in this package; the setter's
    * direct field writes rely on that.
    */
   private final Provider studioProvider;

   private final Provider gpsStatsStorageProvider;

   /**
    * Feeds a WorkoutFileHarness into the field named eventLogHarness.
    */
   private final Provider eventLogHarnessProvider;

   /**
    * Its setter asks for the binding qualified EnergyFromSpeedProcessor.
    */
   private final Provider energyProcessorProvider;

   private final Provider gpsStaleFilterProvider;

   private final Provider staleEventQueueFilterProvider;

   private final Provider staleGpsAggregatorProvider;

   private final Provider staleEventAggregatorProvider;

   private final Provider staleEventQueueMonitorProvider;

   private final Provider staleEventQueueProducerProvider;

   /**
    * The value is cast to EventQueueTimestampTracker; its setter carries no qualifier, so it binds
    * by type alone.
    */
   private final Provider staleEventQueueCoordinatorProvider;

   /**
    * The value is cast to CalorieMonitor and requested under the CalorieMonitor qualifier, though
    * the field is named energyMonitor.
    */
   private final Provider energyMonitorProvider;

   /**
    * This is the last position in both create and the constructor; a new binding appended after it
    * must be added at the end of all three lists and in injectMembers.
    */
   private final Provider totalWorkoutTimeProcessorProvider;

   private StudioManager_MembersInjector(Provider heartRateDataEmitterProvider,
       Provider cadenceDataEmitterProvider, Provider speedDataEmitterProvider,
       Provider strideLengthDataEmitterProvider,
       Provider coreStudioDataEmitterProvider,
       Provider locationDataEmitterProvider,
       Provider deviceDataEmitterProvider,
       Provider recordQualityDataEmitterProvider, Provider studioStorageProvider,
       Provider studioSystemCoordinatorProvider,
       Provider studioDeviceCoordinatorProvider, Provider studioAnalyticsProvider,
       Provider dispatcherProvider,
       Provider timeSeriesMonitorProvider,
       Provider lifecycleIsRecordingFilterProvider,
       Provider lifecycleIsNotPausedFilterProvider,
       Provider shoeActivityTypeSelectedFilterProvider,
       Provider stepsActivityTypeSelectedFilterProvider,
       Provider shoeNotConnectedFilterProvider,
       Provider activityTypeLocationAwareFilterProvider,
       Provider activityTypeNotLocationAwareFilterProvider,
       Provider controlProducerProvider,
       Provider intervalProducerProvider, Provider sourceLogMonitorProvider,
       Provider dataTableMonitorProvider,
       Provider locationProducerProvider,
       Provider rawLocationMonitorProvider,
       Provider filteredLocationMonitorProvider,
       Provider horizontalAccuracyAggregatorProvider,
       Provider horizontalAccuracyStorageMonitorProvider,
       Provider locationNanValueFilterProvider,
       Provider locationWarmUpFilterProvider, Provider kalmanWarmUpFilterProvider,
       Provider kalmanMaximumSpeedProcessorProvider,
       Provider kalmanProcessorProvider, Provider negativeTimeFilterProvider,
       Provider minimumHorizontalAccuracyFilterV2Provider,
       Provider distanceAggregatorProvider,
       Provider paceMonitorProvider,
       Provider distanceMovingAverageForSpeedProcessorProvider,
       Provider distanceMovingAverageForAutoPauseSpeedProcessorProvider,
       Provider speedAggregatorProvider,
       Provider speedForTimeSeriesAggregatorProvider,
       Provider speedForUserInterfaceAggregatorProvider,
       Provider speedProcessorProvider, Provider atlasProducerProvider,
       Provider groundContactTimeAggregatorProvider,
       Provider footStrikeAngleAggregatorProvider,
       Provider strideCadenceAggregatorProvider,
       Provider strideLengthAggregatorProvider,
       Provider atlasMedianProcessorProvider, Provider uaHeartRateProducerProvider,
       Provider bleHeartRateProducerProvider,
       Provider heartRateAggregatorProvider,
       Provider currentHeartRateMonitorProvider,
       Provider heartRateValidationFilterProvider,
       Provider pedometerProducerProvider,
       Provider pedometerAggregatorProvider,
       Provider gaitCoachingMedianProcessorProvider,
       Provider cadenceTargetRangeProcessorProvider,
       Provider cadenceAcceptableRangeProcessorProvider,
       Provider cadenceTimeDeltaProcessorProvider,
       Provider cadenceStateProcessorProvider,
       Provider cadencePercentInRangeProcessorProvider,
       Provider cadenceMessageProcessorProvider,
       Provider cadenceVoiceFeedbackMonitorProvider,
       Provider intensityProcessorProvider, Provider accelerometerProducerProvider,
       Provider studioProvider, Provider gpsStatsStorageProvider,
       Provider eventLogHarnessProvider,
       Provider energyProcessorProvider, Provider gpsStaleFilterProvider,
       Provider staleEventQueueFilterProvider,
       Provider staleGpsAggregatorProvider,
       Provider staleEventAggregatorProvider,
       Provider staleEventQueueMonitorProvider,
       Provider staleEventQueueProducerProvider,
       Provider staleEventQueueCoordinatorProvider,
       Provider energyMonitorProvider,
       Provider totalWorkoutTimeProcessorProvider) {
    // Each assignment copies the parameter of the same name. Every parameter is a raw Provider, so
    // the compiler accepts any argument order, and correctness rests only on the names matching
    // here and in create.
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.cadenceDataEmitterProvider = cadenceDataEmitterProvider;
    this.speedDataEmitterProvider = speedDataEmitterProvider;
    this.strideLengthDataEmitterProvider = strideLengthDataEmitterProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.recordQualityDataEmitterProvider = recordQualityDataEmitterProvider;
    this.studioStorageProvider = studioStorageProvider;
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
    this.studioDeviceCoordinatorProvider = studioDeviceCoordinatorProvider;
    this.studioAnalyticsProvider = studioAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.timeSeriesMonitorProvider = timeSeriesMonitorProvider;
    // This stored provider is handed to StudioManager later without a get, so the object stored
    // here is the one StudioManager keeps for its whole life.
    this.lifecycleIsRecordingFilterProvider = lifecycleIsRecordingFilterProvider;
    this.lifecycleIsNotPausedFilterProvider = lifecycleIsNotPausedFilterProvider;
    this.shoeActivityTypeSelectedFilterProvider = shoeActivityTypeSelectedFilterProvider;
    this.stepsActivityTypeSelectedFilterProvider = stepsActivityTypeSelectedFilterProvider;
    this.shoeNotConnectedFilterProvider = shoeNotConnectedFilterProvider;
    this.activityTypeLocationAwareFilterProvider = activityTypeLocationAwareFilterProvider;
    this.activityTypeNotLocationAwareFilterProvider = activityTypeNotLocationAwareFilterProvider;
    this.controlProducerProvider = controlProducerProvider;
    this.intervalProducerProvider = intervalProducerProvider;
    this.sourceLogMonitorProvider = sourceLogMonitorProvider;
    this.dataTableMonitorProvider = dataTableMonitorProvider;
    this.locationProducerProvider = locationProducerProvider;
    this.rawLocationMonitorProvider = rawLocationMonitorProvider;
    this.filteredLocationMonitorProvider = filteredLocationMonitorProvider;
    this.horizontalAccuracyAggregatorProvider = horizontalAccuracyAggregatorProvider;
    this.horizontalAccuracyStorageMonitorProvider = horizontalAccuracyStorageMonitorProvider;
    this.locationNanValueFilterProvider = locationNanValueFilterProvider;
    // The warm-up and Kalman warm-up providers sit next to each other and share a value type, so
    // these two assignments must not be crossed.
    this.locationWarmUpFilterProvider = locationWarmUpFilterProvider;
    this.kalmanWarmUpFilterProvider = kalmanWarmUpFilterProvider;
    this.kalmanMaximumSpeedProcessorProvider = kalmanMaximumSpeedProcessorProvider;
    this.kalmanProcessorProvider = kalmanProcessorProvider;
    this.negativeTimeFilterProvider = negativeTimeFilterProvider;
    this.minimumHorizontalAccuracyFilterV2Provider = minimumHorizontalAccuracyFilterV2Provider;
    this.distanceAggregatorProvider = distanceAggregatorProvider;
    this.paceMonitorProvider = paceMonitorProvider;
    this.distanceMovingAverageForSpeedProcessorProvider = distanceMovingAverageForSpeedProcessorProvider;
    this.distanceMovingAverageForAutoPauseSpeedProcessorProvider = distanceMovingAverageForAutoPauseSpeedProcessorProvider;
    this.speedAggregatorProvider = speedAggregatorProvider;
    this.speedForTimeSeriesAggregatorProvider = speedForTimeSeriesAggregatorProvider;
    this.speedForUserInterfaceAggregatorProvider = speedForUserInterfaceAggregatorProvider;
    this.speedProcessorProvider = speedProcessorProvider;
    this.atlasProducerProvider = atlasProducerProvider;
    this.groundContactTimeAggregatorProvider = groundContactTimeAggregatorProvider;
    this.footStrikeAngleAggregatorProvider = footStrikeAngleAggregatorProvider;
    this.strideCadenceAggregatorProvider = strideCadenceAggregatorProvider;
    this.strideLengthAggregatorProvider = strideLengthAggregatorProvider;
    // The atlas median provider is stored far from the gait-coaching median provider, eight
    // assignments further down, although both yield MedianProcessor.
    this.atlasMedianProcessorProvider = atlasMedianProcessorProvider;
    this.uaHeartRateProducerProvider = uaHeartRateProducerProvider;
    this.bleHeartRateProducerProvider = bleHeartRateProducerProvider;
    this.heartRateAggregatorProvider = heartRateAggregatorProvider;
    this.currentHeartRateMonitorProvider = currentHeartRateMonitorProvider;
    this.heartRateValidationFilterProvider = heartRateValidationFilterProvider;
    this.pedometerProducerProvider = pedometerProducerProvider;
    this.pedometerAggregatorProvider = pedometerAggregatorProvider;
    this.gaitCoachingMedianProcessorProvider = gaitCoachingMedianProcessorProvider;
    this.cadenceTargetRangeProcessorProvider = cadenceTargetRangeProcessorProvider;
    this.cadenceAcceptableRangeProcessorProvider = cadenceAcceptableRangeProcessorProvider;
    this.cadenceTimeDeltaProcessorProvider = cadenceTimeDeltaProcessorProvider;
    this.cadenceStateProcessorProvider = cadenceStateProcessorProvider;
    this.cadencePercentInRangeProcessorProvider = cadencePercentInRangeProcessorProvider;
    this.cadenceMessageProcessorProvider = cadenceMessageProcessorProvider;
    this.cadenceVoiceFeedbackMonitorProvider = cadenceVoiceFeedbackMonitorProvider;
    this.intensityProcessorProvider = intensityProcessorProvider;
    this.accelerometerProducerProvider = accelerometerProducerProvider;
    this.studioProvider = studioProvider;
    this.gpsStatsStorageProvider = gpsStatsStorageProvider;
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.energyProcessorProvider = energyProcessorProvider;
    this.gpsStaleFilterProvider = gpsStaleFilterProvider;
    this.staleEventQueueFilterProvider = staleEventQueueFilterProvider;
    this.staleGpsAggregatorProvider = staleGpsAggregatorProvider;
    this.staleEventAggregatorProvider = staleEventAggregatorProvider;
    this.staleEventQueueMonitorProvider = staleEventQueueMonitorProvider;
    this.staleEventQueueProducerProvider = staleEventQueueProducerProvider;
    this.staleEventQueueCoordinatorProvider = staleEventQueueCoordinatorProvider;
    this.energyMonitorProvider = energyMonitorProvider;
    // Nothing is checked for null here. A null provider fails with NullPointerException when
    // injectMembers calls get on it. For the five pass-through providers, the null is copied into
    // StudioManager instead.
    this.totalWorkoutTimeProcessorProvider = totalWorkoutTimeProcessorProvider;
  }

  /**
   * Each get runs at injection time, once per line. A binding without a scope can give each
   * injected StudioManager its own object, while a scoped one gives all of them a shared instance.
   */
  @Override
  public void injectMembers(StudioManager instance) {
    // The instance is not checked up front. With a null instance, this provider's get still runs,
    // and then the field write inside the setter throws NullPointerException.
    injectHeartRateDataEmitter(instance, (HeartRateFlowHolder) heartRateDataEmitterProvider.get());
    injectCadenceDataEmitter(instance, (CadenceDataEmitter) cadenceDataEmitterProvider.get());
    injectSpeedDataEmitter(instance, (SpeedFlows) speedDataEmitterProvider.get());
    injectStrideLengthDataEmitter(instance, (StrideLengthDataEmitter) strideLengthDataEmitterProvider.get());
    injectCoreStudioDataEmitter(instance, (CoreStudioDataEmitter) coreStudioDataEmitterProvider.get());
    injectLocationDataEmitter(instance, (LocationDataEmitter) locationDataEmitterProvider.get());
    injectDeviceDataEmitter(instance, (DeviceDataEmitter) deviceDataEmitterProvider.get());
    injectRecordQualityDataEmitter(instance, (RecordQualityDataEmitter) recordQualityDataEmitterProvider.get());
    // The storage, coordinator and analytics values are fetched eagerly here, so any construction
    // cost of those bindings is paid during injection, not on first use.
    injectStudioStorage(instance, (StudioStorage) studioStorageProvider.get());
    injectStudioSystemCoordinator(instance, (StudioSystemCoordinator) studioSystemCoordinatorProvider.get());
    injectStudioDeviceCoordinator(instance, (StudioDeviceCoordinator) studioDeviceCoordinatorProvider.get());
    injectStudioAnalytics(instance, (StudioAnalytics) studioAnalyticsProvider.get());
    // Here get is called, so StudioManager's dispatcherProvider field receives the
    // DispatcherProvider object; only the names overlap with this injector's field.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectTimeSeriesMonitor(instance, (TimeSeriesMonitor) timeSeriesMonitorProvider.get());
    // No get is called on the next five lines. Each setter parameter is typed Provider<...> and
    // receives the raw Provider through an unchecked conversion, so what these providers yield is
    // checked only when StudioManager calls get and uses the value.
    injectLifecycleIsRecordingFilterProvider(instance, lifecycleIsRecordingFilterProvider);
    injectLifecycleIsNotPausedFilterProvider(instance, lifecycleIsNotPausedFilterProvider);
    // These two lines differ only in which provider they read; both casts are to StudioSession.
    injectShoeActivityTypeSelectedFilter(instance, (StudioSession) shoeActivityTypeSelectedFilterProvider.get());
    injectStepsActivityTypeSelectedFilter(instance, (StudioSession) stepsActivityTypeSelectedFilterProvider.get());
    injectShoeNotConnectedFilterProvider(instance, shoeNotConnectedFilterProvider);
    injectActivityTypeLocationAwareFilterProvider(instance, activityTypeLocationAwareFilterProvider);
    injectActivityTypeNotLocationAwareFilterProvider(instance, activityTypeNotLocationAwareFilterProvider);
    // Whatever the controlProducer binding holds must be a StudioSessionLogger, or this cast
    // throws.
    injectControlProducer(instance, (StudioSessionLogger) controlProducerProvider.get());
    injectIntervalProducer(instance, (IntervalProducer) intervalProducerProvider.get());
    injectSourceLogMonitor(instance, (SourceLogMonitor) sourceLogMonitorProvider.get());
    injectDataTableMonitor(instance, (DataTableMonitor) dataTableMonitorProvider.get());
    // The location producer, raw and filtered location monitors and accuracy bindings below are
    // fetched in turn; none of their values is used within this method, so only the field each
    // lands in matters.
    injectLocationProducer(instance, (LocationProducer) locationProducerProvider.get());
    injectRawLocationMonitor(instance, (RawLocationMonitor) rawLocationMonitorProvider.get());
    injectFilteredLocationMonitor(instance, (FilteredLocationMonitor) filteredLocationMonitorProvider.get());
    // The horizontal-accuracy aggregator is read under the
    // HorizontalAccuracyAggregatorForGpsStatusAccuracy qualifier; like every MetricQuery line that
    // follows, only position separates it from its siblings.
    injectHorizontalAccuracyAggregator(instance, (MetricQuery) horizontalAccuracyAggregatorProvider.get());
    injectHorizontalAccuracyStorageMonitor(instance, (HorizontalAccuracyStorageMonitor) horizontalAccuracyStorageMonitorProvider.get());
    // Receives the binding qualified LocationNanValueFilter as its concrete LocationNanValueFilter
    // type.
    injectLocationNanValueFilter(instance, (LocationNanValueFilter) locationNanValueFilterProvider.get());
    // The location and Kalman warm-up filters are both PointSkipper. Which binding ends up in
    // which field depends only on the provider order given to create.
    injectLocationWarmUpFilter(instance, (PointSkipper) locationWarmUpFilterProvider.get());
    injectKalmanWarmUpFilter(instance, (PointSkipper) kalmanWarmUpFilterProvider.get());
    // The Kalman maximum-speed and Kalman bindings have distinct types, so a crossed provider here
    // fails at the cast instead of passing silently.
    injectKalmanMaximumSpeedProcessor(instance, (KalmanMaximumSpeedProcessor) kalmanMaximumSpeedProcessorProvider.get());
    injectKalmanProcessor(instance, (KalmanProcessor) kalmanProcessorProvider.get());
    // The negativeTimeFilter field receives a NegativeTimeProcessor; the cast, not the name,
    // decides the type.
    injectNegativeTimeFilter(instance, (NegativeTimeProcessor) negativeTimeFilterProvider.get());
    injectMinimumHorizontalAccuracyFilterV2(instance, (MinimumHorizontalAccuracyFilterV2) minimumHorizontalAccuracyFilterV2Provider.get());
    // The distance aggregator is cast to MetricQuery, the same type as the speed and gait
    // aggregators below.
    injectDistanceAggregator(instance, (MetricQuery) distanceAggregatorProvider.get());
    // PaceMonitor has no qualifier on its setter, so a single unqualified PaceMonitor binding
    // feeds it.
    injectPaceMonitor(instance, (PaceMonitor) paceMonitorProvider.get());
    // These two moving-average bindings use different types, so a swap between them throws
    // ClassCastException here.
    injectDistanceMovingAverageForSpeedProcessor(instance, (DistanceMovingAverageForSpeedProcessor) distanceMovingAverageForSpeedProcessorProvider.get());
    injectDistanceMovingAverageForAutoPauseSpeedProcessor(instance, (DistanceMovingAverageForAutoPauseSpeedProcessor) distanceMovingAverageForAutoPauseSpeedProcessorProvider.get());
    // The three speed aggregators on this and the next two lines are all MetricQuery; their
    // providers must stay in the order speed, time series, user interface.
    injectSpeedAggregator(instance, (MetricQuery) speedAggregatorProvider.get());
    injectSpeedForTimeSeriesAggregator(instance, (MetricQuery) speedForTimeSeriesAggregatorProvider.get());
    injectSpeedForUserInterfaceAggregator(instance, (MetricQuery) speedForUserInterfaceAggregatorProvider.get());
    // The speed processor line reads the binding qualified SpeedFromLocationProcessor.
    injectSpeedProcessor(instance, (SpeedProcessor) speedProcessorProvider.get());
    // The atlas producer is fetched before the four gait aggregators that follow it.
    injectAtlasProducer(instance, (AtlasProducer) atlasProducerProvider.get());
    // Ground contact time, foot strike angle, stride cadence and stride length are four adjacent
    // MetricQuery casts, and a reordering among them goes unnoticed.
    injectGroundContactTimeAggregator(instance, (MetricQuery) groundContactTimeAggregatorProvider.get());
    injectFootStrikeAngleAggregator(instance, (MetricQuery) footStrikeAngleAggregatorProvider.get());
    injectStrideCadenceAggregator(instance, (MetricQuery) strideCadenceAggregatorProvider.get());
    injectStrideLengthAggregator(instance, (MetricQuery) strideLengthAggregatorProvider.get());
    // atlasMedianProcessor and gaitCoachingMedianProcessor are both MedianProcessor.
    // They differ only by qualifier and provider position.
    injectAtlasMedianProcessor(instance, (MedianProcessor) atlasMedianProcessorProvider.get());
    // The ua and ble producers are both cast to HeartRateProducer, so their fields depend only on
    // provider order.
    injectUaHeartRateProducer(instance, (HeartRateProducer) uaHeartRateProducerProvider.get());
    injectBleHeartRateProducer(instance, (HeartRateProducer) bleHeartRateProducerProvider.get());
    // Another MetricQuery cast, this one under the HeartRateAggregator qualifier.
    injectHeartRateAggregator(instance, (MetricQuery) heartRateAggregatorProvider.get());
    // Current heart-rate monitor binding is looked up by type alone, with no qualifier.
    injectCurrentHeartRateMonitor(instance, (CurrentHeartRateMonitor) currentHeartRateMonitorProvider.get());
    // The heartRateValidationFilter field receives a HeartRateSampleProcessor.
    injectHeartRateValidationFilter(instance, (HeartRateSampleProcessor) heartRateValidationFilterProvider.get());
    injectPedometerProducer(instance, (PedometerProducer) pedometerProducerProvider.get());
    // The pedometer aggregator is cast to MetricQuery, following its producer.
    injectPedometerAggregator(instance, (MetricQuery) pedometerAggregatorProvider.get());
    // The gait-coaching median is read here, well after the atlas median; both are
    // MedianProcessor, so a mix-up between them would not fail.
    injectGaitCoachingMedianProcessor(instance, (MedianProcessor) gaitCoachingMedianProcessorProvider.get());
    // The target-range and acceptable-range processors have distinct types, so each cast guards
    // its own field.
    injectCadenceTargetRangeProcessor(instance, (CadenceTargetRangeProcessor) cadenceTargetRangeProcessorProvider.get());
    injectCadenceAcceptableRangeProcessor(instance, (CadenceAcceptableRangeProcessor) cadenceAcceptableRangeProcessorProvider.get());
    // cadenceTimeDeltaProcessor receives a CadenceTimeDeltaProcessor, and cadenceStateProcessor on the
    // next line receives a FormCoachingStateMachine. The casts, not the names, set what each field
    // holds.
    injectCadenceTimeDeltaProcessor(instance, (CadenceTimeDeltaProcessor) cadenceTimeDeltaProcessorProvider.get());
    injectCadenceStateProcessor(instance, (FormCoachingStateMachine) cadenceStateProcessorProvider.get());
    // The percent-in-range field is filled with a CadenceTimeInRangeProcessor.
    injectCadencePercentInRangeProcessor(instance, (CadenceTimeInRangeProcessor) cadencePercentInRangeProcessorProvider.get());
    injectCadenceMessageProcessor(instance, (CadenceMessageProcessor) cadenceMessageProcessorProvider.get());
    // The voice-feedback monitor setter carries no qualifier.
    injectCadenceVoiceFeedbackMonitor(instance, (CadenceVoiceFeedbackMonitor) cadenceVoiceFeedbackMonitorProvider.get());
    injectIntensityProcessor(instance, (IntensityProcessor) intensityProcessorProvider.get());
    injectAccelerometerProducer(instance, (AccelerometerProducer) accelerometerProducerProvider.get());
    // Studio comes from this package and is stored in the studio field.
    injectStudio(instance, (Studio) studioProvider.get());
    // GpsStatsStorage is the one dependency imported from the storage subpackage of this package.
    injectGpsStatsStorage(instance, (GpsStatsStorage) gpsStatsStorageProvider.get());
    // The eventLogHarness field receives a WorkoutFileHarness.
    injectEventLogHarness(instance, (WorkoutFileHarness) eventLogHarnessProvider.get());
    injectEnergyProcessor(instance, (EnergyProcessor) energyProcessorProvider.get());
    // The GPS and event-queue stale filters are both StaleDataFilter. Keep their providers in their
    // own positions, because the types cannot catch a swap.
    injectGpsStaleFilter(instance, (StaleDataFilter) gpsStaleFilterProvider.get());
    injectStaleEventQueueFilter(instance, (StaleDataFilter) staleEventQueueFilterProvider.get());
    // The stale GPS and stale event aggregators are both MetricQuery and sit next to each other,
    // like the two stale filters above.
    injectStaleGpsAggregator(instance, (MetricQuery) staleGpsAggregatorProvider.get());
    injectStaleEventAggregator(instance, (MetricQuery) staleEventAggregatorProvider.get());
    injectStaleEventQueueMonitor(instance, (StaleEventQueueMonitor) staleEventQueueMonitorProvider.get());
    injectStaleEventQueueProducer(instance, (StaleEventQueueProducer) staleEventQueueProducerProvider.get());
    // The coordinator field is filled with an EventQueueTimestampTracker.
    injectStaleEventQueueCoordinator(instance, (EventQueueTimestampTracker) staleEventQueueCoordinatorProvider.get());
    injectEnergyMonitor(instance, (CalorieMonitor) energyMonitorProvider.get());
    // If any get above throws, injection stops at that line. Fields set by earlier lines stay set,
    // and later fields keep whatever value they had before.
    injectTotalWorkoutTimeProcessor(instance, (TotalWorkoutTimeProcessor) totalWorkoutTimeProcessorProvider.get());
  }

  /**
   * This is the only way to build an injector, since the constructor is private. The argument
   * order must match the order in which the caller supplies its bindings.
   */
  public static MembersInjector<StudioManager> create(
      Provider heartRateDataEmitterProvider,
      Provider cadenceDataEmitterProvider, Provider speedDataEmitterProvider,
      Provider strideLengthDataEmitterProvider,
      Provider coreStudioDataEmitterProvider,
      Provider locationDataEmitterProvider,
      Provider deviceDataEmitterProvider,
      Provider recordQualityDataEmitterProvider, Provider studioStorageProvider,
      Provider studioSystemCoordinatorProvider,
      Provider studioDeviceCoordinatorProvider, Provider studioAnalyticsProvider,
      Provider dispatcherProvider,
      Provider timeSeriesMonitorProvider,
      Provider lifecycleIsRecordingFilterProvider,
      Provider lifecycleIsNotPausedFilterProvider,
      Provider shoeActivityTypeSelectedFilterProvider,
      Provider stepsActivityTypeSelectedFilterProvider,
      Provider shoeNotConnectedFilterProvider,
      Provider activityTypeLocationAwareFilterProvider,
      Provider activityTypeNotLocationAwareFilterProvider,
      Provider controlProducerProvider,
      Provider intervalProducerProvider, Provider sourceLogMonitorProvider,
      Provider dataTableMonitorProvider,
      Provider locationProducerProvider,
      Provider rawLocationMonitorProvider,
      Provider filteredLocationMonitorProvider,
      Provider horizontalAccuracyAggregatorProvider,
      Provider horizontalAccuracyStorageMonitorProvider,
      Provider locationNanValueFilterProvider,
      Provider locationWarmUpFilterProvider, Provider kalmanWarmUpFilterProvider,
      Provider kalmanMaximumSpeedProcessorProvider,
      Provider kalmanProcessorProvider, Provider negativeTimeFilterProvider,
      Provider minimumHorizontalAccuracyFilterV2Provider,
      Provider distanceAggregatorProvider,
      Provider paceMonitorProvider,
      Provider distanceMovingAverageForSpeedProcessorProvider,
      Provider distanceMovingAverageForAutoPauseSpeedProcessorProvider,
      Provider speedAggregatorProvider,
      Provider speedForTimeSeriesAggregatorProvider,
      Provider speedForUserInterfaceAggregatorProvider,
      Provider speedProcessorProvider, Provider atlasProducerProvider,
      Provider groundContactTimeAggregatorProvider,
      Provider footStrikeAngleAggregatorProvider,
      Provider strideCadenceAggregatorProvider,
      Provider strideLengthAggregatorProvider,
      Provider atlasMedianProcessorProvider, Provider uaHeartRateProducerProvider,
      Provider bleHeartRateProducerProvider,
      Provider heartRateAggregatorProvider,
      Provider currentHeartRateMonitorProvider,
      Provider heartRateValidationFilterProvider,
      Provider pedometerProducerProvider,
      Provider pedometerAggregatorProvider,
      Provider gaitCoachingMedianProcessorProvider,
      Provider cadenceTargetRangeProcessorProvider,
      Provider cadenceAcceptableRangeProcessorProvider,
      Provider cadenceTimeDeltaProcessorProvider,
      Provider cadenceStateProcessorProvider,
      Provider cadencePercentInRangeProcessorProvider,
      Provider cadenceMessageProcessorProvider,
      Provider cadenceVoiceFeedbackMonitorProvider,
      Provider intensityProcessorProvider, Provider accelerometerProducerProvider,
      Provider studioProvider, Provider gpsStatsStorageProvider,
      Provider eventLogHarnessProvider,
      Provider energyProcessorProvider, Provider gpsStaleFilterProvider,
      Provider staleEventQueueFilterProvider,
      Provider staleGpsAggregatorProvider,
      Provider staleEventAggregatorProvider,
      Provider staleEventQueueMonitorProvider,
      Provider staleEventQueueProducerProvider,
      Provider staleEventQueueCoordinatorProvider,
      Provider energyMonitorProvider,
      Provider totalWorkoutTimeProcessorProvider) {
    // Forwards every argument unchanged and in order. Because all are raw Provider, a reordering
    // here would still compile and would send bindings into the wrong fields or into casts that
    // fail at injection.
    return new StudioManager_MembersInjector(heartRateDataEmitterProvider, cadenceDataEmitterProvider, speedDataEmitterProvider, strideLengthDataEmitterProvider, coreStudioDataEmitterProvider, locationDataEmitterProvider, deviceDataEmitterProvider, recordQualityDataEmitterProvider, studioStorageProvider, studioSystemCoordinatorProvider, studioDeviceCoordinatorProvider, studioAnalyticsProvider, dispatcherProvider, timeSeriesMonitorProvider, lifecycleIsRecordingFilterProvider, lifecycleIsNotPausedFilterProvider, shoeActivityTypeSelectedFilterProvider, stepsActivityTypeSelectedFilterProvider, shoeNotConnectedFilterProvider, activityTypeLocationAwareFilterProvider, activityTypeNotLocationAwareFilterProvider, controlProducerProvider, intervalProducerProvider, sourceLogMonitorProvider, dataTableMonitorProvider, locationProducerProvider, rawLocationMonitorProvider, filteredLocationMonitorProvider, horizontalAccuracyAggregatorProvider, horizontalAccuracyStorageMonitorProvider, locationNanValueFilterProvider, locationWarmUpFilterProvider, kalmanWarmUpFilterProvider, kalmanMaximumSpeedProcessorProvider, kalmanProcessorProvider, negativeTimeFilterProvider, minimumHorizontalAccuracyFilterV2Provider, distanceAggregatorProvider, paceMonitorProvider, distanceMovingAverageForSpeedProcessorProvider, distanceMovingAverageForAutoPauseSpeedProcessorProvider, speedAggregatorProvider, speedForTimeSeriesAggregatorProvider, speedForUserInterfaceAggregatorProvider, speedProcessorProvider, atlasProducerProvider, groundContactTimeAggregatorProvider, footStrikeAngleAggregatorProvider, strideCadenceAggregatorProvider, strideLengthAggregatorProvider, atlasMedianProcessorProvider, uaHeartRateProducerProvider, bleHeartRateProducerProvider, heartRateAggregatorProvider, currentHeartRateMonitorProvider, heartRateValidationFilterProvider, pedometerProducerProvider, pedometerAggregatorProvider, gaitCoachingMedianProcessorProvider, cadenceTargetRangeProcessorProvider, cadenceAcceptableRangeProcessorProvider, cadenceTimeDeltaProcessorProvider, cadenceStateProcessorProvider, cadencePercentInRangeProcessorProvider, cadenceMessageProcessorProvider, cadenceVoiceFeedbackMonitorProvider, intensityProcessorProvider, accelerometerProducerProvider, studioProvider, gpsStatsStorageProvider, eventLogHarnessProvider, energyProcessorProvider, gpsStaleFilterProvider, staleEventQueueFilterProvider, staleGpsAggregatorProvider, staleEventAggregatorProvider, staleEventQueueMonitorProvider, staleEventQueueProducerProvider, staleEventQueueCoordinatorProvider, energyMonitorProvider, totalWorkoutTimeProcessorProvider);
  }

  @Named("AccelerometerProducer")
  public static void injectAccelerometerProducer(StudioManager instance,
      AccelerometerProducer accelerometerProducer) {
    // Writes the field directly, which requires StudioManager's field to be visible from this
    // package; it cannot be private.
    instance.accelerometerProducer = accelerometerProducer;
  }

  /**
   * Stores the Provider, not a filter, so StudioManager can call get whenever it needs one;
   * whether repeated calls share an object depends on the binding's scope.
   */
  @Named("ActivityTypeLocationAwareFilter")
  public static void injectActivityTypeLocationAwareFilterProvider(StudioManager instance,
      Provider<ActivityTypeLocationAwareFilter> activityTypeLocationAwareFilterProvider) {
    instance.activityTypeLocationAwareFilterProvider = activityTypeLocationAwareFilterProvider;
  }

  /**
   * The parameter is Provider<StudioLocationEmitter> under the ActivityTypeNotLocationAwareFilter
   * qualifier, so StudioManager obtains StudioLocationEmitter values from it.
   */
  @Named("ActivityTypeNotLocationAwareFilter")
  public static void injectActivityTypeNotLocationAwareFilterProvider(StudioManager instance,
      Provider<StudioLocationEmitter> activityTypeNotLocationAwareFilterProvider) {
    instance.activityTypeNotLocationAwareFilterProvider = activityTypeNotLocationAwareFilterProvider;
  }

  /**
   * The atlas median uses the same MedianProcessor type as the gait-coaching median; only the
   * qualifier separates them in the graph.
   */
  @Named("AtlasMedianProcessor")
  public static void injectAtlasMedianProcessor(StudioManager instance,
      MedianProcessor atlasMedianProcessor) {
    instance.atlasMedianProcessor = atlasMedianProcessor;
  }

  @Named("AtlasProducer")
  public static void injectAtlasProducer(StudioManager instance, AtlasProducer atlasProducer) {
    instance.atlasProducer = atlasProducer;
  }

  /**
   * The BleHeartRateProducer qualifier separates this binding from the UAHeartRateProducer one of
   * the same type.
   */
  @Named("BleHeartRateProducer")
  public static void injectBleHeartRateProducer(StudioManager instance,
      HeartRateProducer bleHeartRateProducer) {
    instance.bleHeartRateProducer = bleHeartRateProducer;
  }

  @Named("GaitCoachingCadenceAcceptableRangeProcessor")
  public static void injectCadenceAcceptableRangeProcessor(StudioManager instance,
      CadenceAcceptableRangeProcessor cadenceAcceptableRangeProcessor) {
    instance.cadenceAcceptableRangeProcessor = cadenceAcceptableRangeProcessor;
  }

  /**
   * With no qualifier, the binding is matched by type alone, so the graph may hold only one
   * unqualified CadenceDataEmitter binding.
   */
  public static void injectCadenceDataEmitter(StudioManager instance,
      CadenceDataEmitter cadenceDataEmitter) {
    instance.cadenceDataEmitter = cadenceDataEmitter;
  }

  @Named("GaitCoachingCadenceMessageProcessor")
  public static void injectCadenceMessageProcessor(StudioManager instance,
      CadenceMessageProcessor cadenceMessageProcessor) {
    instance.cadenceMessageProcessor = cadenceMessageProcessor;
  }

  /**
   * The qualifier names a percent-in-range processor, while the parameter type is
   * CadenceTimeInRangeProcessor.
   */
  @Named("GaitCoachingCadencePercentInRangeProcessor")
  public static void injectCadencePercentInRangeProcessor(StudioManager instance,
      CadenceTimeInRangeProcessor cadencePercentInRangeProcessor) {
    instance.cadencePercentInRangeProcessor = cadencePercentInRangeProcessor;
  }

  /**
   * The GaitCoachingCadenceStateProcessor qualifier is attached to a FormCoachingStateMachine
   * parameter.
   */
  @Named("GaitCoachingCadenceStateProcessor")
  public static void injectCadenceStateProcessor(StudioManager instance,
      FormCoachingStateMachine cadenceStateProcessor) {
    instance.cadenceStateProcessor = cadenceStateProcessor;
  }

  @Named("GaitCoachingCadenceTargetRangeProcessor")
  public static void injectCadenceTargetRangeProcessor(StudioManager instance,
      CadenceTargetRangeProcessor cadenceTargetRangeProcessor) {
    instance.cadenceTargetRangeProcessor = cadenceTargetRangeProcessor;
  }

  /**
   * The cadence time delta processor, under its qualifier.
   */
  @Named("GaitCoachingCadenceTimeDeltaProcessor")
  public static void injectCadenceTimeDeltaProcessor(StudioManager instance,
      CadenceTimeDeltaProcessor cadenceTimeDeltaProcessor) {
    instance.cadenceTimeDeltaProcessor = cadenceTimeDeltaProcessor;
  }

  public static void injectCadenceVoiceFeedbackMonitor(StudioManager instance,
      CadenceVoiceFeedbackMonitor cadenceVoiceFeedbackMonitor) {
    instance.cadenceVoiceFeedbackMonitor = cadenceVoiceFeedbackMonitor;
  }

  /**
   * The ControlProducer qualifier selects a StudioSessionLogger binding.
   */
  @Named("ControlProducer")
  public static void injectControlProducer(StudioManager instance,
      StudioSessionLogger controlProducer) {
    instance.controlProducer = controlProducer;
  }

  public static void injectCoreStudioDataEmitter(StudioManager instance,
      CoreStudioDataEmitter coreStudioDataEmitter) {
    instance.coreStudioDataEmitter = coreStudioDataEmitter;
  }

  public static void injectCurrentHeartRateMonitor(StudioManager instance,
      CurrentHeartRateMonitor currentHeartRateMonitor) {
    instance.currentHeartRateMonitor = currentHeartRateMonitor;
  }

  public static void injectDataTableMonitor(StudioManager instance,
      DataTableMonitor dataTableMonitor) {
    instance.dataTableMonitor = dataTableMonitor;
  }

  public static void injectDeviceDataEmitter(StudioManager instance,
      DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }

  /**
   * Takes the DispatcherProvider value itself, not a javax.inject Provider of it.
   */
  public static void injectDispatcherProvider(StudioManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @Named("DistanceAggregator")
  public static void injectDistanceAggregator(StudioManager instance,
      MetricQuery distanceAggregator) {
    instance.distanceAggregator = distanceAggregator;
  }

  /**
   * The qualifier text is DistanceMovingAverageAutoPauseSpeedProcessor, without the word For that
   * appears in the method name; it must match the binding as written.
   */
  @Named("DistanceMovingAverageAutoPauseSpeedProcessor")
  public static void injectDistanceMovingAverageForAutoPauseSpeedProcessor(StudioManager instance,
      DistanceMovingAverageForAutoPauseSpeedProcessor distanceMovingAverageForAutoPauseSpeedProcessor) {
    instance.distanceMovingAverageForAutoPauseSpeedProcessor = distanceMovingAverageForAutoPauseSpeedProcessor;
  }

  /**
   * Likewise DistanceMovingAverageSpeedProcessor omits For, unlike the method and field names.
   */
  @Named("DistanceMovingAverageSpeedProcessor")
  public static void injectDistanceMovingAverageForSpeedProcessor(StudioManager instance,
      DistanceMovingAverageForSpeedProcessor distanceMovingAverageForSpeedProcessor) {
    instance.distanceMovingAverageForSpeedProcessor = distanceMovingAverageForSpeedProcessor;
  }

  /**
   * The CalorieMonitor qualifier and type back the field named energyMonitor.
   */
  @Named("CalorieMonitor")
  public static void injectEnergyMonitor(StudioManager instance, CalorieMonitor energyMonitor) {
    instance.energyMonitor = energyMonitor;
  }

  /**
   * The EnergyFromSpeedProcessor qualifier selects the EnergyProcessor binding.
   */
  @Named("EnergyFromSpeedProcessor")
  public static void injectEnergyProcessor(StudioManager instance, EnergyProcessor energyProcessor) {
    instance.energyProcessor = energyProcessor;
  }

  /**
   * There is no qualifier, so the single WorkoutFileHarness binding is used.
   */
  public static void injectEventLogHarness(StudioManager instance,
      WorkoutFileHarness eventLogHarness) {
    instance.eventLogHarness = eventLogHarness;
  }

  public static void injectFilteredLocationMonitor(StudioManager instance,
      FilteredLocationMonitor filteredLocationMonitor) {
    instance.filteredLocationMonitor = filteredLocationMonitor;
  }

  /**
   * Foot strike angle is one of the four gait MetricQuery bindings; it is held apart only by the
   * FootStrikeAngleAggregator qualifier.
   */
  @Named("FootStrikeAngleAggregator")
  public static void injectFootStrikeAngleAggregator(StudioManager instance,
      MetricQuery footStrikeAngleAggregator) {
    instance.footStrikeAngleAggregator = footStrikeAngleAggregator;
  }

  @Named("GaitCoachingMedianProcessor")
  public static void injectGaitCoachingMedianProcessor(StudioManager instance,
      MedianProcessor gaitCoachingMedianProcessor) {
    instance.gaitCoachingMedianProcessor = gaitCoachingMedianProcessor;
  }

  /**
   * The qualifier reads StaleGpsFilter while the method and field say gpsStaleFilter; the
   * qualifier is what the graph matches.
   */
  @Named("StaleGpsFilter")
  public static void injectGpsStaleFilter(StudioManager instance, StaleDataFilter gpsStaleFilter) {
    instance.gpsStaleFilter = gpsStaleFilter;
  }

  /**
   * GpsStatsStorage has no qualifier and is matched by type.
   */
  public static void injectGpsStatsStorage(StudioManager instance,
      GpsStatsStorage gpsStatsStorage) {
    instance.gpsStatsStorage = gpsStatsStorage;
  }

  @Named("GroundContactTimeAggregator")
  public static void injectGroundContactTimeAggregator(StudioManager instance,
      MetricQuery groundContactTimeAggregator) {
    instance.groundContactTimeAggregator = groundContactTimeAggregator;
  }

  @Named("HeartRateAggregator")
  public static void injectHeartRateAggregator(StudioManager instance,
      MetricQuery heartRateAggregator) {
    instance.heartRateAggregator = heartRateAggregator;
  }

  public static void injectHeartRateDataEmitter(StudioManager instance,
      HeartRateFlowHolder heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  @Named("HeartRateValidationFilter")
  public static void injectHeartRateValidationFilter(StudioManager instance,
      HeartRateSampleProcessor heartRateValidationFilter) {
    instance.heartRateValidationFilter = heartRateValidationFilter;
  }

  /**
   * This qualifier carries the ForGpsStatusAccuracy suffix, which the field name lacks.
   */
  @Named("HorizontalAccuracyAggregatorForGpsStatusAccuracy")
  public static void injectHorizontalAccuracyAggregator(StudioManager instance,
      MetricQuery horizontalAccuracyAggregator) {
    instance.horizontalAccuracyAggregator = horizontalAccuracyAggregator;
  }

  public static void injectHorizontalAccuracyStorageMonitor(StudioManager instance,
      HorizontalAccuracyStorageMonitor horizontalAccuracyStorageMonitor) {
    instance.horizontalAccuracyStorageMonitor = horizontalAccuracyStorageMonitor;
  }

  @Named("IntensityProcessor")
  public static void injectIntensityProcessor(StudioManager instance,
      IntensityProcessor intensityProcessor) {
    instance.intensityProcessor = intensityProcessor;
  }

  @Named("IntervalProducer")
  public static void injectIntervalProducer(StudioManager instance,
      IntervalProducer intervalProducer) {
    instance.intervalProducer = intervalProducer;
  }

  /**
   * The LocationKalmanMaximumSpeedFilter qualifier is attached to a KalmanMaximumSpeedProcessor
   * parameter.
   */
  @Named("LocationKalmanMaximumSpeedFilter")
  public static void injectKalmanMaximumSpeedProcessor(StudioManager instance,
      KalmanMaximumSpeedProcessor kalmanMaximumSpeedProcessor) {
    instance.kalmanMaximumSpeedProcessor = kalmanMaximumSpeedProcessor;
  }

  /**
   * The LocationKalmanFilter qualifier selects the KalmanProcessor binding.
   */
  @Named("LocationKalmanFilter")
  public static void injectKalmanProcessor(StudioManager instance, KalmanProcessor kalmanProcessor) {
    instance.kalmanProcessor = kalmanProcessor;
  }

  /**
   * LocationKalmanWarmUpFilter differs from LocationWarmUpFilter only by the word Kalman, and both
   * bind PointSkipper.
   */
  @Named("LocationKalmanWarmUpFilter")
  public static void injectKalmanWarmUpFilter(StudioManager instance, PointSkipper kalmanWarmUpFilter) {
    instance.kalmanWarmUpFilter = kalmanWarmUpFilter;
  }

  /**
   * Receives the Provider for the LifecycleIsNotPausedFilter binding; no filter object exists
   * until StudioManager calls get.
   */
  @Named("LifecycleIsNotPausedFilter")
  public static void injectLifecycleIsNotPausedFilterProvider(StudioManager instance,
      Provider<LifecycleIsNotPausedFilter> lifecycleIsNotPausedFilterProvider) {
    instance.lifecycleIsNotPausedFilterProvider = lifecycleIsNotPausedFilterProvider;
  }

  /**
   * Under the LifecycleIsRecordingFilter qualifier, the provider yields StudioRecordingSession
   * values.
   */
  @Named("LifecycleIsRecordingFilter")
  public static void injectLifecycleIsRecordingFilterProvider(StudioManager instance,
      Provider<StudioRecordingSession> lifecycleIsRecordingFilterProvider) {
    instance.lifecycleIsRecordingFilterProvider = lifecycleIsRecordingFilterProvider;
  }

  public static void injectLocationDataEmitter(StudioManager instance,
      LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }

  @Named("LocationNanValueFilter")
  public static void injectLocationNanValueFilter(StudioManager instance,
      LocationNanValueFilter locationNanValueFilter) {
    instance.locationNanValueFilter = locationNanValueFilter;
  }

  /**
   * The GpsLocationProducer qualifier backs the field named locationProducer.
   */
  @Named("GpsLocationProducer")
  public static void injectLocationProducer(StudioManager instance,
      LocationProducer locationProducer) {
    instance.locationProducer = locationProducer;
  }

  /**
   * This is the PointSkipper for the LocationWarmUpFilter qualifier, the non-Kalman one of the
   * pair.
   */
  @Named("LocationWarmUpFilter")
  public static void injectLocationWarmUpFilter(StudioManager instance,
      PointSkipper locationWarmUpFilter) {
    instance.locationWarmUpFilter = locationWarmUpFilter;
  }

  /**
   * The V2 suffix is part of both the qualifier and the type; it must match exactly.
   */
  @Named("LocationMinimumHorizontalAccuracyFilterV2")
  public static void injectMinimumHorizontalAccuracyFilterV2(StudioManager instance,
      MinimumHorizontalAccuracyFilterV2 minimumHorizontalAccuracyFilterV2) {
    instance.minimumHorizontalAccuracyFilterV2 = minimumHorizontalAccuracyFilterV2;
  }

  /**
   * The LocationNegativeTimeFilter qualifier is attached to a NegativeTimeProcessor parameter.
   */
  @Named("LocationNegativeTimeFilter")
  public static void injectNegativeTimeFilter(StudioManager instance,
      NegativeTimeProcessor negativeTimeFilter) {
    instance.negativeTimeFilter = negativeTimeFilter;
  }

  /**
   * PaceMonitor is unqualified and is matched by type.
   */
  public static void injectPaceMonitor(StudioManager instance, PaceMonitor paceMonitor) {
    instance.paceMonitor = paceMonitor;
  }

  @Named("PedometerAggregator")
  public static void injectPedometerAggregator(StudioManager instance,
      MetricQuery pedometerAggregator) {
    instance.pedometerAggregator = pedometerAggregator;
  }

  @Named("PedometerProducer")
  public static void injectPedometerProducer(StudioManager instance,
      PedometerProducer pedometerProducer) {
    instance.pedometerProducer = pedometerProducer;
  }

  public static void injectRawLocationMonitor(StudioManager instance,
      RawLocationMonitor rawLocationMonitor) {
    instance.rawLocationMonitor = rawLocationMonitor;
  }

  public static void injectRecordQualityDataEmitter(StudioManager instance,
      RecordQualityDataEmitter recordQualityDataEmitter) {
    instance.recordQualityDataEmitter = recordQualityDataEmitter;
  }

  /**
   * The shoe and steps selected-filter setters both take StudioSession; their qualifiers are the
   * only thing that keeps them apart.
   */
  @Named("ShoeActivityTypeSelectedFilter")
  public static void injectShoeActivityTypeSelectedFilter(StudioManager instance,
      StudioSession shoeActivityTypeSelectedFilter) {
    instance.shoeActivityTypeSelectedFilter = shoeActivityTypeSelectedFilter;
  }

  /**
   * Hands StudioManager a Provider<ShoeNotConnectedFilter> instead of an instance.
   */
  @Named("ShoeNotConnectedFilter")
  public static void injectShoeNotConnectedFilterProvider(StudioManager instance,
      Provider<ShoeNotConnectedFilter> shoeNotConnectedFilterProvider) {
    instance.shoeNotConnectedFilterProvider = shoeNotConnectedFilterProvider;
  }

  public static void injectSourceLogMonitor(StudioManager instance, SourceLogMonitor sourceLogMonitor) {
    instance.sourceLogMonitor = sourceLogMonitor;
  }

  /**
   * The plain SpeedAggregator qualifier is distinct from the SpeedForTimeSeriesAggregator and
   * SpeedForUserInterfaceAggregator ones below, though all three bind MetricQuery.
   */
  @Named("SpeedAggregator")
  public static void injectSpeedAggregator(StudioManager instance, MetricQuery speedAggregator) {
    instance.speedAggregator = speedAggregator;
  }

  /**
   * The speedDataEmitter field receives SpeedFlows, matched by type alone.
   */
  public static void injectSpeedDataEmitter(StudioManager instance, SpeedFlows speedDataEmitter) {
    instance.speedDataEmitter = speedDataEmitter;
  }

  @Named("SpeedForTimeSeriesAggregator")
  public static void injectSpeedForTimeSeriesAggregator(StudioManager instance,
      MetricQuery speedForTimeSeriesAggregator) {
    instance.speedForTimeSeriesAggregator = speedForTimeSeriesAggregator;
  }

  @Named("SpeedForUserInterfaceAggregator")
  public static void injectSpeedForUserInterfaceAggregator(StudioManager instance,
      MetricQuery speedForUserInterfaceAggregator) {
    instance.speedForUserInterfaceAggregator = speedForUserInterfaceAggregator;
  }

  /**
   * The SpeedFromLocationProcessor qualifier selects the SpeedProcessor binding.
   */
  @Named("SpeedFromLocationProcessor")
  public static void injectSpeedProcessor(StudioManager instance, SpeedProcessor speedProcessor) {
    instance.speedProcessor = speedProcessor;
  }

  @Named("StaleEventAggregator")
  public static void injectStaleEventAggregator(StudioManager instance,
      MetricQuery staleEventAggregator) {
    instance.staleEventAggregator = staleEventAggregator;
  }

  /**
   * There is no qualifier, so only one unqualified EventQueueTimestampTracker binding can exist.
   */
  public static void injectStaleEventQueueCoordinator(StudioManager instance,
      EventQueueTimestampTracker staleEventQueueCoordinator) {
    instance.staleEventQueueCoordinator = staleEventQueueCoordinator;
  }

  /**
   * The StaleEventQueueFilter qualifier separates this StaleDataFilter from the StaleGpsFilter
   * binding.
   */
  @Named("StaleEventQueueFilter")
  public static void injectStaleEventQueueFilter(StudioManager instance,
      StaleDataFilter staleEventQueueFilter) {
    instance.staleEventQueueFilter = staleEventQueueFilter;
  }

  @Named("StaleEventQueueMonitor")
  public static void injectStaleEventQueueMonitor(StudioManager instance,
      StaleEventQueueMonitor staleEventQueueMonitor) {
    instance.staleEventQueueMonitor = staleEventQueueMonitor;
  }

  @Named("StaleEventQueueProducer")
  public static void injectStaleEventQueueProducer(StudioManager instance,
      StaleEventQueueProducer staleEventQueueProducer) {
    instance.staleEventQueueProducer = staleEventQueueProducer;
  }

  /**
   * The StaleGpsAggregator and StaleEventAggregator qualifiers separate two MetricQuery bindings.
   */
  @Named("StaleGpsAggregator")
  public static void injectStaleGpsAggregator(StudioManager instance,
      MetricQuery staleGpsAggregator) {
    instance.staleGpsAggregator = staleGpsAggregator;
  }

  /**
   * The StepsActivityTypeSelectedFilter qualifier selects a StudioSession binding.
   */
  @Named("StepsActivityTypeSelectedFilter")
  public static void injectStepsActivityTypeSelectedFilter(StudioManager instance,
      StudioSession stepsActivityTypeSelectedFilter) {
    instance.stepsActivityTypeSelectedFilter = stepsActivityTypeSelectedFilter;
  }

  @Named("StrideCadenceAggregator")
  public static void injectStrideCadenceAggregator(StudioManager instance,
      MetricQuery strideCadenceAggregator) {
    instance.strideCadenceAggregator = strideCadenceAggregator;
  }

  @Named("StrideLengthAggregator")
  public static void injectStrideLengthAggregator(StudioManager instance,
      MetricQuery strideLengthAggregator) {
    instance.strideLengthAggregator = strideLengthAggregator;
  }

  public static void injectStrideLengthDataEmitter(StudioManager instance,
      StrideLengthDataEmitter strideLengthDataEmitter) {
    instance.strideLengthDataEmitter = strideLengthDataEmitter;
  }

  /**
   * Studio is taken by type with no qualifier.
   */
  public static void injectStudio(StudioManager instance, Studio studio) {
    instance.studio = studio;
  }

  public static void injectStudioAnalytics(StudioManager instance,
      StudioAnalytics studioAnalytics) {
    instance.studioAnalytics = studioAnalytics;
  }

  public static void injectStudioDeviceCoordinator(StudioManager instance,
      StudioDeviceCoordinator studioDeviceCoordinator) {
    instance.studioDeviceCoordinator = studioDeviceCoordinator;
  }

  public static void injectStudioStorage(StudioManager instance, StudioStorage studioStorage) {
    instance.studioStorage = studioStorage;
  }

  public static void injectStudioSystemCoordinator(StudioManager instance,
      StudioSystemCoordinator studioSystemCoordinator) {
    instance.studioSystemCoordinator = studioSystemCoordinator;
  }

  public static void injectTimeSeriesMonitor(StudioManager instance,
      TimeSeriesMonitor timeSeriesMonitor) {
    instance.timeSeriesMonitor = timeSeriesMonitor;
  }

  /**
   * TotalWorkoutTimeProcessor is the last binding read by injectMembers.
   */
  @Named("TotalWorkoutTimeProcessor")
  public static void injectTotalWorkoutTimeProcessor(StudioManager instance,
      TotalWorkoutTimeProcessor totalWorkoutTimeProcessor) {
    instance.totalWorkoutTimeProcessor = totalWorkoutTimeProcessor;
  }

  /**
   * The qualifier is written UAHeartRateProducer in upper case; qualifier matching is exact, so
   * the method's Ua spelling does not apply to it.
   */
  @Named("UAHeartRateProducer")
  public static void injectUaHeartRateProducer(StudioManager instance,
      HeartRateProducer uaHeartRateProducer) {
    instance.uaHeartRateProducer = uaHeartRateProducer;
  }
}
