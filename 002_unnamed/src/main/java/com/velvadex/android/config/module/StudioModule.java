/*
 * Declares the Dagger bindings that assemble the studio recording pipeline. Producers read
 * sensors, location, heart-rate devices and a clock. Filters gate data points by lifecycle state,
 * device state, accuracy or a warm-up count. Processors derive speed, energy, intensity and
 * cadence-coaching values, while emitters, monitors and field-keyed Aggregators publish, log or
 * collect results. Each provider only constructs its object from injected collaborators and
 * constants, and almost every named one hands its constructor the same string used in its @Named
 * qualifier. Components that take the same coordinator, FormCoachingStateStorage or
 * DispatcherProvider type are linked through whatever binding the graph supplies for that type.
 */
package com.velvadex.android.config.module;

import android.hardware.SensorManager;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.logging.EventLogHarness;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.gps.LocationAccuracyGrade;
import com.velvadex.android.studio.device.atlas.AtlasProducer;
import com.velvadex.android.studio.device.heart.HeartRateProducer;
import com.velvadex.android.studio.location.LocationProducer;
import com.velvadex.android.studio.sensor.AccelerometerProducer;
import com.velvadex.android.studio.sensor.PedometerProducer;
import com.velvadex.android.studio.system.ControlProducer;
import com.velvadex.android.studio.system.IntervalProducer;
import com.velvadex.core.coroutines.DispatcherProvider;

import dagger.Provides;

import io.uacf.datapoint.base.generated.DataType;
import io.uacf.datapoint.base.generated.Field;
import io.uacf.studio.Aggregator;
import io.uacf.studio.coordinator.StudioDeviceCoordinator;
import io.uacf.studio.coordinator.StudioFormCoachingCoordinator;
import io.uacf.studio.coordinator.StudioLocationCoordinator;
import io.uacf.studio.coordinator.StudioSystemCoordinator;
import io.uacf.studio.data.CadenceDataEmitter;
import io.uacf.studio.data.CoreStudioDataEmitter;
import io.uacf.studio.data.HeartRateDataEmitter;
import io.uacf.studio.data.LocationDataEmitter;
import io.uacf.studio.data.SpeedDataEmitter;
import io.uacf.studio.data.StrideLengthDataEmitter;
import io.uacf.studio.data.TimeSeriesWriter;
import io.uacf.studio.device.atlas.AtlasMedianProcessor;
import io.uacf.studio.device.heart.CurrentHeartRateMonitor;
import io.uacf.studio.device.heart.IntensityProcessor;
import io.uacf.studio.energy.EnergyProcessor;
import io.uacf.studio.gaitcoaching.CadenceAcceptableRangeProcessor;
import io.uacf.studio.gaitcoaching.CadenceMessageProcessor;
import io.uacf.studio.gaitcoaching.CadencePercentInRangeProcessor;
import io.uacf.studio.gaitcoaching.CadenceStateProcessor;
import io.uacf.studio.gaitcoaching.CadenceTargetRangeProcessor;
import io.uacf.studio.gaitcoaching.CadenceTimeDeltaProcessor;
import io.uacf.studio.gaitcoaching.CadenceVoiceFeedbackMonitor;
import io.uacf.studio.gaitcoaching.FormCoachingStateStorage;
import io.uacf.studio.gaitcoaching.GaitCoachingMedianProcessor;
import io.uacf.studio.kalman.KalmanMaximumSpeedProcessor;
import io.uacf.studio.kalman.KalmanProcessor;
import io.uacf.studio.kalman.UacfKalmanFilter;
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

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

@dagger.Module
public class StudioModule {

    /**
     * Count passed to the DataPointSkippingFilter bound as LocationKalmanWarmUpFilter. That filter
     * differs from LocationWarmUpFilter only in this number and its name.
     */
    private static final int KALMAN_POINTS_TO_SKIP = 3;
    private static final int LOCATION_POINTS_TO_SKIP = 2;

    ///////////////////////////////////////////////////////////////////////////
    // Producers
    ///////////////////////////////////////////////////////////////////////////

    @ForApplication
    @Provides
    @Named("AccelerometerProducer")
    AccelerometerProducer providesAccelerometerProducer(@ForApplication SensorManager sensorManager, @ForApplication MmfSystemTime mmfSystemTime) {
        // The string argument repeats the @Named key, so the component's own name and its binding
        // name stay equal. The integer literal goes to the constructor unchanged.
        return new AccelerometerProducer(sensorManager, mmfSystemTime, 1, "AccelerometerProducer");
    }

