/*
 * Dagger factory that builds GpsStatusManager. get() calls the empty constructor, then assigns
 * each injected field from its provider through the static methods of
 * GpsStatusManager_MembersInjector. Each get() call creates a new instance and asks every provider
 * for a value. The raw Provider fields are why each value is cast to its field's type.
 */
package com.velvadex.android.sensor.gps;

import android.content.Context;

import com.velvadex.android.sensor.SensorDataEmitter;

import javax.inject.Provider;
import unnamed.LocationDataEmitter;
import dagger.internal.Factory;

public final class GpsStatusManager_Factory implements Factory
{
  private final Provider contextProvider;

  private final Provider androidLocationManagerProvider;

  private final Provider
      locationDebugSettingsManagerProvider;

  private final Provider locationDataEmitterProvider;

  private final Provider sensorDataEmitterProvider;

  /**
   * Private so that instances come only from create(); the providers are stored as given and read
   * only when get() runs.
   */
  private GpsStatusManager_Factory(Provider contextProvider,
      Provider androidLocationManagerProvider,
      Provider locationDebugSettingsManagerProvider,
      Provider locationDataEmitterProvider,
      Provider sensorDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.androidLocationManagerProvider = androidLocationManagerProvider;
    this.locationDebugSettingsManagerProvider = locationDebugSettingsManagerProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
  }

  @Override
  public GpsStatusManager get() {
    // The constructor injects nothing, so the fields stay null until the five inject calls below
    // finish; the instance is usable only once get() returns it.
    GpsStatusManager instance = newInstance();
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

  public static GpsStatusManager_Factory create(Provider contextProvider,
      Provider androidLocationManagerProvider,
      Provider locationDebugSettingsManagerProvider,
      Provider locationDataEmitterProvider,
      Provider sensorDataEmitterProvider) {
    return new GpsStatusManager_Factory(
        contextProvider,
        androidLocationManagerProvider,
        locationDebugSettingsManagerProvider,
        locationDataEmitterProvider,
        sensorDataEmitterProvider);
  }

  /**
   * Creates an instance with no fields injected; callers must inject all of them before use.
   */
  public static GpsStatusManager newInstance() {
    return new GpsStatusManager();
  }
}
