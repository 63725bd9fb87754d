/*
 * Builds fully wired StudioManager objects for a Dagger object graph. create takes one provider
 * per dependency, and the private constructor stores each one without resolving it. get() then
 * makes a bare instance through newInstance and passes every dependency to it through the static
 * inject methods of StudioManager_MembersInjector. Most providers are resolved with get() at that
 * moment, while five raw providers are passed on as providers. The factory has no mutable state,
 * so one factory can serve repeated get() calls, and each call returns a new StudioManager.
 * Argument position alone in create and the constructor decides which object fills which slot,
 * because many parameters share a type.
 */
package io.uacf.studio;

import io.uacf.studio.storage.GpsStatsStorage;

import unnamed.AccelerometerProducer;
import unnamed.AtlasProducer;
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor;
import unnamed.CadenceDataEmitter;
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor;
import unnamed.CadenceTargetRangeProcessor;
import unnamed.CadenceTimeInRangeProcessor;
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
import dagger.internal.Factory;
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
import unnamed.LocationDataEmitter;
import com.velvadex.android.studio.locationV2.LocationNanValueFilter;
import unnamed.LocationProducer;
import com.velvadex.android.studio.util.MedianProcessor;
import unnamed.MetricQuery;
import unnamed.MinimumHorizontalAccuracyFilterV2;
import com.velvadex.android.studio.location.NegativeTimeProcessor;
import unnamed.PaceMonitor;
import unnamed.PedometerProducer;
import javax.inject.Provider;
import unnamed.RawLocationMonitor;
import unnamed.RecordQualityDataEmitter;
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
 * Implements Dagger's Factory, which extends Provider, so this class can be used wherever a
 * Provider<StudioManager> is expected. Every field is final and is set in the private constructor.
 * Within this class only create calls that constructor. A finished factory therefore never
 * changes, and any number of get() calls can read it.
 */
public final class StudioManager_Factory implements Factory<StudioManager> {
  /**
   * Declared as Provider<HeartRateFlowHolder>, so the object that injectHeartRateDataEmitter
   * receives is a HeartRateFlowHolder. This is the first provider resolved in get(), so its get()
   * runs before any other dependency is obtained.
   */
  private final Provider<HeartRateFlowHolder> heartRateDataEmitterProvider;

  private final Provider<CadenceDataEmitter> cadenceDataEmitterProvider;

  /**
   * Declared as Provider<SpeedFlows>. The object placed into the speed data emitter slot through
   * injectSpeedDataEmitter is the SpeedFlows value this provider yields.
   */
  private final Provider<SpeedFlows> speedDataEmitterProvider;

  private final Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider;

  private final Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  private final Provider<LocationDataEmitter> locationDataEmitterProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  /**
   * This closes the run of emitter providers at the head of the list. get() resolves all of them
   * before storage, the coordinators, analytics and every producer, processor or monitor. Those
   * later providers are therefore called only after every emitter value has been obtained.
   */
  private final Provider<RecordQualityDataEmitter> recordQualityDataEmitterProvider;

  /**
   * get() resolves providers in the order the fields are declared. When a provider builds a new
   * object on each call, this declaration order is also the order in which StudioManager's
   * dependencies are created.
   */
  private final Provider<StudioStorage> studioStorageProvider;

  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<StudioDeviceCoordinator> studioDeviceCoordinatorProvider;

  private final Provider<StudioAnalytics> studioAnalyticsProvider;

  /**
   * This is a Provider whose value type is itself called DispatcherProvider. get() calls it once
   * and injects the resulting DispatcherProvider object, not this Provider wrapper.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TimeSeriesMonitor> timeSeriesMonitorProvider;

  /**
   * Raw Provider, unlike most fields. It is stored and passed on unresolved in get(), so nothing
   * here constrains what it produces.
   */
  private final Provider lifecycleIsRecordingFilterProvider;

  /**
   * Raw Provider, passed to the instance as a provider rather than as a value. Same rule as
   * lifecycleIsRecordingFilterProvider.
   */
  private final Provider lifecycleIsNotPausedFilterProvider;

  /**
   * One of two Provider<StudioSession> fields. Unlike the raw filter providers around it, get()
   * resolves this one and injects a StudioSession value through
   * injectShoeActivityTypeSelectedFilter. stepsActivityTypeSelectedFilterProvider has the same
   * type, so only argument position in create keeps the two apart.
   */
  private final Provider<StudioSession> shoeActivityTypeSelectedFilterProvider;

  private final Provider<StudioSession> stepsActivityTypeSelectedFilterProvider;

  /**
   * Raw Provider, passed on unresolved. StudioManager receives the provider and resolves it on
   * its own schedule.
   */
  private final Provider shoeNotConnectedFilterProvider;

  /**
   * Raw Provider, passed on unresolved together with activityTypeNotLocationAwareFilterProvider.
   */
  private final Provider activityTypeLocationAwareFilterProvider;

  /**
   * Raw Provider, passed on unresolved. Its element type is not checked anywhere in this class.
   */
  private final Provider activityTypeNotLocationAwareFilterProvider;

