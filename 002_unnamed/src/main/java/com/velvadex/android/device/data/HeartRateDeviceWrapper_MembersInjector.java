/*
 * Fills a HeartRateDeviceWrapper's seven injectable fields from the providers captured by
 * create(). Each injectMembers call asks every provider for a value with get(), casts it to its
 * field's type and writes it. The two fields the base wrapper declares are written first, through
 * DeviceWrapper_MembersInjector, and then the five fields of this class through its own static
 * setters. Calling it again fetches from every provider again and overwrites all seven fields.
 */
package com.velvadex.android.device.data;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.SensorDataEmitter;

import dagger.MembersInjector;
import javax.inject.Provider;

import unnamed.DeviceDataEmitter;
import unnamed.HeartRateFlowHolder;

/**
 * Field injector of HeartRateDeviceWrapper: the base wrapper's context and data emitter, then its
 * own resources, record timer, analytics and emitters.
 */
public final class HeartRateDeviceWrapper_MembersInjector implements MembersInjector<HeartRateDeviceWrapper> {
  /**
   * The providers are raw, so each value's type is fixed only by its cast in injectMembers.
   */
  private final Provider appContextProvider;

  private final Provider deviceDataEmitterProvider;

  private final Provider resProvider;

  private final Provider recordTimerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider heartRateDataEmitterProvider;

  private final Provider sensorDataEmitterProvider;

  /**
   * Private, so instances come only from create(), which passes the providers through unchanged.
   */
  private HeartRateDeviceWrapper_MembersInjector(Provider appContextProvider,
      Provider deviceDataEmitterProvider, Provider resProvider, Provider recordTimerProvider,
      Provider analyticsManagerProvider, Provider heartRateDataEmitterProvider,
      Provider sensorDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.resProvider = resProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
  }

  /**
   * All seven parameters have the same raw type, so swapping two of them still compiles. The
   * mix-up only shows up as a ClassCastException at the matching cast in injectMembers.
   */
  public static MembersInjector<HeartRateDeviceWrapper> create(Provider appContextProvider,
      Provider deviceDataEmitterProvider, Provider resProvider, Provider recordTimerProvider,
      Provider analyticsManagerProvider, Provider heartRateDataEmitterProvider,
      Provider sensorDataEmitterProvider) {
    return new HeartRateDeviceWrapper_MembersInjector(appContextProvider, deviceDataEmitterProvider, resProvider, recordTimerProvider, analyticsManagerProvider, heartRateDataEmitterProvider, sensorDataEmitterProvider);
  }

  @Override
  public void injectMembers(HeartRateDeviceWrapper instance) {
    // The base wrapper's fields are set first, through its own injector, so they are already in
    // place when this class's own fields are written.
    DeviceWrapper_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    DeviceWrapper_MembersInjector.injectDeviceDataEmitter(instance, (DeviceDataEmitter) deviceDataEmitterProvider.get());
    // From here on the setters belong to this class and run in the order of its providers.
    injectRes(instance, (Resources) resProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectHeartRateDataEmitter(instance, (HeartRateFlowHolder) heartRateDataEmitterProvider.get());
    injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
  }

  public static void injectRes(HeartRateDeviceWrapper instance, Resources res) {
    // Like every setter here, this is a plain field write with no null check, and the field must
    // be visible from this package.
    instance.res = res;
  }

  public static void injectRecordTimer(HeartRateDeviceWrapper instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectAnalyticsManager(HeartRateDeviceWrapper instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectHeartRateDataEmitter(HeartRateDeviceWrapper instance, HeartRateFlowHolder heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  public static void injectSensorDataEmitter(HeartRateDeviceWrapper instance, SensorDataEmitter sensorDataEmitter) {
    instance.sensorDataEmitter = sensorDataEmitter;
  }
}
