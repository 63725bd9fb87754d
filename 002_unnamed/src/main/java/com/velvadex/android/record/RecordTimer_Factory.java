/*
 * Builds a RecordTimer by calling its no-argument constructor, then passes nineteen dependencies,
 * one per stored provider, to the static inject methods of RecordTimer_MembersInjector in a fixed
 * order. The providers are raw javax.inject.Provider values, so each dependency is cast to its
 * target type inside get() and a mismatch appears only at that point. The inputs include
 * RecordStatsManager and RecordFormStatsManager from this package, the storage and settings
 * helpers, several data emitters and the RecordEmitter that RecordNotificationManager also
 * receives. The factory is obtained only through create(), and each get() repeats the full
 * sequence on a new object.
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

import unnamed.CadenceDataEmitter;
import unnamed.CoreStudioDataEmitter;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.HeartRateFlowHolder;
import unnamed.LocationDataEmitter;
import javax.inject.Provider;
import unnamed.SpeedFlows;
import unnamed.StrideLengthDataEmitter;

public final class RecordTimer_Factory implements Factory<RecordTimer> {
  /**
   * All nineteen fields are final raw Providers set once by the constructor; get() reads each
   * exactly once per call.
   */
  private final Provider mmfSystemTimeProvider;

  private final Provider powerManagerProvider;

  private final Provider analyticsProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider recordTimerStorageProvider;

  private final Provider recordSettingsStorageProvider;

  private final Provider calorieCalculatorProvider;

  private final Provider dispatcherProvider;

  private final Provider recordStatsManagerProvider;

  private final Provider recordFormStatsManagerProvider;

  private final Provider heartRateDataEmitterProvider;

  private final Provider cadenceDataEmitterProvider;

  private final Provider speedDataEmitterProvider;

  private final Provider strideLengthDataEmitterProvider;

  private final Provider coreStudioDataEmitterProvider;

  private final Provider locationDataEmitterProvider;

  private final Provider deviceDataEmitterProvider;

  private final Provider recordEmitterProvider;

  /**
   * Nineteen parameters of the same raw Provider type mean a swapped pair still compiles. The
   * order here must match create() and the field each value lands in, or get() fails with a
   * ClassCastException, unless the swapped object happens to satisfy both casts.
   */
  private RecordTimer_Factory(
      Provider mmfSystemTimeProvider,
      Provider powerManagerProvider,
      Provider analyticsProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordStatsStorageProvider,
      Provider recordTimerStorageProvider,
      Provider recordSettingsStorageProvider,
      Provider calorieCalculatorProvider,
      Provider dispatcherProvider,
      Provider recordStatsManagerProvider,
      Provider recordFormStatsManagerProvider,
      Provider heartRateDataEmitterProvider,
      Provider cadenceDataEmitterProvider,
      Provider speedDataEmitterProvider,
      Provider strideLengthDataEmitterProvider,
      Provider coreStudioDataEmitterProvider,
      Provider locationDataEmitterProvider,
      Provider deviceDataEmitterProvider,
      Provider recordEmitterProvider) {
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

  @Override
  public RecordTimer get() {
    // The instance exists before any provider is consulted; a provider that throws partway
    // abandons it and propagates the exception, so callers never receive a partly injected
    // RecordTimer from this method.
    RecordTimer instance = newInstance();
    RecordTimer_MembersInjector.injectMmfSystemTime(
        instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    RecordTimer_MembersInjector.injectPowerManager(
        instance, (PowerManager) powerManagerProvider.get());
    // The field is named analyticsProvider but the value is cast to AnalyticsManager; the cast
    // type, not the field name, decides what is injected.
    RecordTimer_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    RecordTimer_MembersInjector.injectActivityTypeManagerHelper(
        instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    RecordTimer_MembersInjector.injectRecordStatsStorage(
        instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    RecordTimer_MembersInjector.injectRecordTimerStorage(
        instance, (RecordTimerStorage) recordTimerStorageProvider.get());
    RecordTimer_MembersInjector.injectRecordSettingsStorage(
        instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    RecordTimer_MembersInjector.injectCalorieCalculator(
        instance, (CalorieCalculator) calorieCalculatorProvider.get());
    RecordTimer_MembersInjector.injectDispatcherProvider(
        instance, (DispatcherProvider) dispatcherProvider.get());
    // A provider built on RecordStatsManager_Factory would yield a new RecordStatsManager on every
    // get(), so whether RecordTimer shares it with other users depends on how the supplied
    // provider is scoped, not on this factory.
    RecordTimer_MembersInjector.injectRecordStatsManager(
        instance, (RecordStatsManager) recordStatsManagerProvider.get());
    RecordTimer_MembersInjector.injectRecordFormStatsManager(
        instance, (RecordFormStatsManager) recordFormStatsManagerProvider.get());
    // heartRateDataEmitterProvider yields a HeartRateFlowHolder and, below,
    // speedDataEmitterProvider yields SpeedFlows; both values are cast to those types, so a
    // provider returning some other emitter type fails here.
    RecordTimer_MembersInjector.injectHeartRateDataEmitter(
        instance, (HeartRateFlowHolder) heartRateDataEmitterProvider.get());
    RecordTimer_MembersInjector.injectCadenceDataEmitter(
        instance, (CadenceDataEmitter) cadenceDataEmitterProvider.get());
    RecordTimer_MembersInjector.injectSpeedDataEmitter(
        instance, (SpeedFlows) speedDataEmitterProvider.get());
    RecordTimer_MembersInjector.injectStrideLengthDataEmitter(
        instance, (StrideLengthDataEmitter) strideLengthDataEmitterProvider.get());
    RecordTimer_MembersInjector.injectCoreStudioDataEmitter(
        instance, (CoreStudioDataEmitter) coreStudioDataEmitterProvider.get());
    RecordTimer_MembersInjector.injectLocationDataEmitter(
        instance, (LocationDataEmitter) locationDataEmitterProvider.get());
    RecordTimer_MembersInjector.injectDeviceDataEmitter(
        instance, (DeviceDataEmitter) deviceDataEmitterProvider.get());
    // RecordEmitter is injected last here, as it is in RecordNotificationManager; the two classes
    // receive it through separate providers, so the providers supplied decide whether they get the
    // same object.
    RecordTimer_MembersInjector.injectRecordEmitter(
        instance, (RecordEmitter) recordEmitterProvider.get());
    return instance;
  }

  /**
   * Public entry point that forwards its nineteen arguments unchanged to the private constructor;
   * the parameter list is the contract callers must follow position by position.
   */
  public static RecordTimer_Factory create(
      Provider mmfSystemTimeProvider,
      Provider powerManagerProvider,
      Provider analyticsProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordStatsStorageProvider,
      Provider recordTimerStorageProvider,
      Provider recordSettingsStorageProvider,
      Provider calorieCalculatorProvider,
      Provider dispatcherProvider,
      Provider recordStatsManagerProvider,
      Provider recordFormStatsManagerProvider,
      Provider heartRateDataEmitterProvider,
      Provider cadenceDataEmitterProvider,
      Provider speedDataEmitterProvider,
      Provider strideLengthDataEmitterProvider,
      Provider coreStudioDataEmitterProvider,
      Provider locationDataEmitterProvider,
      Provider deviceDataEmitterProvider,
      Provider recordEmitterProvider) {
    return new RecordTimer_Factory(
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
   * Construction is separate from injection, so a RecordTimer can be made without touching any
   * provider; nothing is assigned to it until the inject calls in get() run.
   */
  public static RecordTimer newInstance() {
    return new RecordTimer();
  }
}