  /**
   * Declared as Provider<StudioSessionLogger>. The value goes to injectControlProducer, so the
   * control producer slot in StudioManager holds a StudioSessionLogger.
   */
  private final Provider<StudioSessionLogger> controlProducerProvider;

  private final Provider<IntervalProducer> intervalProducerProvider;

  private final Provider<SourceLogMonitor> sourceLogMonitorProvider;

  private final Provider<DataTableMonitor> dataTableMonitorProvider;

  private final Provider<LocationProducer> locationProducerProvider;

  private final Provider<RawLocationMonitor> rawLocationMonitorProvider;

  private final Provider<FilteredLocationMonitor> filteredLocationMonitorProvider;

  /**
   * Every field whose name ends in AggregatorProvider is a Provider<MetricQuery>, starting with
   * this one. The compiler cannot tell them apart. The meaning of each rests wholly on its
   * argument position in create and the constructor, and on the inject call that reads it in
   * get().
   */
  private final Provider<MetricQuery> horizontalAccuracyAggregatorProvider;

  private final Provider<HorizontalAccuracyStorageMonitor> horizontalAccuracyStorageMonitorProvider;

  private final Provider<LocationNanValueFilter> locationNanValueFilterProvider;

  /**
   * This field and kalmanWarmUpFilterProvider are both Provider<PointSkipper> and sit next to each
   * other in create and the constructor. Exchanging the two arguments still compiles and gives
   * each warm-up slot the other's object.
   */
  private final Provider<PointSkipper> locationWarmUpFilterProvider;

  private final Provider<PointSkipper> kalmanWarmUpFilterProvider;

  private final Provider<KalmanMaximumSpeedProcessor> kalmanMaximumSpeedProcessorProvider;

  private final Provider<KalmanProcessor> kalmanProcessorProvider;

  /**
   * Declared as Provider<NegativeTimeProcessor>. Its value reaches StudioManager through
   * injectNegativeTimeFilter.
   */
  private final Provider<NegativeTimeProcessor> negativeTimeFilterProvider;

  private final Provider<MinimumHorizontalAccuracyFilterV2> minimumHorizontalAccuracyFilterV2Provider;

  private final Provider<MetricQuery> distanceAggregatorProvider;

  private final Provider<PaceMonitor> paceMonitorProvider;

  private final Provider<DistanceMovingAverageForSpeedProcessor> distanceMovingAverageForSpeedProcessorProvider;

  private final Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> distanceMovingAverageForAutoPauseSpeedProcessorProvider;

  /**
   * This is the first of three adjacent MetricQuery speed providers, in the field list, the
   * constructor and create, and they are resolved one after another in get(). Their relative
   * position is the only thing that ties each of them to its speed slot.
   */
  private final Provider<MetricQuery> speedAggregatorProvider;

  private final Provider<MetricQuery> speedForTimeSeriesAggregatorProvider;

  private final Provider<MetricQuery> speedForUserInterfaceAggregatorProvider;

  private final Provider<SpeedProcessor> speedProcessorProvider;

  private final Provider<AtlasProducer> atlasProducerProvider;

  private final Provider<MetricQuery> groundContactTimeAggregatorProvider;

  private final Provider<MetricQuery> footStrikeAngleAggregatorProvider;

  private final Provider<MetricQuery> strideCadenceAggregatorProvider;

  private final Provider<MetricQuery> strideLengthAggregatorProvider;

  /**
   * Shares the MedianProcessor type with gaitCoachingMedianProcessorProvider. Many parameters lie
   * between the two in create, so a mix-up between them would come from misplacing one argument
   * rather than swapping neighbours.
   */
  private final Provider<MedianProcessor> atlasMedianProcessorProvider;

  /**
   * This field and bleHeartRateProducerProvider form the HeartRateProducer pair. They are adjacent
   * everywhere and injected one after another. get() resolves both on every call, so each
   * StudioManager receives an object from each of them.
   */
  private final Provider<HeartRateProducer> uaHeartRateProducerProvider;

  private final Provider<HeartRateProducer> bleHeartRateProducerProvider;

  private final Provider<MetricQuery> heartRateAggregatorProvider;

  private final Provider<CurrentHeartRateMonitor> currentHeartRateMonitorProvider;

  /**
   * Declared as Provider<HeartRateSampleProcessor>. It fills the heart-rate validation filter slot
   * through injectHeartRateValidationFilter.
   */
  private final Provider<HeartRateSampleProcessor> heartRateValidationFilterProvider;

  private final Provider<PedometerProducer> pedometerProducerProvider;

  private final Provider<MetricQuery> pedometerAggregatorProvider;

  private final Provider<MedianProcessor> gaitCoachingMedianProcessorProvider;

  private final Provider<CadenceTargetRangeProcessor> cadenceTargetRangeProcessorProvider;

  private final Provider<CadenceAcceptableRangeProcessor> cadenceAcceptableRangeProcessorProvider;

