package com.velvadex.android.sensor.gps;

import android.content.Context;

import com.velvadex.android.sensor.SensorDataEmitter;

import unnamed.Provider2;
import unnamed.LocationDataEmitter;
import unnamed.Factory;

public final class GpsStatusManager_Factory implements Factory
{
  private final Provider2 contextProvider;

  private final Provider2 androidLocationManagerProvider;

  private final Provider2
      locationDebugSettingsManagerProvider;

  private final Provider2 locationDataEmitterProvider;

  private final Provider2 sensorDataEmitterProvider;

  private GpsStatusManager_Factory(Provider2 contextProvider,
      Provider2 androidLocationManagerProvider,
      Provider2 locationDebugSettingsManagerProvider,
      Provider2 locationDataEmitterProvider,
      Provider2 sensorDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.androidLocationManagerProvider = androidLocationManagerProvider;
    this.locationDebugSettingsManagerProvider = locationDebugSettingsManagerProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
  }

  @Override
  public GpsStatusManager get() {
    GpsStatusManager instance = newInstance();
    // The provider values are untyped, so each is cast to the field type; a binding of the wrong
    // type throws ClassCastException here.
    GpsStatusManager_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    GpsStatusManager_MembersInjector.injectAndroidLocationManager(
        instance, (android.location.LocationManager) androidLocationManagerProvider.get());
    GpsStatusManager_MembersInjector.injectLocationDebugSettingsManager(
        instance, (LocationDebugSettingsManager) locationDebugSettingsManagerProvider.get());
    GpsStatusManager_MembersInjector.injectLocationDataEmitter(
        instance, (LocationDataEmitter) locationDataEmitterProvider.get());
    GpsStatusManager_MembersInjector.injectSensorDataEmitter(
        instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
    return instance;
  }

  public static GpsStatusManager_Factory create(Provider2 contextProvider,
      Provider2 androidLocationManagerProvider,
      Provider2 locationDebugSettingsManagerProvider,
      Provider2 locationDataEmitterProvider,
      Provider2 sensorDataEmitterProvider) {
    return new GpsStatusManager_Factory(
        contextProvider,
        androidLocationManagerProvider,
        locationDebugSettingsManagerProvider,
        locationDataEmitterProvider,
        sensorDataEmitterProvider);
  }

  /**
   * Builds the instance without injection; callers must inject the fields before using it.
   */
  public static GpsStatusManager newInstance() {
    return new GpsStatusManager();
  }
}
