/*
 * Builds HeartRateDeviceWrapper instances for the dependency graph: create stores seven providers,
 * and get makes a new wrapper and fills its fields from them. The base-class fields are set first
 * through DeviceWrapper_MembersInjector, and then each subclass dependency goes to the matching
 * HeartRateDeviceWrapper_MembersInjector method. Every call to get returns a fresh instance and
 * pulls one value from each provider.
 */
package com.velvadex.android.device.data;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.SensorDataEmitter;

import unnamed.DeviceDataEmitter;
import unnamed.HeartRateFlowHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeartRateDeviceWrapper_Factory implements Factory<HeartRateDeviceWrapper> {
  /**
   * The providers are raw, so get casts each value to its field type.
   */
  private final Provider appContextProvider;

  private final Provider deviceDataEmitterProvider;

  private final Provider resProvider;

  private final Provider recordTimerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider heartRateDataEmitterProvider;

  private final Provider sensorDataEmitterProvider;

  private HeartRateDeviceWrapper_Factory(Provider appContextProvider,
      Provider deviceDataEmitterProvider, Provider resProvider,
      Provider recordTimerProvider, Provider analyticsManagerProvider,
      Provider heartRateDataEmitterProvider, Provider sensorDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.resProvider = resProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
  }

  /**
   * The order follows the class hierarchy: appContext and deviceDataEmitter for DeviceWrapper,
   * then res, recordTimer, analyticsManager, heartRateDataEmitter and sensorDataEmitter. The
   * instance is returned without init, so the caller must still supply the manager and the device.
   */
  @Override
  public HeartRateDeviceWrapper get() {
    HeartRateDeviceWrapper instance = newInstance();
    DeviceWrapper_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    DeviceWrapper_MembersInjector.injectDeviceDataEmitter(instance, (DeviceDataEmitter) deviceDataEmitterProvider.get());
    HeartRateDeviceWrapper_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    HeartRateDeviceWrapper_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    HeartRateDeviceWrapper_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    HeartRateDeviceWrapper_MembersInjector.injectHeartRateDataEmitter(instance, (HeartRateFlowHolder) heartRateDataEmitterProvider.get());
    HeartRateDeviceWrapper_MembersInjector.injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
    return instance;
  }

  /**
   * Arguments are passed to the constructor in the same order, so each provider must sit in its
   * matching position.
   */
  public static HeartRateDeviceWrapper_Factory create(Provider appContextProvider,
      Provider deviceDataEmitterProvider, Provider resProvider,
      Provider recordTimerProvider, Provider analyticsManagerProvider,
      Provider heartRateDataEmitterProvider, Provider sensorDataEmitterProvider) {
    return new HeartRateDeviceWrapper_Factory(appContextProvider, deviceDataEmitterProvider, resProvider, recordTimerProvider, analyticsManagerProvider, heartRateDataEmitterProvider, sensorDataEmitterProvider);
  }

  /**
   * Runs only the constructor; a wrapper built here has none of its injected fields set.
   */
  public static HeartRateDeviceWrapper newInstance() {
    return new HeartRateDeviceWrapper();
  }
}