  /**
   * Supplies the cadence time delta processor.
   */
  private final Provider<CadenceTimeDeltaProcessor> cadenceTimeDeltaProcessorProvider;

  /**
   * Declared as Provider<FormCoachingStateMachine>. injectCadenceStateProcessor receives the state
   * machine this provider yields.
   */
  private final Provider<FormCoachingStateMachine> cadenceStateProcessorProvider;

  /**
   * Declared as Provider<CadenceTimeInRangeProcessor>. The value goes to
   * injectCadencePercentInRangeProcessor.
   */
  private final Provider<CadenceTimeInRangeProcessor> cadencePercentInRangeProcessorProvider;

  private final Provider<CadenceMessageProcessor> cadenceMessageProcessorProvider;

  private final Provider<CadenceVoiceFeedbackMonitor> cadenceVoiceFeedbackMonitorProvider;

  private final Provider<IntensityProcessor> intensityProcessorProvider;

  private final Provider<AccelerometerProducer> accelerometerProducerProvider;

  /**
   * Studio, StudioManager and StudioManager_MembersInjector are used without imports. They
   * therefore belong to this package, io.uacf.studio.
   */
  private final Provider<Studio> studioProvider;

  private final Provider<GpsStatsStorage> gpsStatsStorageProvider;

  /**
   * Declared as Provider<WorkoutFileHarness>. injectEventLogHarness receives it.
   */
  private final Provider<WorkoutFileHarness> eventLogHarnessProvider;

  private final Provider<EnergyProcessor> energyProcessorProvider;

  /**
   * Same StaleDataFilter type as staleEventQueueFilterProvider. Order in create decides which filter
   * each member gets.
   */
  private final Provider<StaleDataFilter> gpsStaleFilterProvider;

  private final Provider<StaleDataFilter> staleEventQueueFilterProvider;

  /**
   * The two stale MetricQuery providers follow the two StaleDataFilter providers, with the gps one
   * before the event one in both pairs. Keeping that order in create is what pairs each aggregator
   * with its slot.
   */
  private final Provider<MetricQuery> staleGpsAggregatorProvider;

  private final Provider<MetricQuery> staleEventAggregatorProvider;

  /**
   * StaleEventQueueMonitor, StaleEventQueueProducer and EventQueueTimestampTracker are each
   * resolved once per get() call, in this order, after both stale aggregators.
   */
  private final Provider<StaleEventQueueMonitor> staleEventQueueMonitorProvider;

  private final Provider<StaleEventQueueProducer> staleEventQueueProducerProvider;

  /**
   * Declared as Provider<EventQueueTimestampTracker>. It fills the stale event queue coordinator
   * slot through injectStaleEventQueueCoordinator.
   */
  private final Provider<EventQueueTimestampTracker> staleEventQueueCoordinatorProvider;

  /**
   * Declared as Provider<CalorieMonitor>, and injectEnergyMonitor receives it. It is separate from
   * energyProcessorProvider, which supplies an EnergyProcessor to a different slot.
   */
  private final Provider<CalorieMonitor> energyMonitorProvider;

  /**
   * This is the last parameter of both the constructor and create, and the last provider resolved
   * in get(). Its get() runs only after every other typed provider has been called.
   */
  private final Provider<TotalWorkoutTimeProcessor> totalWorkoutTimeProcessorProvider;

