/*
 * Dagger members injector that fills nineteen fields of a RecordTimer that has already been
 * constructed. The create factory captures one javax.inject.Provider per dependency, and nothing
 * is resolved at that point. Resolution happens in injectMembers, which calls get() on each
 * provider in turn and hands the result to the matching public static inject method. A generated
 * factory or component can also call those static methods one by one without holding an injector
 * instance. The fields are assigned from another class, so RecordTimer must keep them non-private
 * and reachable from this package for the direct writes to compile.
 */
package com.velvadex.android.record;

import android.os.PowerManager;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.prefs.RecordTimerStorage;

import dagger.MembersInjector;

import unnamed.CadenceDataEmitter;
import unnamed.CoreStudioDataEmitter;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import unnamed.HeartRateFlowHolder;
import unnamed.LocationDataEmitter;
import javax.inject.Provider;
import unnamed.SpeedFlows;
import unnamed.StrideLengthDataEmitter;

/**
 * Holds providers rather than values, so one injector can serve several RecordTimer instances.
 * Each injectMembers call asks every provider again; whether that returns a shared or a new object
 * depends on the binding behind the provider, not on this class.
 */
public final class RecordTimer_MembersInjector implements MembersInjector<RecordTimer> {
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<RecordTimerStorage> recordTimerStorageProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<CalorieCalculator> calorieCalculatorProvider;

  /**
   * Named like the DispatcherProvider type it supplies. Calling get() on it yields the
   * DispatcherProvider object itself, and that object is what lands in
   * RecordTimer.dispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<RecordStatsManager> recordStatsManagerProvider;

  private final Provider<RecordFormStatsManager> recordFormStatsManagerProvider;

  /**
   * Typed as HeartRateFlowHolder even though it feeds the RecordTimer field heartRateDataEmitter.
   * That field's declared type must therefore accept a HeartRateFlowHolder.
   */
  private final Provider<HeartRateFlowHolder> heartRateDataEmitterProvider;

  private final Provider<CadenceDataEmitter> cadenceDataEmitterProvider;

  /**
   * Supplies a SpeedFlows object for the RecordTimer field speedDataEmitter, so that field must
   * accept SpeedFlows.
   */
  private final Provider<SpeedFlows> speedDataEmitterProvider;

  private final Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider;

  private final Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  private final Provider<LocationDataEmitter> locationDataEmitterProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  /**
   * Private, so instances come only through create. It only stores the providers and never calls
   * get(), so no dependency is built when the injector is constructed.
   */
  private RecordTimer_MembersInjector(
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordTimerStorage> recordTimerStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<CalorieCalculator> calorieCalculatorProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RecordStatsManager> recordStatsManagerProvider,
      Provider<RecordFormStatsManager> recordFormStatsManagerProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<CadenceDataEmitter> cadenceDataEmitterProvider,
      Provider<SpeedFlows> speedDataEmitterProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<RecordEmitter> recordEmitterProvider) {
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.recordTimerStorageProvider = recordTimerStorageProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.calorieCalculatorProvider = calorieCalculatorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.recordStatsManagerProvider = recordStatsManagerProvider;
    this.recordFormStatsManagerProvider = recordFormStatsManagerProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.cadenceDataEmitterProvider = cadenceDataEmitterProvider;
    this.speedDataEmitterProvider = speedDataEmitterProvider;
    this.strideLengthDataEmitterProvider = strideLengthDataEmitterProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.recordEmitterProvider = recordEmitterProvider;
  }

  /**
   * The parameter order must match the constructor exactly; many providers share the Provider
   * type, so swapping two of the same type still compiles but injects the wrong object.
   */
  public static MembersInjector<RecordTimer> create(
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordTimerStorage> recordTimerStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<CalorieCalculator> calorieCalculatorProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RecordStatsManager> recordStatsManagerProvider,
      Provider<RecordFormStatsManager> recordFormStatsManagerProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<CadenceDataEmitter> cadenceDataEmitterProvider,
      Provider<SpeedFlows> speedDataEmitterProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<RecordEmitter> recordEmitterProvider) {
    // Passes the providers straight through in declaration order with no null checks. A null
    // provider is accepted here and fails only later, with a NullPointerException, when
    // injectMembers calls get() on it.
    return new RecordTimer_MembersInjector(
        mmfSystemTimeProvider,
        powerManagerProvider,
        analyticsProvider,
        activityTypeManagerHelperProvider,
        recordStatsStorageProvider,
        recordTimerStorageProvider,
        recordSettingsStorageProvider,
        calorieCalculatorProvider,
        dispatcherProvider,
        recordStatsManagerProvider,
        recordFormStatsManagerProvider,
        heartRateDataEmitterProvider,
        cadenceDataEmitterProvider,
        speedDataEmitterProvider,
        strideLengthDataEmitterProvider,
        coreStudioDataEmitterProvider,
        locationDataEmitterProvider,
        deviceDataEmitterProvider,
        recordEmitterProvider);
  }

