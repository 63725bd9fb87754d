/*
 * Supplies GoogleMapController instances to Dagger. get() builds each one through the constructor
 * with a Context, then writes the two @Inject fields through GoogleMapController_MembersInjector's
 * static helpers, so both are set before the instance is returned. create is the only way to build
 * the factory since its constructor is private.
 */
package com.velvadex.android.activity.map;

import android.content.Context;

import com.velvadex.android.sensor.gps.LocationManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleMapController_Factory implements Factory<GoogleMapController> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<LocationManager> locationManagerProvider;
  private final javax.inject.Provider<DispatcherProvider> dispatcherProvider;

  private GoogleMapController_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocationManager> locationManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GoogleMapController get() {
    // Each call asks all three providers again and returns a new controller, never a shared one.
    GoogleMapController instance = newInstance(contextProvider.get());
    GoogleMapController_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    GoogleMapController_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    return instance;
  }

  public static GoogleMapController_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocationManager> locationManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new GoogleMapController_Factory(contextProvider, locationManagerProvider, dispatcherProvider);
  }

  /**
   * Builds a controller with only the Context; the injected fields stay null until the caller
   * fills them.
   */
  public static GoogleMapController newInstance(Context context) {
    return new GoogleMapController(context);
  }
}