  private StudioManager_Factory(Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<CadenceDataEmitter> cadenceDataEmitterProvider, Provider<SpeedFlows> speedDataEmitterProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<RecordQualityDataEmitter> recordQualityDataEmitterProvider, Provider<StudioStorage> studioStorageProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<StudioDeviceCoordinator> studioDeviceCoordinatorProvider, Provider<StudioAnalytics> studioAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TimeSeriesMonitor> timeSeriesMonitorProvider,
      Provider lifecycleIsRecordingFilterProvider,
      Provider lifecycleIsNotPausedFilterProvider,
      Provider<StudioSession> shoeActivityTypeSelectedFilterProvider,
      Provider<StudioSession> stepsActivityTypeSelectedFilterProvider,
      Provider shoeNotConnectedFilterProvider,
      Provider activityTypeLocationAwareFilterProvider,
      Provider activityTypeNotLocationAwareFilterProvider,
      Provider<StudioSessionLogger> controlProducerProvider,
      Provider<IntervalProducer> intervalProducerProvider, Provider<SourceLogMonitor> sourceLogMonitorProvider,
      Provider<DataTableMonitor> dataTableMonitorProvider,
      Provider<LocationProducer> locationProducerProvider,
      Provider<RawLocationMonitor> rawLocationMonitorProvider,
      Provider<FilteredLocationMonitor> filteredLocationMonitorProvider,
      Provider<MetricQuery> horizontalAccuracyAggregatorProvider,
      Provider<HorizontalAccuracyStorageMonitor> horizontalAccuracyStorageMonitorProvider,
      Provider<LocationNanValueFilter> locationNanValueFilterProvider,
      Provider<PointSkipper> locationWarmUpFilterProvider, Provider<PointSkipper> kalmanWarmUpFilterProvider,
      Provider<KalmanMaximumSpeedProcessor> kalmanMaximumSpeedProcessorProvider,
      Provider<KalmanProcessor> kalmanProcessorProvider, Provider<NegativeTimeProcessor> negativeTimeFilterProvider,
      Provider<MinimumHorizontalAccuracyFilterV2> minimumHorizontalAccuracyFilterV2Provider,
      Provider<MetricQuery> distanceAggregatorProvider, Provider<PaceMonitor> paceMonitorProvider,
      Provider<DistanceMovingAverageForSpeedProcessor> distanceMovingAverageForSpeedProcessorProvider,
      Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> distanceMovingAverageForAutoPauseSpeedProcessorProvider,
      Provider<MetricQuery> speedAggregatorProvider,
      Provider<MetricQuery> speedForTimeSeriesAggregatorProvider,
      Provider<MetricQuery> speedForUserInterfaceAggregatorProvider,
      Provider<SpeedProcessor> speedProcessorProvider, Provider<AtlasProducer> atlasProducerProvider,
      Provider<MetricQuery> groundContactTimeAggregatorProvider,
      Provider<MetricQuery> footStrikeAngleAggregatorProvider,
      Provider<MetricQuery> strideCadenceAggregatorProvider,
      Provider<MetricQuery> strideLengthAggregatorProvider,
      Provider<MedianProcessor> atlasMedianProcessorProvider,
      Provider<HeartRateProducer> uaHeartRateProducerProvider,
      Provider<HeartRateProducer> bleHeartRateProducerProvider,
      Provider<MetricQuery> heartRateAggregatorProvider,
      Provider<CurrentHeartRateMonitor> currentHeartRateMonitorProvider,
      Provider<HeartRateSampleProcessor> heartRateValidationFilterProvider,
      Provider<PedometerProducer> pedometerProducerProvider,
      Provider<MetricQuery> pedometerAggregatorProvider,
      Provider<MedianProcessor> gaitCoachingMedianProcessorProvider,
      Provider<CadenceTargetRangeProcessor> cadenceTargetRangeProcessorProvider,
      Provider<CadenceAcceptableRangeProcessor> cadenceAcceptableRangeProcessorProvider,
      Provider<CadenceTimeDeltaProcessor> cadenceTimeDeltaProcessorProvider,
      Provider<FormCoachingStateMachine> cadenceStateProcessorProvider,
      Provider<CadenceTimeInRangeProcessor> cadencePercentInRangeProcessorProvider,
      Provider<CadenceMessageProcessor> cadenceMessageProcessorProvider,
      Provider<CadenceVoiceFeedbackMonitor> cadenceVoiceFeedbackMonitorProvider,
      Provider<IntensityProcessor> intensityProcessorProvider, Provider<AccelerometerProducer> accelerometerProducerProvider,
      Provider<Studio> studioProvider, Provider<GpsStatsStorage> gpsStatsStorageProvider,
      Provider<WorkoutFileHarness> eventLogHarnessProvider, Provider<EnergyProcessor> energyProcessorProvider,
      Provider<StaleDataFilter> gpsStaleFilterProvider, Provider<StaleDataFilter> staleEventQueueFilterProvider,
      Provider<MetricQuery> staleGpsAggregatorProvider,
      Provider<MetricQuery> staleEventAggregatorProvider,
      Provider<StaleEventQueueMonitor> staleEventQueueMonitorProvider,
      Provider<StaleEventQueueProducer> staleEventQueueProducerProvider,
      Provider<EventQueueTimestampTracker> staleEventQueueCoordinatorProvider,
      Provider<CalorieMonitor> energyMonitorProvider,
      Provider<TotalWorkoutTimeProcessor> totalWorkoutTimeProcessorProvider) {
    // The constructor only stores references, and no provider's get() runs here. Building the
    // factory therefore creates none of StudioManager's dependencies. A null argument is kept as
    // it is until get() reaches the field holding it.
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
    // The factory shares the provider objects it was given rather than copying them. A provider
    // that other factories also hold serves this one too, with whatever caching that provider
    // applies.
    this.totalWorkoutTimeProcessorProvider = totalWorkoutTimeProcessorProvider;
  }

