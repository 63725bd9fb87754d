/*
 * Fills the @Inject fields locationManager and dispatcherProvider on a GoogleMapController that
 * already exists. injectMembers pulls fresh values from the providers on each call, while the
 * static helpers let GoogleMapController_Factory set the fields directly.
 */
package com.velvadex.android.activity.map;

import com.velvadex.android.sensor.gps.LocationManager;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

public final class GoogleMapController_MembersInjector implements MembersInjector<GoogleMapController> {
  private final javax.inject.Provider<LocationManager> locationManagerProvider;
  private final javax.inject.Provider<DispatcherProvider> dispatcherProvider;

  private GoogleMapController_MembersInjector(
      javax.inject.Provider<LocationManager> locationManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both fields should be set before onMapReady runs, since setupMap starts the locale task that
   * uses them.
   */
  @Override
  public void injectMembers(GoogleMapController instance) {
    injectLocationManager(instance, locationManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static MembersInjector<GoogleMapController> create(
      javax.inject.Provider<LocationManager> locationManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new GoogleMapController_MembersInjector(locationManagerProvider, dispatcherProvider);
  }

  /**
   * Writes the package-private field directly, so this class must stay in the controller's
   * package.
   */
  public static void injectLocationManager(GoogleMapController instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDispatcherProvider(GoogleMapController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
