/*
 * Keeps one provider for each of BtleSensorHeartRate's five injected dependencies and writes their
 * values into a sensor's fields. The graph calls create once with the providers, then calls
 * injectMembers on each sensor. injectMembers asks every provider for a value and hands it to the
 * matching static inject method, which is a plain field assignment. The static methods can also be
 * called on their own to set a single field.
 */
package com.velvadex.android.sensor.btle;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.time.NtpSystemTime;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for BtleSensorHeartRate's own @Inject fields (its HwSensor base's go through
 * HwSensor_MembersInjector), which the graph sets from another package.
 */
public final class BtleSensorHeartRate_MembersInjector implements MembersInjector<BtleSensorHeartRate> {
  /**
   * The providers are stored, not resolved: nothing is fetched until injectMembers runs, and each
   * later call asks every provider again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<NtpSystemTime> ntpSystemTimeProvider;

  /**
   * Private, so create is the only way to build one.
   */
  private BtleSensorHeartRate_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<SystemSettings> systemSettingsProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<NtpSystemTime> ntpSystemTimeProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
  }

  /**
   * Only wraps the providers; no dependency is looked up here.
   */
  public static MembersInjector<BtleSensorHeartRate> create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<SystemSettings> systemSettingsProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<NtpSystemTime> ntpSystemTimeProvider) {
    return new BtleSensorHeartRate_MembersInjector(contextProvider, analyticsProvider, systemSettingsProvider, recordTimerProvider, ntpSystemTimeProvider);
  }

  /**
   * Fetches in the order context, analytics, system settings, record timer, NTP time. If a
   * provider's get throws, the fields already written stay set and the rest keep their old values.
   */
  @Override
  public void injectMembers(BtleSensorHeartRate instance) {
    injectContext(instance, contextProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSystemSettings(instance, systemSettingsProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
  }

  /**
   * Each of these static setters assigns directly with no null check, so a null argument is stored
   * as given.
   */
  public static void injectContext(BtleSensorHeartRate instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalytics(BtleSensorHeartRate instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectSystemSettings(BtleSensorHeartRate instance, SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  public static void injectRecordTimer(BtleSensorHeartRate instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectNtpSystemTime(BtleSensorHeartRate instance, NtpSystemTime ntpSystemTime) {
    instance.ntpSystemTime = ntpSystemTime;
  }
}