  /**
   * Builds a StudioManager in two phases: a bare object from newInstance, then one static inject
   * call per dependency. Each call passes either a resolved value or, for the raw providers, the
   * provider itself. Every typed provider is asked for a value once per call. Whether two
   * StudioManager objects share a dependency is therefore decided by that provider, not by this
   * method.
   */
  @Override
  public StudioManager get() {
    // The instance exists before any dependency is supplied. StudioManager's constructor runs
    // before any of these inject calls and must not rely on the injected members. Every later step
    // writes into this one object.
    StudioManager instance = newInstance();
    // Each provider's get() runs as the argument of its inject call, so dependencies are obtained
    // one at a time in this order. If any get() throws, the exception leaves this method. The
    // partly injected instance is then dropped, because only this local variable refers to it.
    StudioManager_MembersInjector.injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    StudioManager_MembersInjector.injectCadenceDataEmitter(instance, cadenceDataEmitterProvider.get());
    StudioManager_MembersInjector.injectSpeedDataEmitter(instance, speedDataEmitterProvider.get());
    StudioManager_MembersInjector.injectStrideLengthDataEmitter(instance, strideLengthDataEmitterProvider.get());
    StudioManager_MembersInjector.injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    StudioManager_MembersInjector.injectLocationDataEmitter(instance, locationDataEmitterProvider.get());
    StudioManager_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    StudioManager_MembersInjector.injectRecordQualityDataEmitter(instance, recordQualityDataEmitterProvider.get());
    StudioManager_MembersInjector.injectStudioStorage(instance, studioStorageProvider.get());
    StudioManager_MembersInjector.injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    StudioManager_MembersInjector.injectStudioDeviceCoordinator(instance, studioDeviceCoordinatorProvider.get());
    StudioManager_MembersInjector.injectStudioAnalytics(instance, studioAnalyticsProvider.get());
    // Calls get() on the field named dispatcherProvider and injects the resulting
    // DispatcherProvider object.
    StudioManager_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    StudioManager_MembersInjector.injectTimeSeriesMonitor(instance, timeSeriesMonitorProvider.get());
    // These five providers are handed to the instance as providers, not resolved with get() like
    // the rest. StudioManager keeps the Provider and decides itself when, and how often, to
    // obtain a value. Calling get() here instead would fix a single value at construction and
    // change that behaviour. Because the type is raw, the compiler cannot check what each provider
    // yields, so a wrong binding only fails where StudioManager uses the result.
    StudioManager_MembersInjector.injectLifecycleIsRecordingFilterProvider(instance, lifecycleIsRecordingFilterProvider);
    StudioManager_MembersInjector.injectLifecycleIsNotPausedFilterProvider(instance, lifecycleIsNotPausedFilterProvider);
    // Values are resolved again here, right after the raw providers. These two lines alone decide
    // which StudioSession fills the shoe slot and which fills the steps slot, based on the fields
    // that create filled.
    StudioManager_MembersInjector.injectShoeActivityTypeSelectedFilter(instance, shoeActivityTypeSelectedFilterProvider.get());
    StudioManager_MembersInjector.injectStepsActivityTypeSelectedFilter(instance, stepsActivityTypeSelectedFilterProvider.get());
    StudioManager_MembersInjector.injectShoeNotConnectedFilterProvider(instance, shoeNotConnectedFilterProvider);
    StudioManager_MembersInjector.injectActivityTypeLocationAwareFilterProvider(instance, activityTypeLocationAwareFilterProvider);
    StudioManager_MembersInjector.injectActivityTypeNotLocationAwareFilterProvider(instance, activityTypeNotLocationAwareFilterProvider);
    StudioManager_MembersInjector.injectControlProducer(instance, controlProducerProvider.get());
    StudioManager_MembersInjector.injectIntervalProducer(instance, intervalProducerProvider.get());
    StudioManager_MembersInjector.injectSourceLogMonitor(instance, sourceLogMonitorProvider.get());
    StudioManager_MembersInjector.injectDataTableMonitor(instance, dataTableMonitorProvider.get());
    StudioManager_MembersInjector.injectLocationProducer(instance, locationProducerProvider.get());
    StudioManager_MembersInjector.injectRawLocationMonitor(instance, rawLocationMonitorProvider.get());
    StudioManager_MembersInjector.injectFilteredLocationMonitor(instance, filteredLocationMonitorProvider.get());
    StudioManager_MembersInjector.injectHorizontalAccuracyAggregator(instance, horizontalAccuracyAggregatorProvider.get());
    StudioManager_MembersInjector.injectHorizontalAccuracyStorageMonitor(instance, horizontalAccuracyStorageMonitorProvider.get());
    StudioManager_MembersInjector.injectLocationNanValueFilter(instance, locationNanValueFilterProvider.get());
    StudioManager_MembersInjector.injectLocationWarmUpFilter(instance, locationWarmUpFilterProvider.get());
    StudioManager_MembersInjector.injectKalmanWarmUpFilter(instance, kalmanWarmUpFilterProvider.get());
    StudioManager_MembersInjector.injectKalmanMaximumSpeedProcessor(instance, kalmanMaximumSpeedProcessorProvider.get());
    StudioManager_MembersInjector.injectKalmanProcessor(instance, kalmanProcessorProvider.get());
    StudioManager_MembersInjector.injectNegativeTimeFilter(instance, negativeTimeFilterProvider.get());
    StudioManager_MembersInjector.injectMinimumHorizontalAccuracyFilterV2(instance, minimumHorizontalAccuracyFilterV2Provider.get());
    StudioManager_MembersInjector.injectDistanceAggregator(instance, distanceAggregatorProvider.get());
    StudioManager_MembersInjector.injectPaceMonitor(instance, paceMonitorProvider.get());
    StudioManager_MembersInjector.injectDistanceMovingAverageForSpeedProcessor(instance, distanceMovingAverageForSpeedProcessorProvider.get());
    StudioManager_MembersInjector.injectDistanceMovingAverageForAutoPauseSpeedProcessor(instance, distanceMovingAverageForAutoPauseSpeedProcessorProvider.get());
    // The speed MetricQuery values are injected in field order. Reordering these three lines would
    // only change when each provider runs, since each line reads its own field. Reordering
    // arguments in create would change which object lands in which slot.
    StudioManager_MembersInjector.injectSpeedAggregator(instance, speedAggregatorProvider.get());
    StudioManager_MembersInjector.injectSpeedForTimeSeriesAggregator(instance, speedForTimeSeriesAggregatorProvider.get());
    StudioManager_MembersInjector.injectSpeedForUserInterfaceAggregator(instance, speedForUserInterfaceAggregatorProvider.get());
    StudioManager_MembersInjector.injectSpeedProcessor(instance, speedProcessorProvider.get());
    StudioManager_MembersInjector.injectAtlasProducer(instance, atlasProducerProvider.get());
    StudioManager_MembersInjector.injectGroundContactTimeAggregator(instance, groundContactTimeAggregatorProvider.get());
    StudioManager_MembersInjector.injectFootStrikeAngleAggregator(instance, footStrikeAngleAggregatorProvider.get());
    StudioManager_MembersInjector.injectStrideCadenceAggregator(instance, strideCadenceAggregatorProvider.get());
    StudioManager_MembersInjector.injectStrideLengthAggregator(instance, strideLengthAggregatorProvider.get());
    StudioManager_MembersInjector.injectAtlasMedianProcessor(instance, atlasMedianProcessorProvider.get());
    StudioManager_MembersInjector.injectUaHeartRateProducer(instance, uaHeartRateProducerProvider.get());
    StudioManager_MembersInjector.injectBleHeartRateProducer(instance, bleHeartRateProducerProvider.get());
    StudioManager_MembersInjector.injectHeartRateAggregator(instance, heartRateAggregatorProvider.get());
    StudioManager_MembersInjector.injectCurrentHeartRateMonitor(instance, currentHeartRateMonitorProvider.get());
    StudioManager_MembersInjector.injectHeartRateValidationFilter(instance, heartRateValidationFilterProvider.get());
    StudioManager_MembersInjector.injectPedometerProducer(instance, pedometerProducerProvider.get());
    StudioManager_MembersInjector.injectPedometerAggregator(instance, pedometerAggregatorProvider.get());
    StudioManager_MembersInjector.injectGaitCoachingMedianProcessor(instance, gaitCoachingMedianProcessorProvider.get());
    StudioManager_MembersInjector.injectCadenceTargetRangeProcessor(instance, cadenceTargetRangeProcessorProvider.get());
    StudioManager_MembersInjector.injectCadenceAcceptableRangeProcessor(instance, cadenceAcceptableRangeProcessorProvider.get());
    StudioManager_MembersInjector.injectCadenceTimeDeltaProcessor(instance, cadenceTimeDeltaProcessorProvider.get());
    StudioManager_MembersInjector.injectCadenceStateProcessor(instance, cadenceStateProcessorProvider.get());
    StudioManager_MembersInjector.injectCadencePercentInRangeProcessor(instance, cadencePercentInRangeProcessorProvider.get());
    StudioManager_MembersInjector.injectCadenceMessageProcessor(instance, cadenceMessageProcessorProvider.get());
    StudioManager_MembersInjector.injectCadenceVoiceFeedbackMonitor(instance, cadenceVoiceFeedbackMonitorProvider.get());
    StudioManager_MembersInjector.injectIntensityProcessor(instance, intensityProcessorProvider.get());
    StudioManager_MembersInjector.injectAccelerometerProducer(instance, accelerometerProducerProvider.get());
    StudioManager_MembersInjector.injectStudio(instance, studioProvider.get());
    StudioManager_MembersInjector.injectGpsStatsStorage(instance, gpsStatsStorageProvider.get());
    StudioManager_MembersInjector.injectEventLogHarness(instance, eventLogHarnessProvider.get());
    StudioManager_MembersInjector.injectEnergyProcessor(instance, energyProcessorProvider.get());
    // The StaleDataFilter pair and then the stale MetricQuery pair are resolved here. Each line
    // reads its own field, so the slot each object lands in was fixed when create placed its
    // arguments.
    StudioManager_MembersInjector.injectGpsStaleFilter(instance, gpsStaleFilterProvider.get());
    StudioManager_MembersInjector.injectStaleEventQueueFilter(instance, staleEventQueueFilterProvider.get());
    StudioManager_MembersInjector.injectStaleGpsAggregator(instance, staleGpsAggregatorProvider.get());
    StudioManager_MembersInjector.injectStaleEventAggregator(instance, staleEventAggregatorProvider.get());
    StudioManager_MembersInjector.injectStaleEventQueueMonitor(instance, staleEventQueueMonitorProvider.get());
    StudioManager_MembersInjector.injectStaleEventQueueProducer(instance, staleEventQueueProducerProvider.get());
    StudioManager_MembersInjector.injectStaleEventQueueCoordinator(instance, staleEventQueueCoordinatorProvider.get());
    StudioManager_MembersInjector.injectEnergyMonitor(instance, energyMonitorProvider.get());
    StudioManager_MembersInjector.injectTotalWorkoutTimeProcessor(instance, totalWorkoutTimeProcessorProvider.get());
    // The factory keeps no reference to the returned object, so nothing in this class makes
    // repeated get() calls share one StudioManager. Each call runs the whole build again,
    // including every typed provider's get().
    return instance;
  }

