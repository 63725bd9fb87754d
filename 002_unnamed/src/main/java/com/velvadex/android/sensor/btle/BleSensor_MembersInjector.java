/*
 * Injects dependencies into an existing BleSensor under Dagger's MembersInjector contract. create
 * stores eight providers, and injectMembers fills the HwSensor-level fields through
 * HwSensor_MembersInjector before the three BleSensor-level fields through this class's static
 * helpers. BleSensorHeartRate_Factory and BleSensorHeartRate_MembersInjector reuse those helpers,
 * so the middle level of a heart-rate sensor is written by the same code as a plain BleSensor.
 */
package com.velvadex.android.sensor.btle;

import android.content.Context;

import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.HwSensor_MembersInjector;
import com.velvadex.android.time.NtpSystemTime;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class BleSensor_MembersInjector implements MembersInjector<BleSensor> {
  /**
   * The same provider set, in the same order, as the first eight providers of the heart-rate
   * injectors, so the three classes line up by position.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NtpSystemTime> ntpSystemTimeProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<HwSensorManager> mHwSensorManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider2;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  /**
   * Parameters are positional; contextProvider and contextProvider2 share a type, so swapping them
   * compiles but writes each Context to the other level.
   */
  private BleSensor_MembersInjector(Provider<Context> contextProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<HwSensorManager> mHwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider2,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<RecordTimer> recordTimerProvider) {
    this.contextProvider = contextProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.mHwSensorManagerProvider = mHwSensorManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider2 = contextProvider2;
    this.systemSettingsProvider = systemSettingsProvider;
    this.recordTimerProvider = recordTimerProvider;
  }

  @Override
  public void injectMembers(BleSensor instance) {
    // The base level goes first, so a BleSensor-level write below overrides any earlier write to
    // the same field.
    HwSensor_MembersInjector.injectContext(instance, contextProvider.get());
    HwSensor_MembersInjector.injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    HwSensor_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    HwSensor_MembersInjector.injectMHwSensorManager(instance, mHwSensorManagerProvider.get());
    HwSensor_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectContext(instance, contextProvider2.get());
    injectSystemSettings(instance, systemSettingsProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
  }

  /**
   * The providers are stored without being called until injectMembers runs.
   */
  public static MembersInjector<BleSensor> create(Provider<Context> contextProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<HwSensorManager> mHwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider2,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<RecordTimer> recordTimerProvider) {
    return new BleSensor_MembersInjector(contextProvider, ntpSystemTimeProvider,
        workoutManagerProvider, mHwSensorManagerProvider, userManagerProvider, contextProvider2,
        systemSettingsProvider, recordTimerProvider);
  }

  /**
   * Takes a BleSensor so the heart-rate injectors can pass their subclass instance; the value is
   * stored with no null check.
   */
  public static void injectContext(BleSensor instance, Context context) {
    instance.context = context;
  }

  public static void injectSystemSettings(BleSensor instance, SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  public static void injectRecordTimer(BleSensor instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }
}