  /**
   * Each static inject method writes exactly one field, with no null or state check, so passing
   * null simply stores null. Because they are public and static, callers outside this class can
   * use them individually, as ShoeConnectionDrawerController_Factory does with its own injector's
   * methods.
   */
  public static void injectActivityTypeManagerHelper(RecordTimer instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectAnalytics(RecordTimer instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectCadenceDataEmitter(RecordTimer instance,
      CadenceDataEmitter cadenceDataEmitter) {
    instance.cadenceDataEmitter = cadenceDataEmitter;
  }

  public static void injectCalorieCalculator(RecordTimer instance,
      CalorieCalculator calorieCalculator) {
    instance.calorieCalculator = calorieCalculator;
  }

  public static void injectCoreStudioDataEmitter(RecordTimer instance,
      CoreStudioDataEmitter coreStudioDataEmitter) {
    instance.coreStudioDataEmitter = coreStudioDataEmitter;
  }

  public static void injectDeviceDataEmitter(RecordTimer instance,
      DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }

  public static void injectDispatcherProvider(RecordTimer instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectHeartRateDataEmitter(RecordTimer instance,
      HeartRateFlowHolder heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  public static void injectLocationDataEmitter(RecordTimer instance,
      LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }

  public static void injectMmfSystemTime(RecordTimer instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  public static void injectPowerManager(RecordTimer instance, PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectRecordEmitter(RecordTimer instance, RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectRecordFormStatsManager(RecordTimer instance,
      RecordFormStatsManager recordFormStatsManager) {
    instance.recordFormStatsManager = recordFormStatsManager;
  }

  public static void injectRecordSettingsStorage(RecordTimer instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectRecordStatsManager(RecordTimer instance,
      RecordStatsManager recordStatsManager) {
    instance.recordStatsManager = recordStatsManager;
  }

  public static void injectRecordStatsStorage(RecordTimer instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectRecordTimerStorage(RecordTimer instance,
      RecordTimerStorage recordTimerStorage) {
    instance.recordTimerStorage = recordTimerStorage;
  }

  public static void injectSpeedDataEmitter(RecordTimer instance,
      SpeedFlows speedDataEmitter) {
    instance.speedDataEmitter = speedDataEmitter;
  }

  public static void injectStrideLengthDataEmitter(RecordTimer instance,
      StrideLengthDataEmitter strideLengthDataEmitter) {
    instance.strideLengthDataEmitter = strideLengthDataEmitter;
  }

  /**
   * Resolves and assigns the dependencies in the same order as the constructor parameters. The
   * order matters when a provider's get() throws. In that case the fields set before it stay
   * assigned, and the ones after it keep their previous values, leaving the RecordTimer partly
   * injected.
   */
  @Override
  public void injectMembers(RecordTimer instance) {
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    injectRecordTimerStorage(instance, recordTimerStorageProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectCalorieCalculator(instance, calorieCalculatorProvider.get());
    // The injector's field and RecordTimer's field are both called dispatcherProvider. The value
    // written is the DispatcherProvider returned by get(), not the javax.inject.Provider wrapper.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectRecordStatsManager(instance, recordStatsManagerProvider.get());
    injectRecordFormStatsManager(instance, recordFormStatsManagerProvider.get());
    // From here on, heartRateDataEmitter and speedDataEmitter receive a HeartRateFlowHolder and a
    // SpeedFlows object, not types named as emitters.
    injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    injectCadenceDataEmitter(instance, cadenceDataEmitterProvider.get());
    injectSpeedDataEmitter(instance, speedDataEmitterProvider.get());
    injectStrideLengthDataEmitter(instance, strideLengthDataEmitterProvider.get());
    injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    injectLocationDataEmitter(instance, locationDataEmitterProvider.get());
    injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    // This is the last assignment. Once injectMembers returns without an exception, all nineteen
    // fields hold what their providers returned.
    injectRecordEmitter(instance, recordEmitterProvider.get());
  }
}
