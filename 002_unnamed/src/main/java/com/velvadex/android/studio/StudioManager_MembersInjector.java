/*
 * Fills the dependency fields of an existing StudioManager by way of Dagger's MembersInjector
 * contract, without building the StudioManager itself. The constructor, reached through create,
 * stores one javax.inject Provider per target field and calls none of them. injectMembers then
 * walks those providers in a fixed order, calling get() on each and handing the result to a public
 * static inject method that assigns it straight into the instance. Four filter dependencies are
 * not resolved: their Provider objects are stored as they are, so StudioManager can obtain filter
 * instances later. Several fields share a type (Aggregator, DataPointSkippingFilter,
 * HeartRateProducer, MedianProcessor), so only argument position and the @Named qualifiers keep
 * each value on its intended field.
 */
package com.velvadex.android.studio;

import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.debug.DebugSettingsStorage;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.logging.EventLogHarness;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.studio.device.atlas.AtlasProducer;
import com.velvadex.android.studio.device.heart.HeartRateProducer;
import com.velvadex.android.studio.gps.GpsStatsStorage;
import com.velvadex.android.studio.location.LocationProducer;
import com.velvadex.android.studio.sensor.AccelerometerProducer;
import com.velvadex.android.studio.sensor.PedometerProducer;
import com.velvadex.android.studio.system.ControlProducer;
import com.velvadex.android.studio.system.IntervalProducer;
import com.velvadex.core.coroutines.DispatcherProvider;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.uacf.studio.Aggregator;
import io.uacf.studio.Studio;
import io.uacf.studio.data.CadenceDataEmitter;
import io.uacf.studio.data.CoreStudioDataEmitter;
import io.uacf.studio.data.HeartRateDataEmitter;
import io.uacf.studio.data.LocationDataEmitter;
import io.uacf.studio.data.SpeedDataEmitter;
import io.uacf.studio.data.StrideLengthDataEmitter;
import io.uacf.studio.device.heart.CurrentHeartRateMonitor;
import io.uacf.studio.device.heart.IntensityProcessor;
import io.uacf.studio.energy.EnergyProcessor;
import io.uacf.studio.gaitcoaching.CadenceMessageProcessor;
import io.uacf.studio.gaitcoaching.CadencePercentInRangeProcessor;
import io.uacf.studio.gaitcoaching.CadenceStateProcessor;
import io.uacf.studio.gaitcoaching.CadenceTargetRangeProcessor;
import io.uacf.studio.gaitcoaching.CadenceVoiceFeedbackMonitor;
import io.uacf.studio.gaitcoaching.FormCoachingStateStorage;
import io.uacf.studio.kalman.KalmanMaximumSpeedProcessor;
import io.uacf.studio.kalman.KalmanProcessor;
import io.uacf.studio.location.DataPointSkippingFilter;
import io.uacf.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor;
import io.uacf.studio.location.DistanceMovingAverageForSpeedProcessor;
import io.uacf.studio.location.FilteredLocationMonitor;
import io.uacf.studio.location.HorizontalAccuracyStorageMonitor;
import io.uacf.studio.location.LocationNanValueFilter;
import io.uacf.studio.location.MinimumHorizontalAccuracyFilter;
import io.uacf.studio.location.NegativeTimeFilter;
import io.uacf.studio.location.PaceMonitor;
import io.uacf.studio.location.RawLocationMonitor;
import io.uacf.studio.location.SpeedProcessor;
import io.uacf.studio.storage.TimeSeriesMonitor;
import io.uacf.studio.system.ActivityTypeLocationAwareFilter;
import io.uacf.studio.system.DataTableMonitor;
import io.uacf.studio.system.HeartRateValidationFilter;
import io.uacf.studio.system.LifecycleIsNotPausedFilter;
import io.uacf.studio.system.LifecycleIsRecordingFilter;
import io.uacf.studio.system.ShoeActivityTypeSelectedFilter;
import io.uacf.studio.system.ShoeNotConnectedFilter;
import io.uacf.studio.system.SourceLogMonitor;
import io.uacf.studio.util.AcceptableRangeProcessor;
import io.uacf.studio.util.MedianProcessor;
import io.uacf.studio.util.TimeDeltaProcessor;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Apart from its final provider fields the injector holds no state, so one injector can serve any
 * number of StudioManager instances. Each injectMembers call queries the providers again instead
 * of reusing earlier results. The suppressed warnings only silence compiler diagnostics and do not
 * change behaviour.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class StudioManager_MembersInjector implements MembersInjector<StudioManager> {
  // Every Provider field below is final and set once in the constructor. Field order matches the
  // constructor parameters, the create parameters and the sequence of calls in injectMembers, and
  // a new dependency has to be added in all four places in the same slot. This one is resolved
  // with get() and its result goes to injectHeartRateDataEmitter.
  private final Provider<HeartRateDataEmitter> heartRateDataEmitterProvider;

  // Resolved with get() inside injectMembers. Because the constructor stores providers without
  // checking them, a null Provider here only fails at that get() call, with a
  // NullPointerException.
  private final Provider<CadenceDataEmitter> cadenceDataEmitterProvider;

  // Feeds injectSpeedDataEmitter. It is separate from SpeedProcessor and the three speed
  // Aggregator providers further down, which target other StudioManager fields.
  private final Provider<SpeedDataEmitter> speedDataEmitterProvider;

  // Feeds injectStrideLengthDataEmitter. strideLengthAggregatorProvider is a different provider
  // that fills a different field, so the two must not be confused when editing argument lists.
  private final Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider;

  // Feeds injectCoreStudioDataEmitter and keeps the same slot in injectMembers that it has in the
  // constructor.
  private final Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  // Feeds injectLocationDataEmitter. The other location-package providers (producer, monitors,
  // filters, processors) come later in the declaration order.
  private final Provider<LocationDataEmitter> locationDataEmitterProvider;

  // Typed Provider<DispatcherProvider>. injectMembers calls get() on it, so
  // StudioManager.dispatcherProvider receives a DispatcherProvider instance and not this wrapper,
  // despite the shared name.
  private final Provider<DispatcherProvider> dispatcherProvider;

  // Feeds injectUserManager with a value fetched anew on every injectMembers call. Whether
  // repeated calls return one shared object is decided by the binding behind the provider, not
  // here.
  private final Provider<UserManager> userManagerProvider;

  // Feeds injectTimeSeriesMonitor. It is resolved before any of the filter providers, because
  // injectMembers follows declaration order.
  private final Provider<TimeSeriesMonitor> timeSeriesMonitorProvider;

  // One of four providers that injectMembers hands over without calling get(). StudioManager
  // stores this Provider itself in its lifecycleIsRecordingFilterProvider field, so no filter
  // instance is created during injection.
  private final Provider<LifecycleIsRecordingFilter> lifecycleIsRecordingFilterProvider;

  // Passed through unresolved, like lifecycleIsRecordingFilterProvider. No
  // LifecycleIsNotPausedFilter exists until StudioManager asks its stored Provider for one.
  private final Provider<LifecycleIsNotPausedFilter> lifecycleIsNotPausedFilterProvider;

  // Unlike shoeNotConnectedFilterProvider just below, this one is resolved with get().
  // StudioManager therefore receives a single ShoeActivityTypeSelectedFilter instance for each
  // injection rather than a Provider.
  private final Provider<ShoeActivityTypeSelectedFilter> shoeActivityTypeSelectedFilterProvider;

  // Passed through unresolved into a Provider-typed field of StudioManager. Turning it into an
  // instance field would also require changing injectShoeNotConnectedFilterProvider and its call
  // in injectMembers.
  private final Provider<ShoeNotConnectedFilter> shoeNotConnectedFilterProvider;

  // The last of the four passed-through providers. The other three are
  // lifecycleIsRecordingFilterProvider, lifecycleIsNotPausedFilterProvider and
  // shoeNotConnectedFilterProvider.
  private final Provider<ActivityTypeLocationAwareFilter> activityTypeLocationAwareFilterProvider;

  // Resolved to a ControlProducer through the binding qualified ControlProducer on
  // injectControlProducer.
  private final Provider<ControlProducer> controlProducerProvider;

  // Resolved to an IntervalProducer through the binding qualified IntervalProducer.
  private final Provider<IntervalProducer> intervalProducerProvider;

  // Unqualified: injectSourceLogMonitor carries no @Named, so the plain SourceLogMonitor binding
  // is the one used.
  private final Provider<SourceLogMonitor> sourceLogMonitorProvider;

  private final Provider<DataTableMonitor> dataTableMonitorProvider;

  // Resolved through the binding qualified GpsLocationProducer. That name differs from the field
  // name locationProducer, so a search by field name will not find the binding.
  private final Provider<LocationProducer> locationProducerProvider;

  private final Provider<RawLocationMonitor> rawLocationMonitorProvider;

  private final Provider<FilteredLocationMonitor> filteredLocationMonitorProvider;

  // The first of eleven Aggregator providers. Only their position in the argument lists and the
  // @Named on each inject method tell them apart, so the compiler cannot detect two of them being
  // swapped. This one carries the qualifier HorizontalAccuracyAggregatorForGpsStatusAccuracy.
  private final Provider<Aggregator> horizontalAccuracyAggregatorProvider;

  // Feeds injectHorizontalAccuracyStorageMonitor. Unlike the horizontal accuracy Aggregator just
  // above it, this binding is unqualified.
  private final Provider<HorizontalAccuracyStorageMonitor> horizontalAccuracyStorageMonitorProvider;

  // Resolved through the qualifier LocationNanValueFilter into an instance, not a stored Provider.
  private final Provider<LocationNanValueFilter> locationNanValueFilterProvider;

  // Paired with kalmanWarmUpFilterProvider. Both are Provider<DataPointSkippingFilter>, and only
  // the qualifiers LocationWarmUpFilter and LocationKalmanWarmUpFilter on their inject methods
  // separate them.
  private final Provider<DataPointSkippingFilter> locationWarmUpFilterProvider;

  // The second DataPointSkippingFilter provider. It must stay right after
  // locationWarmUpFilterProvider in the constructor, in create and in the forwarding call, because
  // a transposition would still type-check.
  private final Provider<DataPointSkippingFilter> kalmanWarmUpFilterProvider;

  // Resolved under the qualifier LocationKalmanMaximumSpeedFilter even though the type is
  // KalmanMaximumSpeedProcessor. The binding is matched by that exact string, not by the type
  // name.
  private final Provider<KalmanMaximumSpeedProcessor> kalmanMaximumSpeedProcessorProvider;

  // Resolved under the qualifier LocationKalmanFilter for the KalmanProcessor type.
  private final Provider<KalmanProcessor> kalmanProcessorProvider;

  // Resolved under the qualifier LocationNegativeTimeFilter.
  private final Provider<NegativeTimeFilter> negativeTimeFilterProvider;

  // The V2 suffix appears in the field name and in the qualifier
  // LocationMinimumHorizontalAccuracyFilterV2. The type itself is plain
  // MinimumHorizontalAccuracyFilter.
  private final Provider<MinimumHorizontalAccuracyFilter> minimumHorizontalAccuracyFilterV2Provider;

  // Aggregator qualified DistanceAggregator. It sits between the location filters and PaceMonitor
  // in the injection order.
  private final Provider<Aggregator> distanceAggregatorProvider;

  private final Provider<PaceMonitor> paceMonitorProvider;

  // Two distance moving-average processors with different types. Unlike the Aggregators, swapping
  // these two in an argument list would fail to compile.
  private final Provider<DistanceMovingAverageForSpeedProcessor> distanceMovingAverageForSpeedProcessorProvider;

  private final Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> distanceMovingAverageForAutoPauseSpeedProcessorProvider;

  // Three speed Aggregators in a row share one type. Their qualifiers SpeedAggregator,
  // SpeedForTimeSeriesAggregator and SpeedForUserInterfaceAggregator are the only thing that
  // separates them.
  private final Provider<Aggregator> speedAggregatorProvider;

  private final Provider<Aggregator> speedForTimeSeriesAggregatorProvider;

  private final Provider<Aggregator> speedForUserInterfaceAggregatorProvider;

  // Resolved under the qualifier SpeedFromLocationProcessor.
  private final Provider<SpeedProcessor> speedProcessorProvider;

  // Resolved under the qualifier AtlasProducer. The four providers that follow are all
  // Aggregator-typed and just as order-sensitive as the speed ones.
  private final Provider<AtlasProducer> atlasProducerProvider;

  private final Provider<Aggregator> groundContactTimeAggregatorProvider;

  private final Provider<Aggregator> footStrikeAngleAggregatorProvider;

  private final Provider<Aggregator> strideCadenceAggregatorProvider;

  private final Provider<Aggregator> strideLengthAggregatorProvider;

  // One of two MedianProcessor providers. The other, gaitCoachingMedianProcessorProvider, uses the
  // qualifier GaitCoachingMedianProcessor instead of AtlasMedianProcessor.
  private final Provider<MedianProcessor> atlasMedianProcessorProvider;

  // Paired with bleHeartRateProducerProvider. Both yield HeartRateProducer, separated only by the
  // qualifiers UAHeartRateProducer and BleHeartRateProducer.
  private final Provider<HeartRateProducer> uaHeartRateProducerProvider;

  private final Provider<HeartRateProducer> bleHeartRateProducerProvider;

  // Aggregator qualified HeartRateAggregator, resolved after both heart-rate producers.
  private final Provider<Aggregator> heartRateAggregatorProvider;

  // Unqualified, because injectCurrentHeartRateMonitor has no @Named.
  private final Provider<CurrentHeartRateMonitor> currentHeartRateMonitorProvider;

  // Resolved under the qualifier HeartRateValidationFilter into an instance, unlike the four
  // filters whose Providers are passed through.
  private final Provider<HeartRateValidationFilter> heartRateValidationFilterProvider;

  private final Provider<PedometerProducer> pedometerProducerProvider;

  // The last of the eleven Aggregator providers, qualified PedometerAggregator.
  private final Provider<Aggregator> pedometerAggregatorProvider;

  private final Provider<MedianProcessor> gaitCoachingMedianProcessorProvider;

  // Start of the cadence group. Every provider here carries a GaitCoaching-prefixed qualifier
  // except cadenceVoiceFeedbackMonitorProvider, whose inject method is unqualified.
  private final Provider<CadenceTargetRangeProcessor> cadenceTargetRangeProcessorProvider;

  // AcceptableRangeProcessor and TimeDeltaProcessor come from the util package. The
  // cadence-specific qualifiers on their inject methods choose which binding of those general
  // types is used.
  private final Provider<AcceptableRangeProcessor> cadenceAcceptableRangeProcessorProvider;

  private final Provider<TimeDeltaProcessor> cadenceTimeDeltaProcessorProvider;

  private final Provider<CadenceStateProcessor> cadenceStateProcessorProvider;

  private final Provider<CadencePercentInRangeProcessor> cadencePercentInRangeProcessorProvider;

  private final Provider<CadenceMessageProcessor> cadenceMessageProcessorProvider;

  private final Provider<CadenceVoiceFeedbackMonitor> cadenceVoiceFeedbackMonitorProvider;

  // Resolved under the qualifier IntensityProcessor.
  private final Provider<IntensityProcessor> intensityProcessorProvider;

  // Resolved under the qualifier AccelerometerProducer.
  private final Provider<AccelerometerProducer> accelerometerProducerProvider;

  // Unqualified Studio binding. It is resolved after the location, heart-rate, pedometer and
  // cadence dependencies have been assigned.
  private final Provider<Studio> studioProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<GpsStatsStorage> gpsStatsStorageProvider;

  // The field name studioFormCoachingStateStorage differs from the type name
  // FormCoachingStateStorage. The @InjectedFieldSignature on its inject method records the field
  // name.
  private final Provider<FormCoachingStateStorage> studioFormCoachingStateStorageProvider;

  private final Provider<DebugSettingsStorage> debugSettingsStorageProvider;

  // Supplies the MmfSystemTime instance. Like the storage and helper providers around it, it is
  // unqualified.
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<EventLogHarness> eventLogHarnessProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  // From recordTimerProvider onward, this is the only provider whose inject method carries a
  // qualifier, EnergyFromSpeedProcessor.
  private final Provider<EnergyProcessor> energyProcessorProvider;

  // The field is named recordEventAnalyticsManager but holds a RecordAnalyticsManager. Only the
  // types have to match.
  private final Provider<RecordAnalyticsManager> recordEventAnalyticsManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider;

  // The last provider, resolved by the final call in injectMembers.
  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  // Stores each provider without calling it, so no dependency is built when the injector is
  // constructed and object creation waits until injectMembers. Arguments bind by position only.
  // Because neighbouring parameters often share a type, exchanging two Aggregator arguments still
  // compiles but puts the wrong instance into a field. No null check is made here.
  public StudioManager_MembersInjector(Provider<HeartRateDataEmitter> heartRateDataEmitterProvider,
      Provider<CadenceDataEmitter> cadenceDataEmitterProvider,
      Provider<SpeedDataEmitter> speedDataEmitterProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<UserManager> userManagerProvider,
      Provider<TimeSeriesMonitor> timeSeriesMonitorProvider,
      Provider<LifecycleIsRecordingFilter> lifecycleIsRecordingFilterProvider,
      Provider<LifecycleIsNotPausedFilter> lifecycleIsNotPausedFilterProvider,
      Provider<ShoeActivityTypeSelectedFilter> shoeActivityTypeSelectedFilterProvider,
      Provider<ShoeNotConnectedFilter> shoeNotConnectedFilterProvider,
      Provider<ActivityTypeLocationAwareFilter> activityTypeLocationAwareFilterProvider,
      Provider<ControlProducer> controlProducerProvider,
      Provider<IntervalProducer> intervalProducerProvider,
      Provider<SourceLogMonitor> sourceLogMonitorProvider,
      Provider<DataTableMonitor> dataTableMonitorProvider,
      Provider<LocationProducer> locationProducerProvider,
      Provider<RawLocationMonitor> rawLocationMonitorProvider,
      Provider<FilteredLocationMonitor> filteredLocationMonitorProvider,
      Provider<Aggregator> horizontalAccuracyAggregatorProvider,
      Provider<HorizontalAccuracyStorageMonitor> horizontalAccuracyStorageMonitorProvider,
      Provider<LocationNanValueFilter> locationNanValueFilterProvider,
      Provider<DataPointSkippingFilter> locationWarmUpFilterProvider,
      Provider<DataPointSkippingFilter> kalmanWarmUpFilterProvider,
      Provider<KalmanMaximumSpeedProcessor> kalmanMaximumSpeedProcessorProvider,
      Provider<KalmanProcessor> kalmanProcessorProvider,
      Provider<NegativeTimeFilter> negativeTimeFilterProvider,
      Provider<MinimumHorizontalAccuracyFilter> minimumHorizontalAccuracyFilterV2Provider,
      Provider<Aggregator> distanceAggregatorProvider, Provider<PaceMonitor> paceMonitorProvider,
      Provider<DistanceMovingAverageForSpeedProcessor> distanceMovingAverageForSpeedProcessorProvider,
      Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> distanceMovingAverageForAutoPauseSpeedProcessorProvider,
      Provider<Aggregator> speedAggregatorProvider,
      Provider<Aggregator> speedForTimeSeriesAggregatorProvider,
      Provider<Aggregator> speedForUserInterfaceAggregatorProvider,
      Provider<SpeedProcessor> speedProcessorProvider, Provider<AtlasProducer> atlasProducerProvider,
      Provider<Aggregator> groundContactTimeAggregatorProvider,
      Provider<Aggregator> footStrikeAngleAggregatorProvider,
      Provider<Aggregator> strideCadenceAggregatorProvider,
      Provider<Aggregator> strideLengthAggregatorProvider,
      Provider<MedianProcessor> atlasMedianProcessorProvider,
      Provider<HeartRateProducer> uaHeartRateProducerProvider,
      Provider<HeartRateProducer> bleHeartRateProducerProvider,
      Provider<Aggregator> heartRateAggregatorProvider,
      Provider<CurrentHeartRateMonitor> currentHeartRateMonitorProvider,
      Provider<HeartRateValidationFilter> heartRateValidationFilterProvider,
      Provider<PedometerProducer> pedometerProducerProvider,
      Provider<Aggregator> pedometerAggregatorProvider,
      Provider<MedianProcessor> gaitCoachingMedianProcessorProvider,
      Provider<CadenceTargetRangeProcessor> cadenceTargetRangeProcessorProvider,
      Provider<AcceptableRangeProcessor> cadenceAcceptableRangeProcessorProvider,
      Provider<TimeDeltaProcessor> cadenceTimeDeltaProcessorProvider,
      Provider<CadenceStateProcessor> cadenceStateProcessorProvider,
      Provider<CadencePercentInRangeProcessor> cadencePercentInRangeProcessorProvider,
      Provider<CadenceMessageProcessor> cadenceMessageProcessorProvider,
      Provider<CadenceVoiceFeedbackMonitor> cadenceVoiceFeedbackMonitorProvider,
      Provider<IntensityProcessor> intensityProcessorProvider,
      Provider<AccelerometerProducer> accelerometerProducerProvider, Provider<Studio> studioProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<GpsStatsStorage> gpsStatsStorageProvider,
      Provider<FormCoachingStateStorage> studioFormCoachingStateStorageProvider,
      Provider<DebugSettingsStorage> debugSettingsStorageProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<EventLogHarness> eventLogHarnessProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<EnergyProcessor> energyProcessorProvider,
      Provider<RecordAnalyticsManager> recordEventAnalyticsManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    // Plain assignments with no validation. Each parameter lands in the field of the same name.
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.cadenceDataEmitterProvider = cadenceDataEmitterProvider;
    this.speedDataEmitterProvider = speedDataEmitterProvider;
    this.strideLengthDataEmitterProvider = strideLengthDataEmitterProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    // This field holds a Provider of DispatcherProvider. Its name only happens to match the
    // parameter's type.
    this.dispatcherProvider = dispatcherProvider;
    this.userManagerProvider = userManagerProvider;
    this.timeSeriesMonitorProvider = timeSeriesMonitorProvider;
    // Stored here and later handed to StudioManager unchanged. The same Provider object therefore
    // ends up referenced by both the injector and every instance it injects.
    this.lifecycleIsRecordingFilterProvider = lifecycleIsRecordingFilterProvider;
    this.lifecycleIsNotPausedFilterProvider = lifecycleIsNotPausedFilterProvider;
    this.shoeActivityTypeSelectedFilterProvider = shoeActivityTypeSelectedFilterProvider;
    this.shoeNotConnectedFilterProvider = shoeNotConnectedFilterProvider;
    this.activityTypeLocationAwareFilterProvider = activityTypeLocationAwareFilterProvider;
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
    this.recordTimerProvider = recordTimerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.gpsStatsStorageProvider = gpsStatsStorageProvider;
    this.studioFormCoachingStateStorageProvider = studioFormCoachingStateStorageProvider;
    this.debugSettingsStorageProvider = debugSettingsStorageProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.energyProcessorProvider = energyProcessorProvider;
    this.recordEventAnalyticsManagerProvider = recordEventAnalyticsManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.autoPauseSettingStorageProvider = autoPauseSettingStorageProvider;
    // After this assignment every field is set. Since all of them are final, the injector cannot
    // be rewired afterwards.
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  // Static entry point that forwards its arguments to the constructor and returns the result typed
  // as MembersInjector<StudioManager>. Callers then depend only on the interface.
  public static MembersInjector<StudioManager> create(
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider,
      Provider<CadenceDataEmitter> cadenceDataEmitterProvider,
      Provider<SpeedDataEmitter> speedDataEmitterProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<UserManager> userManagerProvider,
      Provider<TimeSeriesMonitor> timeSeriesMonitorProvider,
      Provider<LifecycleIsRecordingFilter> lifecycleIsRecordingFilterProvider,
      Provider<LifecycleIsNotPausedFilter> lifecycleIsNotPausedFilterProvider,
      Provider<ShoeActivityTypeSelectedFilter> shoeActivityTypeSelectedFilterProvider,
      Provider<ShoeNotConnectedFilter> shoeNotConnectedFilterProvider,
      Provider<ActivityTypeLocationAwareFilter> activityTypeLocationAwareFilterProvider,
      Provider<ControlProducer> controlProducerProvider,
      Provider<IntervalProducer> intervalProducerProvider,
      Provider<SourceLogMonitor> sourceLogMonitorProvider,
      Provider<DataTableMonitor> dataTableMonitorProvider,
      Provider<LocationProducer> locationProducerProvider,
      Provider<RawLocationMonitor> rawLocationMonitorProvider,
      Provider<FilteredLocationMonitor> filteredLocationMonitorProvider,
      Provider<Aggregator> horizontalAccuracyAggregatorProvider,
      Provider<HorizontalAccuracyStorageMonitor> horizontalAccuracyStorageMonitorProvider,
      Provider<LocationNanValueFilter> locationNanValueFilterProvider,
      Provider<DataPointSkippingFilter> locationWarmUpFilterProvider,
      Provider<DataPointSkippingFilter> kalmanWarmUpFilterProvider,
      Provider<KalmanMaximumSpeedProcessor> kalmanMaximumSpeedProcessorProvider,
      Provider<KalmanProcessor> kalmanProcessorProvider,
      Provider<NegativeTimeFilter> negativeTimeFilterProvider,
      Provider<MinimumHorizontalAccuracyFilter> minimumHorizontalAccuracyFilterV2Provider,
      Provider<Aggregator> distanceAggregatorProvider, Provider<PaceMonitor> paceMonitorProvider,
      Provider<DistanceMovingAverageForSpeedProcessor> distanceMovingAverageForSpeedProcessorProvider,
      Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> distanceMovingAverageForAutoPauseSpeedProcessorProvider,
      Provider<Aggregator> speedAggregatorProvider,
      Provider<Aggregator> speedForTimeSeriesAggregatorProvider,
      Provider<Aggregator> speedForUserInterfaceAggregatorProvider,
      Provider<SpeedProcessor> speedProcessorProvider, Provider<AtlasProducer> atlasProducerProvider,
      Provider<Aggregator> groundContactTimeAggregatorProvider,
      Provider<Aggregator> footStrikeAngleAggregatorProvider,
      Provider<Aggregator> strideCadenceAggregatorProvider,
      Provider<Aggregator> strideLengthAggregatorProvider,
      Provider<MedianProcessor> atlasMedianProcessorProvider,
      Provider<HeartRateProducer> uaHeartRateProducerProvider,
      Provider<HeartRateProducer> bleHeartRateProducerProvider,
      Provider<Aggregator> heartRateAggregatorProvider,
      Provider<CurrentHeartRateMonitor> currentHeartRateMonitorProvider,
      Provider<HeartRateValidationFilter> heartRateValidationFilterProvider,
      Provider<PedometerProducer> pedometerProducerProvider,
      Provider<Aggregator> pedometerAggregatorProvider,
      Provider<MedianProcessor> gaitCoachingMedianProcessorProvider,
      Provider<CadenceTargetRangeProcessor> cadenceTargetRangeProcessorProvider,
      Provider<AcceptableRangeProcessor> cadenceAcceptableRangeProcessorProvider,
      Provider<TimeDeltaProcessor> cadenceTimeDeltaProcessorProvider,
      Provider<CadenceStateProcessor> cadenceStateProcessorProvider,
      Provider<CadencePercentInRangeProcessor> cadencePercentInRangeProcessorProvider,
      Provider<CadenceMessageProcessor> cadenceMessageProcessorProvider,
      Provider<CadenceVoiceFeedbackMonitor> cadenceVoiceFeedbackMonitorProvider,
      Provider<IntensityProcessor> intensityProcessorProvider,
      Provider<AccelerometerProducer> accelerometerProducerProvider, Provider<Studio> studioProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<GpsStatsStorage> gpsStatsStorageProvider,
      Provider<FormCoachingStateStorage> studioFormCoachingStateStorageProvider,
      Provider<DebugSettingsStorage> debugSettingsStorageProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<EventLogHarness> eventLogHarnessProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<EnergyProcessor> energyProcessorProvider,
      Provider<RecordAnalyticsManager> recordEventAnalyticsManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    // The argument order here must mirror the constructor's parameter list exactly. Same-typed
    // parameters sit next to each other (for example the speed aggregators), so a transposition is
    // not caught by the type checker.
    return new StudioManager_MembersInjector(heartRateDataEmitterProvider, cadenceDataEmitterProvider, speedDataEmitterProvider, strideLengthDataEmitterProvider, coreStudioDataEmitterProvider, locationDataEmitterProvider, dispatcherProvider, userManagerProvider, timeSeriesMonitorProvider, lifecycleIsRecordingFilterProvider, lifecycleIsNotPausedFilterProvider, shoeActivityTypeSelectedFilterProvider, shoeNotConnectedFilterProvider, activityTypeLocationAwareFilterProvider, controlProducerProvider, intervalProducerProvider, sourceLogMonitorProvider, dataTableMonitorProvider, locationProducerProvider, rawLocationMonitorProvider, filteredLocationMonitorProvider, horizontalAccuracyAggregatorProvider, horizontalAccuracyStorageMonitorProvider, locationNanValueFilterProvider, locationWarmUpFilterProvider, kalmanWarmUpFilterProvider, kalmanMaximumSpeedProcessorProvider, kalmanProcessorProvider, negativeTimeFilterProvider, minimumHorizontalAccuracyFilterV2Provider, distanceAggregatorProvider, paceMonitorProvider, distanceMovingAverageForSpeedProcessorProvider, distanceMovingAverageForAutoPauseSpeedProcessorProvider, speedAggregatorProvider, speedForTimeSeriesAggregatorProvider, speedForUserInterfaceAggregatorProvider, speedProcessorProvider, atlasProducerProvider, groundContactTimeAggregatorProvider, footStrikeAngleAggregatorProvider, strideCadenceAggregatorProvider, strideLengthAggregatorProvider, atlasMedianProcessorProvider, uaHeartRateProducerProvider, bleHeartRateProducerProvider, heartRateAggregatorProvider, currentHeartRateMonitorProvider, heartRateValidationFilterProvider, pedometerProducerProvider, pedometerAggregatorProvider, gaitCoachingMedianProcessorProvider, cadenceTargetRangeProcessorProvider, cadenceAcceptableRangeProcessorProvider, cadenceTimeDeltaProcessorProvider, cadenceStateProcessorProvider, cadencePercentInRangeProcessorProvider, cadenceMessageProcessorProvider, cadenceVoiceFeedbackMonitorProvider, intensityProcessorProvider, accelerometerProducerProvider, studioProvider, recordTimerProvider, recordSettingsStorageProvider, recordStatsStorageProvider, gpsStatsStorageProvider, studioFormCoachingStateStorageProvider, debugSettingsStorageProvider, mmfSystemTimeProvider, eventLogHarnessProvider, rolloutManagerProvider, energyProcessorProvider, recordEventAnalyticsManagerProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, autoPauseSettingStorageProvider, activityTypeManagerHelperProvider);
  }

  // Each static injector writes one field directly, so the target field in StudioManager cannot be
  // private. The @InjectedFieldSignature string names that field. Calling one of these alone
  // replaces just that field and leaves the rest alone, and a null argument is stored as null.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.heartRateDataEmitter")
  public static void injectHeartRateDataEmitter(StudioManager instance,
      HeartRateDataEmitter heartRateDataEmitter) {
    // A direct field write. A null instance throws NullPointerException here, before any later
    // injector runs.
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceDataEmitter")
  public static void injectCadenceDataEmitter(StudioManager instance,
      CadenceDataEmitter cadenceDataEmitter) {
    instance.cadenceDataEmitter = cadenceDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.speedDataEmitter")
  public static void injectSpeedDataEmitter(StudioManager instance,
      SpeedDataEmitter speedDataEmitter) {
    instance.speedDataEmitter = speedDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.strideLengthDataEmitter")
  public static void injectStrideLengthDataEmitter(StudioManager instance,
      StrideLengthDataEmitter strideLengthDataEmitter) {
    instance.strideLengthDataEmitter = strideLengthDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.coreStudioDataEmitter")
  public static void injectCoreStudioDataEmitter(StudioManager instance,
      CoreStudioDataEmitter coreStudioDataEmitter) {
    instance.coreStudioDataEmitter = coreStudioDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.locationDataEmitter")
  public static void injectLocationDataEmitter(StudioManager instance,
      LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }

  // Receives the resolved DispatcherProvider. This is not the injector's Provider wrapper of the
  // same name.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.dispatcherProvider")
  public static void injectDispatcherProvider(StudioManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.userManager")
  public static void injectUserManager(StudioManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.timeSeriesMonitor")
  public static void injectTimeSeriesMonitor(StudioManager instance,
      TimeSeriesMonitor timeSeriesMonitor) {
    instance.timeSeriesMonitor = timeSeriesMonitor;
  }

  // Receives a Provider rather than an instance. StudioManager can call get() on it whenever it
  // needs a filter, possibly more than once, and whether each call yields a new object depends on
  // the binding's scope, which is set elsewhere.
  @Named("LifecycleIsRecordingFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.lifecycleIsRecordingFilterProvider")
  public static void injectLifecycleIsRecordingFilterProvider(StudioManager instance,
      Provider<LifecycleIsRecordingFilter> lifecycleIsRecordingFilterProvider) {
    instance.lifecycleIsRecordingFilterProvider = lifecycleIsRecordingFilterProvider;
  }

  // Takes the Provider, as the method above does, under the qualifier LifecycleIsNotPausedFilter.
  @Named("LifecycleIsNotPausedFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.lifecycleIsNotPausedFilterProvider")
  public static void injectLifecycleIsNotPausedFilterProvider(StudioManager instance,
      Provider<LifecycleIsNotPausedFilter> lifecycleIsNotPausedFilterProvider) {
    instance.lifecycleIsNotPausedFilterProvider = lifecycleIsNotPausedFilterProvider;
  }

  // Takes an instance even though its name places it among the shoe filters. Compare
  // injectShoeNotConnectedFilterProvider, which takes a Provider.
  @Named("ShoeActivityTypeSelectedFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.shoeActivityTypeSelectedFilter")
  public static void injectShoeActivityTypeSelectedFilter(StudioManager instance,
      ShoeActivityTypeSelectedFilter shoeActivityTypeSelectedFilter) {
    instance.shoeActivityTypeSelectedFilter = shoeActivityTypeSelectedFilter;
  }

  // Provider-typed parameter under the qualifier ShoeNotConnectedFilter. The field name ends in
  // Provider to match.
  @Named("ShoeNotConnectedFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.shoeNotConnectedFilterProvider")
  public static void injectShoeNotConnectedFilterProvider(StudioManager instance,
      Provider<ShoeNotConnectedFilter> shoeNotConnectedFilterProvider) {
    instance.shoeNotConnectedFilterProvider = shoeNotConnectedFilterProvider;
  }

  // Provider-typed parameter under the qualifier ActivityTypeLocationAwareFilter, the last of the
  // passed-through filters.
  @Named("ActivityTypeLocationAwareFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.activityTypeLocationAwareFilterProvider")
  public static void injectActivityTypeLocationAwareFilterProvider(StudioManager instance,
      Provider<ActivityTypeLocationAwareFilter> activityTypeLocationAwareFilterProvider) {
    instance.activityTypeLocationAwareFilterProvider = activityTypeLocationAwareFilterProvider;
  }

  @Named("ControlProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.controlProducer")
  public static void injectControlProducer(StudioManager instance,
      ControlProducer controlProducer) {
    instance.controlProducer = controlProducer;
  }

  @Named("IntervalProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.intervalProducer")
  public static void injectIntervalProducer(StudioManager instance,
      IntervalProducer intervalProducer) {
    instance.intervalProducer = intervalProducer;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.sourceLogMonitor")
  public static void injectSourceLogMonitor(StudioManager instance,
      SourceLogMonitor sourceLogMonitor) {
    instance.sourceLogMonitor = sourceLogMonitor;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.dataTableMonitor")
  public static void injectDataTableMonitor(StudioManager instance,
      DataTableMonitor dataTableMonitor) {
    instance.dataTableMonitor = dataTableMonitor;
  }

  // The qualifier GpsLocationProducer selects the binding, while the field written is
  // locationProducer.
  @Named("GpsLocationProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.locationProducer")
  public static void injectLocationProducer(StudioManager instance,
      LocationProducer locationProducer) {
    instance.locationProducer = locationProducer;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.rawLocationMonitor")
  public static void injectRawLocationMonitor(StudioManager instance,
      RawLocationMonitor rawLocationMonitor) {
    instance.rawLocationMonitor = rawLocationMonitor;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.filteredLocationMonitor")
  public static void injectFilteredLocationMonitor(StudioManager instance,
      FilteredLocationMonitor filteredLocationMonitor) {
    instance.filteredLocationMonitor = filteredLocationMonitor;
  }

  // The qualifier string is the sole means of picking the horizontal accuracy Aggregator out of
  // the eleven Aggregator bindings.
  @Named("HorizontalAccuracyAggregatorForGpsStatusAccuracy")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.horizontalAccuracyAggregator")
  public static void injectHorizontalAccuracyAggregator(StudioManager instance,
      Aggregator horizontalAccuracyAggregator) {
    instance.horizontalAccuracyAggregator = horizontalAccuracyAggregator;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.horizontalAccuracyStorageMonitor")
  public static void injectHorizontalAccuracyStorageMonitor(StudioManager instance,
      HorizontalAccuracyStorageMonitor horizontalAccuracyStorageMonitor) {
    instance.horizontalAccuracyStorageMonitor = horizontalAccuracyStorageMonitor;
  }

  @Named("LocationNanValueFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.locationNanValueFilter")
  public static void injectLocationNanValueFilter(StudioManager instance,
      LocationNanValueFilter locationNanValueFilter) {
    instance.locationNanValueFilter = locationNanValueFilter;
  }

  // The qualifier LocationWarmUpFilter distinguishes this DataPointSkippingFilter from the one
  // injected by the next method.
  @Named("LocationWarmUpFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.locationWarmUpFilter")
  public static void injectLocationWarmUpFilter(StudioManager instance,
      DataPointSkippingFilter locationWarmUpFilter) {
    instance.locationWarmUpFilter = locationWarmUpFilter;
  }

  // The qualifier LocationKalmanWarmUpFilter marks the second DataPointSkippingFilter. The field
  // kalmanWarmUpFilter receives it.
  @Named("LocationKalmanWarmUpFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.kalmanWarmUpFilter")
  public static void injectKalmanWarmUpFilter(StudioManager instance,
      DataPointSkippingFilter kalmanWarmUpFilter) {
    instance.kalmanWarmUpFilter = kalmanWarmUpFilter;
  }

  // The qualifier text ends in Filter while the parameter type is KalmanMaximumSpeedProcessor. The
  // binding is matched by the string as written.
  @Named("LocationKalmanMaximumSpeedFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.kalmanMaximumSpeedProcessor")
  public static void injectKalmanMaximumSpeedProcessor(StudioManager instance,
      KalmanMaximumSpeedProcessor kalmanMaximumSpeedProcessor) {
    instance.kalmanMaximumSpeedProcessor = kalmanMaximumSpeedProcessor;
  }

  @Named("LocationKalmanFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.kalmanProcessor")
  public static void injectKalmanProcessor(StudioManager instance,
      KalmanProcessor kalmanProcessor) {
    instance.kalmanProcessor = kalmanProcessor;
  }

  @Named("LocationNegativeTimeFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.negativeTimeFilter")
  public static void injectNegativeTimeFilter(StudioManager instance,
      NegativeTimeFilter negativeTimeFilter) {
    instance.negativeTimeFilter = negativeTimeFilter;
  }

  // Writes the field minimumHorizontalAccuracyFilterV2. Its qualifier carries the same V2 suffix.
  @Named("LocationMinimumHorizontalAccuracyFilterV2")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.minimumHorizontalAccuracyFilterV2")
  public static void injectMinimumHorizontalAccuracyFilterV2(StudioManager instance,
      MinimumHorizontalAccuracyFilter minimumHorizontalAccuracyFilterV2) {
    instance.minimumHorizontalAccuracyFilterV2 = minimumHorizontalAccuracyFilterV2;
  }

  // The DistanceAggregator qualifier selects this Aggregator binding.
  @Named("DistanceAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.distanceAggregator")
  public static void injectDistanceAggregator(StudioManager instance, Aggregator distanceAggregator) {
    instance.distanceAggregator = distanceAggregator;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.paceMonitor")
  public static void injectPaceMonitor(StudioManager instance, PaceMonitor paceMonitor) {
    instance.paceMonitor = paceMonitor;
  }

  @Named("DistanceMovingAverageSpeedProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.distanceMovingAverageForSpeedProcessor")
  public static void injectDistanceMovingAverageForSpeedProcessor(StudioManager instance,
      DistanceMovingAverageForSpeedProcessor distanceMovingAverageForSpeedProcessor) {
    instance.distanceMovingAverageForSpeedProcessor = distanceMovingAverageForSpeedProcessor;
  }

  @Named("DistanceMovingAverageAutoPauseSpeedProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.distanceMovingAverageForAutoPauseSpeedProcessor")
  public static void injectDistanceMovingAverageForAutoPauseSpeedProcessor(StudioManager instance,
      DistanceMovingAverageForAutoPauseSpeedProcessor distanceMovingAverageForAutoPauseSpeedProcessor) {
    instance.distanceMovingAverageForAutoPauseSpeedProcessor = distanceMovingAverageForAutoPauseSpeedProcessor;
  }

  // The first of three speed Aggregators. Their qualifiers differ only in the ForTimeSeries and
  // ForUserInterface suffixes.
  @Named("SpeedAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.speedAggregator")
  public static void injectSpeedAggregator(StudioManager instance, Aggregator speedAggregator) {
    instance.speedAggregator = speedAggregator;
  }

  @Named("SpeedForTimeSeriesAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.speedForTimeSeriesAggregator")
  public static void injectSpeedForTimeSeriesAggregator(StudioManager instance,
      Aggregator speedForTimeSeriesAggregator) {
    instance.speedForTimeSeriesAggregator = speedForTimeSeriesAggregator;
  }

  @Named("SpeedForUserInterfaceAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.speedForUserInterfaceAggregator")
  public static void injectSpeedForUserInterfaceAggregator(StudioManager instance,
      Aggregator speedForUserInterfaceAggregator) {
    instance.speedForUserInterfaceAggregator = speedForUserInterfaceAggregator;
  }

  // The qualifier SpeedFromLocationProcessor binds the SpeedProcessor.
  @Named("SpeedFromLocationProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.speedProcessor")
  public static void injectSpeedProcessor(StudioManager instance, SpeedProcessor speedProcessor) {
    instance.speedProcessor = speedProcessor;
  }

  @Named("AtlasProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.atlasProducer")
  public static void injectAtlasProducer(StudioManager instance, AtlasProducer atlasProducer) {
    instance.atlasProducer = atlasProducer;
  }

  // The four Aggregators from here on (ground contact time, foot strike angle, stride cadence,
  // stride length) are told apart only by their qualifiers.
  @Named("GroundContactTimeAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.groundContactTimeAggregator")
  public static void injectGroundContactTimeAggregator(StudioManager instance,
      Aggregator groundContactTimeAggregator) {
    instance.groundContactTimeAggregator = groundContactTimeAggregator;
  }

  @Named("FootStrikeAngleAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.footStrikeAngleAggregator")
  public static void injectFootStrikeAngleAggregator(StudioManager instance,
      Aggregator footStrikeAngleAggregator) {
    instance.footStrikeAngleAggregator = footStrikeAngleAggregator;
  }

  @Named("StrideCadenceAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.strideCadenceAggregator")
  public static void injectStrideCadenceAggregator(StudioManager instance,
      Aggregator strideCadenceAggregator) {
    instance.strideCadenceAggregator = strideCadenceAggregator;
  }

  @Named("StrideLengthAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.strideLengthAggregator")
  public static void injectStrideLengthAggregator(StudioManager instance,
      Aggregator strideLengthAggregator) {
    instance.strideLengthAggregator = strideLengthAggregator;
  }

  // The AtlasMedianProcessor qualifier separates this MedianProcessor from the gait coaching one
  // further down.
  @Named("AtlasMedianProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.atlasMedianProcessor")
  public static void injectAtlasMedianProcessor(StudioManager instance,
      MedianProcessor atlasMedianProcessor) {
    instance.atlasMedianProcessor = atlasMedianProcessor;
  }

  // The UAHeartRateProducer qualifier picks one of the two HeartRateProducer bindings, and the
  // next method takes the other.
  @Named("UAHeartRateProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.uaHeartRateProducer")
  public static void injectUaHeartRateProducer(StudioManager instance,
      HeartRateProducer uaHeartRateProducer) {
    instance.uaHeartRateProducer = uaHeartRateProducer;
  }

  // The BleHeartRateProducer qualifier picks the second HeartRateProducer, which goes into the
  // bleHeartRateProducer field.
  @Named("BleHeartRateProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.bleHeartRateProducer")
  public static void injectBleHeartRateProducer(StudioManager instance,
      HeartRateProducer bleHeartRateProducer) {
    instance.bleHeartRateProducer = bleHeartRateProducer;
  }

  @Named("HeartRateAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.heartRateAggregator")
  public static void injectHeartRateAggregator(StudioManager instance,
      Aggregator heartRateAggregator) {
    instance.heartRateAggregator = heartRateAggregator;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.currentHeartRateMonitor")
  public static void injectCurrentHeartRateMonitor(StudioManager instance,
      CurrentHeartRateMonitor currentHeartRateMonitor) {
    instance.currentHeartRateMonitor = currentHeartRateMonitor;
  }

  @Named("HeartRateValidationFilter")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.heartRateValidationFilter")
  public static void injectHeartRateValidationFilter(StudioManager instance,
      HeartRateValidationFilter heartRateValidationFilter) {
    instance.heartRateValidationFilter = heartRateValidationFilter;
  }

  @Named("PedometerProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.pedometerProducer")
  public static void injectPedometerProducer(StudioManager instance,
      PedometerProducer pedometerProducer) {
    instance.pedometerProducer = pedometerProducer;
  }

  @Named("PedometerAggregator")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.pedometerAggregator")
  public static void injectPedometerAggregator(StudioManager instance,
      Aggregator pedometerAggregator) {
    instance.pedometerAggregator = pedometerAggregator;
  }

  // The GaitCoachingMedianProcessor qualifier picks the second MedianProcessor binding.
  @Named("GaitCoachingMedianProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.gaitCoachingMedianProcessor")
  public static void injectGaitCoachingMedianProcessor(StudioManager instance,
      MedianProcessor gaitCoachingMedianProcessor) {
    instance.gaitCoachingMedianProcessor = gaitCoachingMedianProcessor;
  }

  @Named("GaitCoachingCadenceTargetRangeProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceTargetRangeProcessor")
  public static void injectCadenceTargetRangeProcessor(StudioManager instance,
      CadenceTargetRangeProcessor cadenceTargetRangeProcessor) {
    instance.cadenceTargetRangeProcessor = cadenceTargetRangeProcessor;
  }

  // The parameter type AcceptableRangeProcessor is general, and the
  // GaitCoachingCadenceAcceptableRangeProcessor qualifier chooses the cadence binding.
  @Named("GaitCoachingCadenceAcceptableRangeProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceAcceptableRangeProcessor")
  public static void injectCadenceAcceptableRangeProcessor(StudioManager instance,
      AcceptableRangeProcessor cadenceAcceptableRangeProcessor) {
    instance.cadenceAcceptableRangeProcessor = cadenceAcceptableRangeProcessor;
  }

  // The parameter type TimeDeltaProcessor is likewise general, and the
  // GaitCoachingCadenceTimeDeltaProcessor qualifier chooses the cadence binding.
  @Named("GaitCoachingCadenceTimeDeltaProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceTimeDeltaProcessor")
  public static void injectCadenceTimeDeltaProcessor(StudioManager instance,
      TimeDeltaProcessor cadenceTimeDeltaProcessor) {
    instance.cadenceTimeDeltaProcessor = cadenceTimeDeltaProcessor;
  }

  @Named("GaitCoachingCadenceStateProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceStateProcessor")
  public static void injectCadenceStateProcessor(StudioManager instance,
      CadenceStateProcessor cadenceStateProcessor) {
    instance.cadenceStateProcessor = cadenceStateProcessor;
  }

  @Named("GaitCoachingCadencePercentInRangeProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadencePercentInRangeProcessor")
  public static void injectCadencePercentInRangeProcessor(StudioManager instance,
      CadencePercentInRangeProcessor cadencePercentInRangeProcessor) {
    instance.cadencePercentInRangeProcessor = cadencePercentInRangeProcessor;
  }

  @Named("GaitCoachingCadenceMessageProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceMessageProcessor")
  public static void injectCadenceMessageProcessor(StudioManager instance,
      CadenceMessageProcessor cadenceMessageProcessor) {
    instance.cadenceMessageProcessor = cadenceMessageProcessor;
  }

  // Unqualified, unlike the surrounding cadence injectors.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.cadenceVoiceFeedbackMonitor")
  public static void injectCadenceVoiceFeedbackMonitor(StudioManager instance,
      CadenceVoiceFeedbackMonitor cadenceVoiceFeedbackMonitor) {
    instance.cadenceVoiceFeedbackMonitor = cadenceVoiceFeedbackMonitor;
  }

  @Named("IntensityProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.intensityProcessor")
  public static void injectIntensityProcessor(StudioManager instance,
      IntensityProcessor intensityProcessor) {
    instance.intensityProcessor = intensityProcessor;
  }

  @Named("AccelerometerProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.accelerometerProducer")
  public static void injectAccelerometerProducer(StudioManager instance,
      AccelerometerProducer accelerometerProducer) {
    instance.accelerometerProducer = accelerometerProducer;
  }

  // Writes the Studio field. injectMembers calls this only after the producers and processors
  // listed before it have been assigned.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.studio")
  public static void injectStudio(StudioManager instance, Studio studio) {
    instance.studio = studio;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.recordTimer")
  public static void injectRecordTimer(StudioManager instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.recordSettingsStorage")
  public static void injectRecordSettingsStorage(StudioManager instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.recordStatsStorage")
  public static void injectRecordStatsStorage(StudioManager instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.gpsStatsStorage")
  public static void injectGpsStatsStorage(StudioManager instance, GpsStatsStorage gpsStatsStorage) {
    instance.gpsStatsStorage = gpsStatsStorage;
  }

  // The field name studioFormCoachingStateStorage, recorded in the signature string, differs from
  // the parameter's type name.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.studioFormCoachingStateStorage")
  public static void injectStudioFormCoachingStateStorage(StudioManager instance,
      FormCoachingStateStorage studioFormCoachingStateStorage) {
    instance.studioFormCoachingStateStorage = studioFormCoachingStateStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.debugSettingsStorage")
  public static void injectDebugSettingsStorage(StudioManager instance,
      DebugSettingsStorage debugSettingsStorage) {
    instance.debugSettingsStorage = debugSettingsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.mmfSystemTime")
  public static void injectMmfSystemTime(StudioManager instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.eventLogHarness")
  public static void injectEventLogHarness(StudioManager instance,
      EventLogHarness eventLogHarness) {
    instance.eventLogHarness = eventLogHarness;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.rolloutManager")
  public static void injectRolloutManager(StudioManager instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  // The EnergyFromSpeedProcessor qualifier binds the EnergyProcessor.
  @Named("EnergyFromSpeedProcessor")
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.energyProcessor")
  public static void injectEnergyProcessor(StudioManager instance,
      EnergyProcessor energyProcessor) {
    instance.energyProcessor = energyProcessor;
  }

  // The field recordEventAnalyticsManager takes a RecordAnalyticsManager. Names differ, and
  // assignment only needs the types to match.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.recordEventAnalyticsManager")
  public static void injectRecordEventAnalyticsManager(StudioManager instance,
      RecordAnalyticsManager recordEventAnalyticsManager) {
    instance.recordEventAnalyticsManager = recordEventAnalyticsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(StudioManager instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.selectedGearManager")
  public static void injectSelectedGearManager(StudioManager instance,
      SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.autoPauseSettingStorage")
  public static void injectAutoPauseSettingStorage(StudioManager instance,
      AutoPauseSettingStorage autoPauseSettingStorage) {
    instance.autoPauseSettingStorage = autoPauseSettingStorage;
  }

  // The last static injector. It writes activityTypeManagerHelper.
  @InjectedFieldSignature("com.velvadex.android.studio.StudioManager.activityTypeManagerHelper")
  public static void injectActivityTypeManagerHelper(StudioManager instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  // Resolves dependencies one at a time in declaration order. If any get() throws, the fields set
  // earlier stay assigned and the later ones keep whatever values they had, so a partly injected
  // StudioManager can result. Calling it twice queries every provider again and overwrites all 77
  // injected fields.
  @Override
  public void injectMembers(StudioManager instance) {
    // A get() call happens on every injection. Whether it returns a new or shared object is up to
    // the provider's binding.
    injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    injectCadenceDataEmitter(instance, cadenceDataEmitterProvider.get());
    injectSpeedDataEmitter(instance, speedDataEmitterProvider.get());
    injectStrideLengthDataEmitter(instance, strideLengthDataEmitterProvider.get());
    injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    injectLocationDataEmitter(instance, locationDataEmitterProvider.get());
    // get() unwraps the Provider here, so the StudioManager field receives a DispatcherProvider.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTimeSeriesMonitor(instance, timeSeriesMonitorProvider.get());
    injectLifecycleIsRecordingFilterProvider(instance, lifecycleIsRecordingFilterProvider);
    injectLifecycleIsNotPausedFilterProvider(instance, lifecycleIsNotPausedFilterProvider);
    // Resolved eagerly with get(), unlike its neighbours. Changing this to pass the Provider would
    // require the StudioManager field to be Provider-typed.
    injectShoeActivityTypeSelectedFilter(instance, shoeActivityTypeSelectedFilterProvider.get());
    injectShoeNotConnectedFilterProvider(instance, shoeNotConnectedFilterProvider);
    injectActivityTypeLocationAwareFilterProvider(instance, activityTypeLocationAwareFilterProvider);
    injectControlProducer(instance, controlProducerProvider.get());
    injectIntervalProducer(instance, intervalProducerProvider.get());
    injectSourceLogMonitor(instance, sourceLogMonitorProvider.get());
    injectDataTableMonitor(instance, dataTableMonitorProvider.get());
    // The location producer is resolved before the monitors, filters and processors that follow.
    // Any side effects of creating them therefore follow this order.
    injectLocationProducer(instance, locationProducerProvider.get());
    injectRawLocationMonitor(instance, rawLocationMonitorProvider.get());
    injectFilteredLocationMonitor(instance, filteredLocationMonitorProvider.get());
    // The first Aggregator resolution. Each Aggregator call must pair with its own provider field,
    // because all of them have the same type.
    injectHorizontalAccuracyAggregator(instance, horizontalAccuracyAggregatorProvider.get());
    injectHorizontalAccuracyStorageMonitor(instance, horizontalAccuracyStorageMonitorProvider.get());
    injectLocationNanValueFilter(instance, locationNanValueFilterProvider.get());
    injectLocationWarmUpFilter(instance, locationWarmUpFilterProvider.get());
    injectKalmanWarmUpFilter(instance, kalmanWarmUpFilterProvider.get());
    injectKalmanMaximumSpeedProcessor(instance, kalmanMaximumSpeedProcessorProvider.get());
    injectKalmanProcessor(instance, kalmanProcessorProvider.get());
    injectNegativeTimeFilter(instance, negativeTimeFilterProvider.get());
    injectMinimumHorizontalAccuracyFilterV2(instance, minimumHorizontalAccuracyFilterV2Provider.get());
    // The distance Aggregator is resolved before PaceMonitor and the moving-average processors.
    injectDistanceAggregator(instance, distanceAggregatorProvider.get());
    injectPaceMonitor(instance, paceMonitorProvider.get());
    injectDistanceMovingAverageForSpeedProcessor(instance, distanceMovingAverageForSpeedProcessorProvider.get());
    injectDistanceMovingAverageForAutoPauseSpeedProcessor(instance, distanceMovingAverageForAutoPauseSpeedProcessorProvider.get());
    // Three Aggregator calls in a row. Each provider field must match the method's qualifier or
    // the speed values reach the wrong field.
    injectSpeedAggregator(instance, speedAggregatorProvider.get());
    injectSpeedForTimeSeriesAggregator(instance, speedForTimeSeriesAggregatorProvider.get());
    injectSpeedForUserInterfaceAggregator(instance, speedForUserInterfaceAggregatorProvider.get());
    injectSpeedProcessor(instance, speedProcessorProvider.get());
    // The Atlas producer comes first, then its four Aggregators and its MedianProcessor.
    injectAtlasProducer(instance, atlasProducerProvider.get());
    injectGroundContactTimeAggregator(instance, groundContactTimeAggregatorProvider.get());
    injectFootStrikeAngleAggregator(instance, footStrikeAngleAggregatorProvider.get());
    injectStrideCadenceAggregator(instance, strideCadenceAggregatorProvider.get());
    injectStrideLengthAggregator(instance, strideLengthAggregatorProvider.get());
    injectAtlasMedianProcessor(instance, atlasMedianProcessorProvider.get());
    // Two HeartRateProducer resolutions in a row. The provider field names decide which instance
    // reaches which field.
    injectUaHeartRateProducer(instance, uaHeartRateProducerProvider.get());
    injectBleHeartRateProducer(instance, bleHeartRateProducerProvider.get());
    injectHeartRateAggregator(instance, heartRateAggregatorProvider.get());
    injectCurrentHeartRateMonitor(instance, currentHeartRateMonitorProvider.get());
    injectHeartRateValidationFilter(instance, heartRateValidationFilterProvider.get());
    injectPedometerProducer(instance, pedometerProducerProvider.get());
    injectPedometerAggregator(instance, pedometerAggregatorProvider.get());
    injectGaitCoachingMedianProcessor(instance, gaitCoachingMedianProcessorProvider.get());
    injectCadenceTargetRangeProcessor(instance, cadenceTargetRangeProcessorProvider.get());
    injectCadenceAcceptableRangeProcessor(instance, cadenceAcceptableRangeProcessorProvider.get());
    injectCadenceTimeDeltaProcessor(instance, cadenceTimeDeltaProcessorProvider.get());
    injectCadenceStateProcessor(instance, cadenceStateProcessorProvider.get());
    injectCadencePercentInRangeProcessor(instance, cadencePercentInRangeProcessorProvider.get());
    injectCadenceMessageProcessor(instance, cadenceMessageProcessorProvider.get());
    // The cadence voice feedback monitor closes the cadence group and is the only unqualified
    // member of it.
    injectCadenceVoiceFeedbackMonitor(instance, cadenceVoiceFeedbackMonitorProvider.get());
    injectIntensityProcessor(instance, intensityProcessorProvider.get());
    injectAccelerometerProducer(instance, accelerometerProducerProvider.get());
    // Studio is resolved only after the location, heart-rate, pedometer, cadence, intensity and
    // accelerometer dependencies.
    injectStudio(instance, studioProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    injectGpsStatsStorage(instance, gpsStatsStorageProvider.get());
    injectStudioFormCoachingStateStorage(instance, studioFormCoachingStateStorageProvider.get());
    injectDebugSettingsStorage(instance, debugSettingsStorageProvider.get());
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectEventLogHarness(instance, eventLogHarnessProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    // EnergyProcessor is resolved late, after the storage and helper objects above it.
    injectEnergyProcessor(instance, energyProcessorProvider.get());
    injectRecordEventAnalyticsManager(instance, recordEventAnalyticsManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    injectAutoPauseSettingStorage(instance, autoPauseSettingStorageProvider.get());
    // The final call. When it returns without an exception, every field this class knows about has
    // been written for this instance.
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
  }
}
