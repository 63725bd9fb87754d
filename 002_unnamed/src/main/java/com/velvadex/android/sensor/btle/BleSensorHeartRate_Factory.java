/*
 * Builds fully wired BleSensorHeartRate objects under Dagger's Factory contract. The static create
 * method keeps twelve providers. Each get() call makes a fresh instance through the no-argument
 * constructor, then fills its fields in three passes: HwSensor-level fields through
 * HwSensor_MembersInjector, BleSensor-level fields through BleSensor_MembersInjector, and
 * heart-rate fields through BleSensorHeartRate_MembersInjector. The passes run from base level to
 * subclass level in the same sequence as BleSensorHeartRate_MembersInjector.injectMembers, so both
 * routes leave an object in the same state.
 */
package com.velvadex.android.sensor.btle;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.HwSensor_MembersInjector;
import com.velvadex.android.time.NtpSystemTime;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class BleSensorHeartRate_Factory implements Factory<BleSensorHeartRate> {
  /**
   * First of three Context providers; this one feeds the HwSensor-level pass, while
   * contextProvider2 and contextProvider3 feed the BleSensor and heart-rate passes.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NtpSystemTime> ntpSystemTimeProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<HwSensorManager> mHwSensorManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider2;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<Context> contextProvider3;

  /**
   * Second NtpSystemTime provider, used only for the heart-rate-level field; ntpSystemTimeProvider
   * serves the HwSensor level.
   */
  private final Provider<NtpSystemTime> ntpSystemTimeProvider2;

  /**
   * Second RecordTimer provider, used only for the heart-rate-level field; recordTimerProvider
   * serves the BleSensor level.
   */
  private final Provider<RecordTimer> recordTimerProvider2;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Private, so instances come only from create. Parameters are positional and several share a
   * type, so a swapped pair would still compile but route a value to the wrong level.
   */
  private BleSensorHeartRate_Factory(Provider<Context> contextProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<HwSensorManager> mHwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider2,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<Context> contextProvider3,
      Provider<NtpSystemTime> ntpSystemTimeProvider2,
      Provider<RecordTimer> recordTimerProvider2,
      Provider<AnalyticsManager> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.mHwSensorManagerProvider = mHwSensorManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider2 = contextProvider2;
    this.systemSettingsProvider = systemSettingsProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.contextProvider3 = contextProvider3;
    this.ntpSystemTimeProvider2 = ntpSystemTimeProvider2;
    this.recordTimerProvider2 = recordTimerProvider2;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BleSensorHeartRate get() {
    // The constructor runs before any field is injected, so it cannot rely on the fields set
    // below.
    BleSensorHeartRate instance = newInstance();
    // Each provider's get() is called once per call to this method, so whether two sensors share a
    // dependency depends on how that provider is scoped.
    HwSensor_MembersInjector.injectContext(instance, contextProvider.get());
    HwSensor_MembersInjector.injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    HwSensor_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    HwSensor_MembersInjector.injectMHwSensorManager(instance, mHwSensorManagerProvider.get());
    HwSensor_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Base-level fields go in before subclass ones; if two levels write the same field, the later
    // write wins, for example the value from contextProvider3 over contextProvider2.
    BleSensor_MembersInjector.injectContext(instance, contextProvider2.get());
    BleSensor_MembersInjector.injectSystemSettings(instance, systemSettingsProvider.get());
    BleSensor_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    BleSensorHeartRate_MembersInjector.injectContext(instance, contextProvider3.get());
    BleSensorHeartRate_MembersInjector.injectNtpSystemTime(instance, ntpSystemTimeProvider2.get());
    BleSensorHeartRate_MembersInjector.injectRecordTimer(instance, recordTimerProvider2.get());
    BleSensorHeartRate_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so dependencies are resolved only when get()
   * runs.
   */
  public static BleSensorHeartRate_Factory create(Provider<Context> contextProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<HwSensorManager> mHwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider2,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<Context> contextProvider3,
      Provider<NtpSystemTime> ntpSystemTimeProvider2,
      Provider<RecordTimer> recordTimerProvider2,
      Provider<AnalyticsManager> analyticsProvider) {
    return new BleSensorHeartRate_Factory(contextProvider, ntpSystemTimeProvider,
        workoutManagerProvider, mHwSensorManagerProvider, userManagerProvider, contextProvider2,
        systemSettingsProvider, recordTimerProvider, contextProvider3, ntpSystemTimeProvider2,
        recordTimerProvider2, analyticsProvider);
  }

  /**
   * Returns a bare instance with no fields injected; a caller using it directly must inject it,
   * for example through BleSensorHeartRate_MembersInjector.injectMembers.
   */
  public static BleSensorHeartRate newInstance() {
    return new BleSensorHeartRate();
  }
}
