/*
 * Builds LocationProvider objects for Dagger. get() calls the no-argument constructor through
 * newInstance, then sets the logger and the emitter with the static setters of
 * LocationProvider_MembersInjector, asking each Provider for a value on every call.
 */
package com.velvadex.android.sensor.gps;

import dagger.internal.Factory;
import unnamed.LocationDataEmitter;
import javax.inject.Provider;

public final class LocationProvider_Factory implements Factory {
  private final Provider locationLoggerProvider;

  private final Provider locationDataEmitterProvider;

  private LocationProvider_Factory(Provider locationLoggerProvider,
      Provider locationDataEmitterProvider) {
    this.locationLoggerProvider = locationLoggerProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
  }

  @Override
  public LocationProvider get() {
    // Each get() makes a fresh object and queries both providers again, so any sharing of logger
    // or emitter depends only on what those providers return.
    LocationProvider instance = newInstance();
    LocationProvider_MembersInjector.injectLocationLogger(instance, (LocationLogger) locationLoggerProvider.get());
    LocationProvider_MembersInjector.injectLocationDataEmitter(instance, (LocationDataEmitter) locationDataEmitterProvider.get());
    return instance;
  }

  public static LocationProvider_Factory create(
      Provider locationLoggerProvider,
      Provider locationDataEmitterProvider) {
    return new LocationProvider_Factory(locationLoggerProvider, locationDataEmitterProvider);
  }

  public static LocationProvider newInstance() {
    return new LocationProvider();
  }
}
