/*
 * Injects dependencies into a BleSensorHeartRate that already exists, under Dagger's
 * MembersInjector contract. create stores twelve providers, and injectMembers pulls one value from
 * each and writes the values in three passes: HwSensor level, then BleSensor level, then the
 * heart-rate level through the four static helpers declared here. BleSensorHeartRate_Factory also
 * calls those helpers directly, so this class decides how heart-rate fields are written and the
 * factory decides how the object is created.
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

import dagger.MembersInjector;

import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class BleSensorHeartRate_MembersInjector implements MembersInjector<BleSensorHeartRate> {
  /**
   * The provider fields match the factory's one for one; the numbered suffixes mark which class
   * level receives a same-typed dependency.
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

  private final Provider<NtpSystemTime> ntpSystemTimeProvider2;

  private final Provider<RecordTimer> recordTimerProvider2;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Parameters are positional and must stay in step with create and with the factory, because a
   * swapped pair of same-typed providers compiles but sends values to the wrong level.
   */
  private BleSensorHeartRate_MembersInjector(Provider<Context> contextProvider,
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
  public void injectMembers(BleSensorHeartRate instance) {
    // Nothing here creates the instance. Fields are overwritten on every call, so injecting twice
    // replaces the earlier values with fresh provider results.
    HwSensor_MembersInjector.injectContext(instance, contextProvider.get());
    HwSensor_MembersInjector.injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    HwSensor_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    HwSensor_MembersInjector.injectMHwSensorManager(instance, mHwSensorManagerProvider.get());
    HwSensor_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The BleSensor-level fields are set through that class's static helpers, which accept this
    // instance because a BleSensorHeartRate is also a BleSensor.
    BleSensor_MembersInjector.injectContext(instance, contextProvider2.get());
    BleSensor_MembersInjector.injectSystemSettings(instance, systemSettingsProvider.get());
    BleSensor_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    // The heart-rate fields go in last, so a value written here wins over any earlier pass that
    // set the same field.
    injectContext(instance, contextProvider3.get());
    injectNtpSystemTime(instance, ntpSystemTimeProvider2.get());
    injectRecordTimer(instance, recordTimerProvider2.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Returns the MembersInjector interface type; the providers are held without being called until
   * injectMembers runs.
   */
  public static MembersInjector<BleSensorHeartRate> create(Provider<Context> contextProvider,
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
    return new BleSensorHeartRate_MembersInjector(contextProvider, ntpSystemTimeProvider,
        workoutManagerProvider, mHwSensorManagerProvider, userManagerProvider, contextProvider2,
        systemSettingsProvider, recordTimerProvider, contextProvider3, ntpSystemTimeProvider2,
        recordTimerProvider2, analyticsProvider);
  }

  /**
   * Writes the field directly with no checks, so a null argument is simply stored; the field must
   * stay reachable from this package for the assignment to compile.
   */
  public static void injectContext(BleSensorHeartRate instance, Context context) {
    instance.context = context;
  }

  public static void injectNtpSystemTime(BleSensorHeartRate instance,
      NtpSystemTime ntpSystemTime) {
    instance.ntpSystemTime = ntpSystemTime;
  }

  public static void injectRecordTimer(BleSensorHeartRate instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  /**
   * Set only at the heart-rate level; neither base-level pass injects an AnalyticsManager.
   */
  public static void injectAnalytics(BleSensorHeartRate instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }
}