    @ForApplication
    @Provides
    @Named("ControlProducer")
    ControlProducer providesControlProducer(@ForApplication MmfSystemTime mmfSystemTime) {
        // Needs only the clock, unlike the sensor and device producers, which also take
        // SensorManager or EventBus.
        return new ControlProducer("ControlProducer", mmfSystemTime);
    }

    @ForApplication
    @Provides
    @Named("GpsLocationProducer")
    LocationProducer providesLocationProducer(@ForApplication EventBus eventBus, @ForApplication MmfSystemTime mmfSystemTime){
        // The binding key is GpsLocationProducer while the type is LocationProducer, so consumers
        // must inject it under that name, not the class name.
        return new LocationProducer(eventBus, mmfSystemTime, "GpsLocationProducer");
    }

    @ForApplication
    @Provides
    @Named("PedometerProducer")
    PedometerProducer providesPedometerProducer(@ForApplication SensorManager sensorManager, @ForApplication EventBus eventBus, @ForApplication MmfSystemTime mmfSystemTime){
        // The only producer here given both SensorManager and EventBus. The integer literal is
        // passed through as written.
        return new PedometerProducer(sensorManager, eventBus, mmfSystemTime, 19, "PedometerProducer");
    }

    @ForApplication
    @Provides
    @Named("BleHeartRateProducer")
    HeartRateProducer providesBleHeartRateProducer(@ForApplication EventBus eventBus, @ForApplication MmfSystemTime mmfSystemTime){
        return new HeartRateProducer(eventBus, mmfSystemTime, HwSensorEnum.HEART_RATE, "BleHeartRateProducer");
    }

    /**
     * Same constructor shape as the heart-rate producers, with HwSensorEnum.ATLAS_V2 selecting the
     * device.
     */
    @ForApplication
    @Provides
    @Named("AtlasProducer")
    AtlasProducer providesAtlasProducer(@ForApplication EventBus eventBus, @ForApplication MmfSystemTime mmfSystemTime) {
        return new AtlasProducer(eventBus, mmfSystemTime, HwSensorEnum.ATLAS_V2, "AtlasProducer");
    }

