/*
 * Assigns the logger and emitter fields of an existing LocationProvider. injectMembers takes one
 * value from each stored Provider, and LocationProvider_Factory reuses the two static setters to
 * fill a newly constructed instance.
 */
package com.velvadex.android.sensor.gps;

import dagger.MembersInjector;

import unnamed.LocationDataEmitter;
import javax.inject.Provider;

public final class LocationProvider_MembersInjector implements MembersInjector<LocationProvider> {
  private final Provider locationLoggerProvider;

  private final Provider locationDataEmitterProvider;

  private LocationProvider_MembersInjector(Provider locationLoggerProvider,
      Provider locationDataEmitterProvider) {
    this.locationLoggerProvider = locationLoggerProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
  }

  public static MembersInjector<LocationProvider> create(
      Provider locationLoggerProvider,
      Provider locationDataEmitterProvider) {
    return new LocationProvider_MembersInjector(locationLoggerProvider, locationDataEmitterProvider);
  }

  @Override
  public void injectMembers(LocationProvider instance) {
    // The logger is set before the emitter; neither setter reads the other field, so this order
    // only decides which Provider is asked first.
    injectLocationLogger(instance, (LocationLogger) locationLoggerProvider.get());
    injectLocationDataEmitter(instance, (LocationDataEmitter) locationDataEmitterProvider.get());
  }

  public static void injectLocationLogger(LocationProvider instance,
      LocationLogger locationLogger) {
    // Plain field write with no null check, so whatever the Provider returns is stored as is.
    instance.locationLogger = locationLogger;
  }

  public static void injectLocationDataEmitter(LocationProvider instance,
      LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }
}