  /**
   * This is the only way to obtain the factory from outside, since the constructor is private, and
   * the parameter order matches the constructor's. It checks nothing. A null typed provider shows
   * up as a NullPointerException only when get() later calls it, and a null raw provider is passed
   * to StudioManager unchanged.
   */
  public static StudioManager_Factory create(
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<CadenceDataEmitter> cadenceDataEmitterProvider, Provider<SpeedFlows> speedDataEmitterProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<RecordQualityDataEmitter> recordQualityDataEmitterProvider, Provider<StudioStorage> studioStorageProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<StudioDeviceCoordinator> studioDeviceCoordinatorProvider, Provider<StudioAnalytics> studioAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TimeSeriesMonitor> timeSeriesMonitorProvider,
      Provider lifecycleIsRecordingFilterProvider,
      Provider lifecycleIsNotPausedFilterProvider,
      Provider<StudioSession> shoeActivityTypeSelectedFilterProvider,
      Provider<StudioSession> stepsActivityTypeSelectedFilterProvider,
      Provider shoeNotConnectedFilterProvider,
      Provider activityTypeLocationAwareFilterProvider,
      Provider activityTypeNotLocationAwareFilterProvider,
      Provider<StudioSessionLogger> controlProducerProvider,
      Provider<IntervalProducer> intervalProducerProvider, Provider<SourceLogMonitor> sourceLogMonitorProvider,
      Provider<DataTableMonitor> dataTableMonitorProvider,
      Provider<LocationProducer> locationProducerProvider,
      Provider<RawLocationMonitor> rawLocationMonitorProvider,
      Provider<FilteredLocationMonitor> filteredLocationMonitorProvider,
      Provider<MetricQuery> horizontalAccuracyAggregatorProvider,
      Provider<HorizontalAccuracyStorageMonitor> horizontalAccuracyStorageMonitorProvider,
      Provider<LocationNanValueFilter> locationNanValueFilterProvider,
      Provider<PointSkipper> locationWarmUpFilterProvider, Provider<PointSkipper> kalmanWarmUpFilterProvider,
      Provider<KalmanMaximumSpeedProcessor> kalmanMaximumSpeedProcessorProvider,
      Provider<KalmanProcessor> kalmanProcessorProvider, Provider<NegativeTimeProcessor> negativeTimeFilterProvider,
      Provider<MinimumHorizontalAccuracyFilterV2> minimumHorizontalAccuracyFilterV2Provider,
      Provider<MetricQuery> distanceAggregatorProvider, Provider<PaceMonitor> paceMonitorProvider,
      Provider<DistanceMovingAverageForSpeedProcessor> distanceMovingAverageForSpeedProcessorProvider,
      Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> distanceMovingAverageForAutoPauseSpeedProcessorProvider,
      Provider<MetricQuery> speedAggregatorProvider,
      Provider<MetricQuery> speedForTimeSeriesAggregatorProvider,
      Provider<MetricQuery> speedForUserInterfaceAggregatorProvider,
      Provider<SpeedProcessor> speedProcessorProvider, Provider<AtlasProducer> atlasProducerProvider,
      Provider<MetricQuery> groundContactTimeAggregatorProvider,
      Provider<MetricQuery> footStrikeAngleAggregatorProvider,
      Provider<MetricQuery> strideCadenceAggregatorProvider,
      Provider<MetricQuery> strideLengthAggregatorProvider,
      Provider<MedianProcessor> atlasMedianProcessorProvider,
      Provider<HeartRateProducer> uaHeartRateProducerProvider,
      Provider<HeartRateProducer> bleHeartRateProducerProvider,
      Provider<MetricQuery> heartRateAggregatorProvider,
      Provider<CurrentHeartRateMonitor> currentHeartRateMonitorProvider,
      Provider<HeartRateSampleProcessor> heartRateValidationFilterProvider,
      Provider<PedometerProducer> pedometerProducerProvider,
      Provider<MetricQuery> pedometerAggregatorProvider,
      Provider<MedianProcessor> gaitCoachingMedianProcessorProvider,
      Provider<CadenceTargetRangeProcessor> cadenceTargetRangeProcessorProvider,
      Provider<CadenceAcceptableRangeProcessor> cadenceAcceptableRangeProcessorProvider,
      Provider<CadenceTimeDeltaProcessor> cadenceTimeDeltaProcessorProvider,
      Provider<FormCoachingStateMachine> cadenceStateProcessorProvider,
      Provider<CadenceTimeInRangeProcessor> cadencePercentInRangeProcessorProvider,
      Provider<CadenceMessageProcessor> cadenceMessageProcessorProvider,
      Provider<CadenceVoiceFeedbackMonitor> cadenceVoiceFeedbackMonitorProvider,
      Provider<IntensityProcessor> intensityProcessorProvider, Provider<AccelerometerProducer> accelerometerProducerProvider,
      Provider<Studio> studioProvider, Provider<GpsStatsStorage> gpsStatsStorageProvider,
      Provider<WorkoutFileHarness> eventLogHarnessProvider, Provider<EnergyProcessor> energyProcessorProvider,
      Provider<StaleDataFilter> gpsStaleFilterProvider, Provider<StaleDataFilter> staleEventQueueFilterProvider,
      Provider<MetricQuery> staleGpsAggregatorProvider,
      Provider<MetricQuery> staleEventAggregatorProvider,
      Provider<StaleEventQueueMonitor> staleEventQueueMonitorProvider,
      Provider<StaleEventQueueProducer> staleEventQueueProducerProvider,
      Provider<EventQueueTimestampTracker> staleEventQueueCoordinatorProvider,
      Provider<CalorieMonitor> energyMonitorProvider,
      Provider<TotalWorkoutTimeProcessor> totalWorkoutTimeProcessorProvider) {
    // The argument order must match the private constructor exactly. Many parameters share a type:
    // MetricQuery appears fourteen times, and PointSkipper, StaleDataFilter, HeartRateProducer,
    // MedianProcessor and StudioSession appear twice each. Swapping two of the same type still
    // compiles but wires the wrong object into StudioManager, for example the GPS stale aggregator
    // into the event stale slot.
    return new StudioManager_Factory(heartRateDataEmitterProvider, cadenceDataEmitterProvider, speedDataEmitterProvider, strideLengthDataEmitterProvider, coreStudioDataEmitterProvider, locationDataEmitterProvider, deviceDataEmitterProvider, recordQualityDataEmitterProvider, studioStorageProvider, studioSystemCoordinatorProvider, studioDeviceCoordinatorProvider, studioAnalyticsProvider, dispatcherProvider, timeSeriesMonitorProvider, lifecycleIsRecordingFilterProvider, lifecycleIsNotPausedFilterProvider, shoeActivityTypeSelectedFilterProvider, stepsActivityTypeSelectedFilterProvider, shoeNotConnectedFilterProvider, activityTypeLocationAwareFilterProvider, activityTypeNotLocationAwareFilterProvider, controlProducerProvider, intervalProducerProvider, sourceLogMonitorProvider, dataTableMonitorProvider, locationProducerProvider, rawLocationMonitorProvider, filteredLocationMonitorProvider, horizontalAccuracyAggregatorProvider, horizontalAccuracyStorageMonitorProvider, locationNanValueFilterProvider, locationWarmUpFilterProvider, kalmanWarmUpFilterProvider, kalmanMaximumSpeedProcessorProvider, kalmanProcessorProvider, negativeTimeFilterProvider, minimumHorizontalAccuracyFilterV2Provider, distanceAggregatorProvider, paceMonitorProvider, distanceMovingAverageForSpeedProcessorProvider, distanceMovingAverageForAutoPauseSpeedProcessorProvider, speedAggregatorProvider, speedForTimeSeriesAggregatorProvider, speedForUserInterfaceAggregatorProvider, speedProcessorProvider, atlasProducerProvider, groundContactTimeAggregatorProvider, footStrikeAngleAggregatorProvider, strideCadenceAggregatorProvider, strideLengthAggregatorProvider, atlasMedianProcessorProvider, uaHeartRateProducerProvider, bleHeartRateProducerProvider, heartRateAggregatorProvider, currentHeartRateMonitorProvider, heartRateValidationFilterProvider, pedometerProducerProvider, pedometerAggregatorProvider, gaitCoachingMedianProcessorProvider, cadenceTargetRangeProcessorProvider, cadenceAcceptableRangeProcessorProvider, cadenceTimeDeltaProcessorProvider, cadenceStateProcessorProvider, cadencePercentInRangeProcessorProvider, cadenceMessageProcessorProvider, cadenceVoiceFeedbackMonitorProvider, intensityProcessorProvider, accelerometerProducerProvider, studioProvider, gpsStatsStorageProvider, eventLogHarnessProvider, energyProcessorProvider, gpsStaleFilterProvider, staleEventQueueFilterProvider, staleGpsAggregatorProvider, staleEventAggregatorProvider, staleEventQueueMonitorProvider, staleEventQueueProducerProvider, staleEventQueueCoordinatorProvider, energyMonitorProvider, totalWorkoutTimeProcessorProvider);
  }

  /**
   * Creates a StudioManager with its no-argument constructor and does nothing else; get() uses it
   * as its first step. Code that calls it directly receives an object on which none of the inject
   * calls in get() have run, and must supply those members itself.
   */
  public static StudioManager newInstance() {
    return new StudioManager();
  }
}