    /**
     * Second HeartRateProducer binding, built for HwSensorEnum.UA_HEARTRATE. An unqualified
     * HeartRateProducer request matches neither of these two providers.
     */
    @ForApplication
    @Provides
    @Named("UAHeartRateProducer")
    HeartRateProducer providesUaHeartRateProducer(@ForApplication EventBus eventBus, @ForApplication MmfSystemTime mmfSystemTime){
        return new HeartRateProducer(eventBus, mmfSystemTime, HwSensorEnum.UA_HEARTRATE, "UAHeartRateProducer");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Filters
    ///////////////////////////////////////////////////////////////////////////


    @Provides
    @Named("LifecycleIsRecordingFilter")
    LifecycleIsRecordingFilter providesLifecycleIsRecordingFilter(StudioSystemCoordinator systemCoordinator) {
        // This provider and the LifecycleIsNotPausedFilter one carry no @ForApplication, unlike
        // the other filters here. Both read lifecycle state through StudioSystemCoordinator.
        return new LifecycleIsRecordingFilter(systemCoordinator, "LifecycleIsRecordingFilter");
    }

    /**
     * Built from the same coordinator type as the recording filter but as a separate binding. A
     * chain that needs both checks must inject each by its own name.
     */
    @Provides
    @Named("LifecycleIsNotPausedFilter")
    LifecycleIsNotPausedFilter providesLifecycleIsNotPausedFilter(StudioSystemCoordinator systemCoordinator) {
        return new LifecycleIsNotPausedFilter(systemCoordinator, "LifecycleIsNotPausedFilter");
    }

    @ForApplication
    @Provides
    @Named("HeartRateValidationFilter")
    HeartRateValidationFilter providesHeartRateValidityFilter() {
        return new HeartRateValidationFilter("HeartRateValidationFilter");
    }

    /**
     * The two shoe filters each take only StudioSystemCoordinator and their name from this module.
     */
    @ForApplication
    @Provides
    @Named("ShoeActivityTypeSelectedFilter")
    ShoeActivityTypeSelectedFilter providesShoeActivityTypeSelectedFilter(StudioSystemCoordinator systemCoordinator) {
        return new ShoeActivityTypeSelectedFilter(systemCoordinator, "ShoeActivityTypeSelectedFilter");
    }

    @ForApplication
    @Provides
    @Named("ShoeNotConnectedFilter")
    ShoeNotConnectedFilter providesShoeNotConnectedFilter(StudioSystemCoordinator systemCoordinator) {
        return new ShoeNotConnectedFilter(systemCoordinator, "ShoeNotConnectedFilter");
    }

    /**
     * Takes no collaborators, only its name.
     */
    @ForApplication
    @Provides
    @Named("LocationNanValueFilter")
    LocationNanValueFilter providesLocationNanValueFilter() {
        return new LocationNanValueFilter("LocationNanValueFilter");
    }

    @ForApplication
    @Provides
    @Named("LocationKalmanWarmUpFilter")
    DataPointSkippingFilter providesKalmanWarmUpFilter() {
        // KALMAN_POINTS_TO_SKIP is 3 here, one more than the plain location warm-up filter
        // receives.
        return new DataPointSkippingFilter(KALMAN_POINTS_TO_SKIP, "LocationKalmanWarmUpFilter");
    }

    @ForApplication
    @Provides
    @Named("LocationWarmUpFilter")
    DataPointSkippingFilter providesLocationWarmUpFilter() {
        // LOCATION_POINTS_TO_SKIP is 2. The class is the same as LocationKalmanWarmUpFilter, so
        // the name picks which count applies.
        return new DataPointSkippingFilter(LOCATION_POINTS_TO_SKIP, "LocationWarmUpFilter");
    }

    @ForApplication
    @Provides
    @Named("ActivityTypeLocationAwareFilter")
    ActivityTypeLocationAwareFilter providesActivityTypeLocationAwareFilter(StudioSystemCoordinator systemCoordinator) {
        return new ActivityTypeLocationAwareFilter(systemCoordinator, "ActivityTypeLocationAwareFilter");
    }

    /**
     * The threshold is read from LocationAccuracyGrade.GOOD.getMinAccuracy() each time this method
     * runs. Changing that enum's value therefore changes this filter without touching this module.
     * The V2 suffix lives only in the name and key, not in the class.
     */
    @ForApplication
    @Provides
    @Named("LocationMinimumHorizontalAccuracyFilterV2")
    MinimumHorizontalAccuracyFilter providesMinimumHorizontalAccuracyFilterV2(StudioLocationCoordinator studioLocationCoordinator) {
        return new MinimumHorizontalAccuracyFilter(studioLocationCoordinator, LocationAccuracyGrade.GOOD.getMinAccuracy(), "LocationMinimumHorizontalAccuracyFilterV2");
    }

    @ForApplication
    @Provides
    @Named("LocationNegativeTimeFilter")
    NegativeTimeFilter providesNegativeTimeFilterV2(StudioLocationCoordinator studioLocationCoordinator) {
        return new NegativeTimeFilter(studioLocationCoordinator, "LocationNegativeTimeFilter");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Processors
    ///////////////////////////////////////////////////////////////////////////

    @ForApplication
    @Provides
    @Named("SpeedFromLocationProcessor")
    SpeedProcessor providesSpeedProcessor() {
        // Built with no collaborators. The key SpeedFromLocationProcessor differs from the class
        // name SpeedProcessor.
        return new SpeedProcessor("SpeedFromLocationProcessor");
    }

    @ForApplication
    @Provides
    @Named("GaitCoachingMedianProcessor")
    MedianProcessor providesGaitCoachingMedianProcessor(FormCoachingStateStorage formCoachingStateStorage) {
        return new GaitCoachingMedianProcessor(formCoachingStateStorage, "GaitCoachingMedianProcessor");
    }

    @ForApplication
    @Provides
    @Named("AtlasMedianProcessor")
    MedianProcessor providesAtlasMedianProcessor() {
        return new AtlasMedianProcessor("AtlasMedianProcessor");
    }


    @ForApplication
    @Provides
    @Named("EnergyFromSpeedProcessor")
    EnergyProcessor providesEnergyFromSpeedProcessor(StudioSystemCoordinator systemCoordinator) {
        // This constructor takes the name first and the coordinator second, the reverse of the
        // filters' order.
        return new EnergyProcessor("EnergyFromSpeedProcessor", systemCoordinator);
    }


    @Provides
    UacfKalmanFilter providesKalmanFilter() {
        return new UacfKalmanFilter();
    }

    /**
     * Bound as LocationKalmanFilter although the type is KalmanProcessor. It wraps the
     * UacfKalmanFilter from providesKalmanFilter.
     */
    @ForApplication
    @Provides
    @Named("LocationKalmanFilter")
    KalmanProcessor providesKalmanProcessorV2(UacfKalmanFilter uacfKalmanFilter) {
        return new KalmanProcessor(uacfKalmanFilter, "LocationKalmanFilter");
    }

    /**
     * The key calls it a filter, but it is built as a KalmanMaximumSpeedProcessor reading
     * StudioLocationCoordinator.
     */
    @ForApplication
    @Provides
    @Named("LocationKalmanMaximumSpeedFilter")
    KalmanMaximumSpeedProcessor providesKalmanMaximumSpeedProcessor(StudioLocationCoordinator studioLocationCoordinator) {
        return new KalmanMaximumSpeedProcessor(studioLocationCoordinator, "LocationKalmanMaximumSpeedFilter");
    }

    /**
     * Returns the AcceptableRangeProcessor supertype, so consumers inject that type with this
     * name, not CadenceAcceptableRangeProcessor.
     */
    @ForApplication
    @Provides
    @Named("GaitCoachingCadenceAcceptableRangeProcessor")
    AcceptableRangeProcessor providesCadenceAcceptableRangeProcessor() {
        return new CadenceAcceptableRangeProcessor("GaitCoachingCadenceAcceptableRangeProcessor");
    }

    /**
     * Takes no collaborators, unlike the plain speed variant below, which also reads
     * StudioLocationCoordinator. The key drops the word For that appears in the class name.
     */
    @ForApplication
    @Provides
    @Named("DistanceMovingAverageAutoPauseSpeedProcessor")
    DistanceMovingAverageForAutoPauseSpeedProcessor providesDistanceMovingAverageForAutoPauseSpeedProcessor() {
        return new DistanceMovingAverageForAutoPauseSpeedProcessor("DistanceMovingAverageAutoPauseSpeedProcessor");
    }

    @ForApplication
    @Provides
    @Named("DistanceMovingAverageSpeedProcessor")
    DistanceMovingAverageForSpeedProcessor providesDistanceMovingAverageForSpeedProcessor(StudioLocationCoordinator studioLocationCoordinator) {
        return new DistanceMovingAverageForSpeedProcessor(studioLocationCoordinator, "DistanceMovingAverageSpeedProcessor");
    }

    /**
     * Reads StudioFormCoachingCoordinator, the same coordinator type the target-range processor
     * uses.
     */
    @ForApplication
    @Provides
    @Named("GaitCoachingCadenceMessageProcessor")
    CadenceMessageProcessor providesCadenceMessageProcessor(StudioFormCoachingCoordinator studioFormCoachingCoordinator) {
        return new CadenceMessageProcessor(studioFormCoachingCoordinator, "GaitCoachingCadenceMessageProcessor");
    }

    @ForApplication
    @Provides
    @Named("GaitCoachingCadencePercentInRangeProcessor")
    CadencePercentInRangeProcessor providesCadencePercentInRangeProcessor() {
        return new CadencePercentInRangeProcessor("GaitCoachingCadencePercentInRangeProcessor");
    }

    /**
     * Dagger resolves parameters by type, so this method lists the coordinator first while the
     * constructor takes the storage first. Either order compiles here, but the constructor call
     * must keep its own parameter order.
     */
    @ForApplication
    @Provides
    @Named("GaitCoachingCadenceTargetRangeProcessor")
    CadenceTargetRangeProcessor providesCadenceTargetRangeProcessor(StudioFormCoachingCoordinator studioFormCoachingCoordinator, FormCoachingStateStorage formCoachingStateStorage) {
        return new CadenceTargetRangeProcessor(formCoachingStateStorage, studioFormCoachingCoordinator, "GaitCoachingCadenceTargetRangeProcessor");
    }

    /**
     * Returns the TimeDeltaProcessor supertype, so the concrete CadenceTimeDeltaProcessor is
     * reachable only through that type and this name.
     */
    @ForApplication
    @Provides
    @Named("GaitCoachingCadenceTimeDeltaProcessor")
    TimeDeltaProcessor providesCadenceTimeDeltaProcessor() {
        return new CadenceTimeDeltaProcessor("GaitCoachingCadenceTimeDeltaProcessor");
    }

    /**
     * Third consumer of FormCoachingStateStorage, alongside the gait-coaching median and cadence
     * target-range processors.
     */
    @ForApplication
    @Provides
    @Named("GaitCoachingCadenceStateProcessor")
    CadenceStateProcessor providesCadenceStateProcessor(FormCoachingStateStorage formCoachingStateStorage) {
        return new CadenceStateProcessor(formCoachingStateStorage, "GaitCoachingCadenceStateProcessor");
    }

    @ForApplication
    @Provides
    @Named("IntensityProcessor")
    IntensityProcessor providesIntensityProcessor(@ForApplication StudioDeviceCoordinator studioDeviceCoordinator) {
        return new IntensityProcessor(studioDeviceCoordinator, "IntensityProcessor");
    }

    @ForApplication
    @Provides
    @Named("IntervalProducer")
    IntervalProducer providesIntervalProducer(@ForApplication MmfSystemTime mmfSystemTime){
        // Listed among processors but built as a producer on the clock, with an interval of 1L in
        // TimeUnit.SECONDS.
        return new IntervalProducer(mmfSystemTime, 1L, TimeUnit.SECONDS, "IntervalProducer");
    }

    ///////////////////////////////////////////////////////////////////////////
    // State Monitors
    ///////////////////////////////////////////////////////////////////////////

    @ForApplication
    @Provides
    LocationDataEmitter providesLocationDataEmitter(DispatcherProvider dispatcherProvider) {
        // The single LocationDataEmitter provider in this module. FilteredLocationMonitor,
        // RawLocationMonitor and HorizontalAccuracyStorageMonitor all take it, and like
        // CoreStudioDataEmitter it needs DispatcherProvider.
        return new LocationDataEmitter(dispatcherProvider);
    }

    @Provides
    FilteredLocationMonitor providesFilteredLocationMonitor(LocationDataEmitter locationDataEmitter) {
        return new FilteredLocationMonitor(locationDataEmitter);
    }

    @Provides
    RawLocationMonitor providesRawLocationMonitor(LocationDataEmitter locationDataEmitter) {
        return new RawLocationMonitor(locationDataEmitter);
    }

    /**
     * Built with no arguments. CurrentHeartRateMonitor consumes it together with
     * StudioSystemCoordinator.
     */
    @ForApplication
    @Provides
    HeartRateDataEmitter providesHeartRateDataEmitter() {
        return new HeartRateDataEmitter();
    }

    @Provides
    CurrentHeartRateMonitor providesCurrentHeartRateMonitor(HeartRateDataEmitter heartRateDataEmitter, StudioSystemCoordinator studioSystemCoordinator) {
        return new CurrentHeartRateMonitor(heartRateDataEmitter, studioSystemCoordinator);
    }

    @ForApplication
    @Provides
    CadenceDataEmitter providesCadenceDataEmitter() {
        // Built with no arguments. CadenceVoiceFeedbackMonitor receives it as its only input.
        return new CadenceDataEmitter();
    }

    @ForApplication
    @Provides
    CoreStudioDataEmitter providesCoreStudioDataEmitter(DispatcherProvider dispatcherProvider) {
        return new CoreStudioDataEmitter(dispatcherProvider);
    }

    @Provides
    CadenceVoiceFeedbackMonitor providesCadenceVoiceFeedbackMonitor(CadenceDataEmitter cadenceDataEmitter) {
        return new CadenceVoiceFeedbackMonitor(cadenceDataEmitter);
    }

    @ForApplication
    @Provides
    SpeedDataEmitter providesSpeedDataEmitter() {
        return new SpeedDataEmitter();
    }

    /**
     * Combines the SpeedDataEmitter binding with StudioSystemCoordinator.
     */
    @Provides
    PaceMonitor providesPaceMonitor(SpeedDataEmitter speedDataEmitter, StudioSystemCoordinator studioSystemCoordinator) {
        return new PaceMonitor(speedDataEmitter, studioSystemCoordinator);
    }

    @ForApplication
    @Provides
    StrideLengthDataEmitter providesStrideLengthDataEmitter() {
        // Built with no arguments. No provider in this module takes it as a parameter.
        return new StrideLengthDataEmitter();
    }

    @Provides
    HorizontalAccuracyStorageMonitor providesHorizontalAccuracyStorageLocationMonitor(LocationDataEmitter locationDataEmitter) {
        return new HorizontalAccuracyStorageMonitor(locationDataEmitter);
    }

    /**
     * DataTableMonitor and SourceLogMonitor each take only EventLogHarness, which is bound outside
     * this module.
     */
    @Provides
    DataTableMonitor providesDataTableMonitor(EventLogHarness eventLogHarness) {
        return new DataTableMonitor(eventLogHarness);
    }

    @Provides
    SourceLogMonitor providesSourceLogMonitor(EventLogHarness eventLogHarness) {
        return new SourceLogMonitor(eventLogHarness);
    }

    /**
     * All three collaborators come from outside this module, including TimeSeriesWriter.
     */
    @Provides
    TimeSeriesMonitor providesTimeSeriesMonitor(StudioSystemCoordinator studioSystemCoordinator, TimeSeriesWriter timeSeriesWriter, DispatcherProvider dispatcherProvider) {
        return new TimeSeriesMonitor(studioSystemCoordinator, timeSeriesWriter, dispatcherProvider);
    }

    @ForApplication
    @Provides
    @Named("HeartRateAggregator")
    Aggregator providesHeartRateAggregator() {
        return new Aggregator(Field.HEART_RATE.getId(), DataType.HEART_RATE.getId(), Integer.class, "HeartRateAggregator");
    }

    @ForApplication
    @Provides
    @Named("PedometerAggregator")
    Aggregator providesPedometerAggregator() {
        return new Aggregator(Field.STEPS.getId(), DataType.STEPS.getId(), Integer.class, "PedometerAggregator");
    }

    @ForApplication
    @Provides
    @Named("SpeedAggregator")
    Aggregator providesSpeedAggregator() {
        // The three speed aggregators use the same field, data type and Double class and differ
        // only in name. Each has its own provider method, so every consumer gets a separate
        // Aggregator object rather than a shared one.
        return new Aggregator(Field.SPEED.getId(), DataType.SPEED.getId(), Double.class, "SpeedAggregator");
    }

    @ForApplication
    @Provides
    @Named("SpeedForUserInterfaceAggregator")
    Aggregator providesSpeedForUserInterfaceAggregator() {
        return new Aggregator(Field.SPEED.getId(), DataType.SPEED.getId(), Double.class, "SpeedForUserInterfaceAggregator");
    }

    @ForApplication
    @Provides
    @Named("SpeedForTimeSeriesAggregator")
    Aggregator providesSpeedForTimeSeriesAggregator() {
        return new Aggregator(Field.SPEED.getId(), DataType.SPEED.getId(), Double.class, "SpeedForTimeSeriesAggregator");
    }

    @ForApplication
    @Provides
    @Named("DistanceAggregator")
    Aggregator providesDistanceAggregator() {
        return new Aggregator(Field.DISTANCE.getId(), DataType.DISTANCE.getId(), Double.class, "DistanceAggregator");
    }

    @ForApplication
    @Provides
    @Named("StrideLengthAggregator")
    Aggregator providesStrideLengthAggregator() {
        // Field and data type are chosen independently; here the field is LENGTH and the data type
        // STRIDE_LENGTH, read as Double.
        return new Aggregator(Field.LENGTH.getId(), DataType.STRIDE_LENGTH.getId(), Double.class, "StrideLengthAggregator");
    }

    @ForApplication
    @Provides
    @Named("StrideCadenceAggregator")
    Aggregator providesStrideCadenceAggregator() {
        return new Aggregator(Field.CADENCE.getId(), DataType.STRIDE_CADENCE.getId(), Integer.class, "StrideCadenceAggregator");
    }

    @ForApplication
    @Provides
    @Named("GroundContactTimeAggregator")
    Aggregator providesGroundContactTimeAggregator() {
        // Reads Field.TIME from GROUND_CONTACT_TIME points as Integer.
        return new Aggregator(Field.TIME.getId(), DataType.GROUND_CONTACT_TIME.getId(), Integer.class, "GroundContactTimeAggregator");
    }

    @ForApplication
    @Provides
    @Named("HorizontalAccuracyAggregatorForGpsStatusAccuracy")
    Aggregator providesHorizontalAccuracyAggregator() {
        // Reads horizontal accuracy from LOCATION points as Float, the only Float aggregator in
        // this module.
        return new Aggregator(Field.HORIZONTAL_ACCURACY.getId(), DataType.LOCATION.getId(), Float.class, "HorizontalAccuracyAggregatorForGpsStatusAccuracy");
    }

    @ForApplication
    @Provides
    @Named("FootStrikeAngleAggregator")
    Aggregator providesFootStrikeAngleAggregator() {
        // The only aggregator built with the five-argument constructor. The trailing true is
        // passed through as written.
        return new Aggregator(Field.ANGLE.getId(), DataType.FOOT_STRIKE_ANGLE.getId(), Integer.class, "FootStrikeAngleAggregator", true);
    }
}
