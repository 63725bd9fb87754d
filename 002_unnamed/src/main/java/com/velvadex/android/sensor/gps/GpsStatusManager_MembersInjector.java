/*
 * Fills the @Inject fields of an existing GpsStatusManager. injectMembers takes one value from
 * each of five providers and hands it to a static setter that writes the package-private field
 * directly. The factory calls the same static setters after constructing an instance, so both
 * paths assign the same five fields. Providers are raw-typed, so each value is cast to the field's
 * type before assignment.
 */
package com.velvadex.android.sensor.gps;

import android.content.Context;

import com.velvadex.android.sensor.SensorDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.LocationDataEmitter;

public final class GpsStatusManager_MembersInjector implements MembersInjector<GpsStatusManager>
{
  private final Provider contextProvider;

  private final Provider androidLocationManagerProvider;

  private final Provider
      locationDebugSettingsManagerProvider;

  private final Provider locationDataEmitterProvider;

  private final Provider sensorDataEmitterProvider;

  /**
   * Private constructor: instances come from create(), which returns the injector typed as
   * MembersInjector<GpsStatusManager>.
   */
  private GpsStatusManager_MembersInjector(Provider contextProvider,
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
  public void injectMembers(GpsStatusManager instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectAndroidLocationManager(instance, (android.location.LocationManager) androidLocationManagerProvider.get());
    injectLocationDebugSettingsManager(instance, (LocationDebugSettingsManager) locationDebugSettingsManagerProvider.get());
    injectLocationDataEmitter(instance, (LocationDataEmitter) locationDataEmitterProvider.get());
    injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
  }

  public static MembersInjector<GpsStatusManager> create(Provider contextProvider,
      Provider androidLocationManagerProvider,
      Provider locationDebugSettingsManagerProvider,
      Provider locationDataEmitterProvider,
      Provider sensorDataEmitterProvider) {
    return new GpsStatusManager_MembersInjector(
        contextProvider,
        androidLocationManagerProvider,
        locationDebugSettingsManagerProvider,
        locationDataEmitterProvider,
        sensorDataEmitterProvider);
  }

  /**
   * Direct field writes work because these setters live in the same package as GpsStatusManager's
   * package-private fields.
   */
  public static void injectContext(GpsStatusManager instance, Context context) {
    instance.context = context;
  }

  public static void injectAndroidLocationManager(
      GpsStatusManager instance, android.location.LocationManager androidLocationManager) {
    instance.androidLocationManager = androidLocationManager;
  }

  public static void injectLocationDebugSettingsManager(
      GpsStatusManager instance,
      LocationDebugSettingsManager locationDebugSettingsManager) {
    instance.locationDebugSettingsManager = locationDebugSettingsManager;
  }

  public static void injectLocationDataEmitter(
      GpsStatusManager instance, LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }

  public static void injectSensorDataEmitter(
      GpsStatusManager instance, SensorDataEmitter sensorDataEmitter) {
    instance.sensorDataEmitter = sensorDataEmitter;
  }
}
