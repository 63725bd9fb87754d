/*
 * Carries LocationManager's four dependencies as providers and assigns their values to its
 * package-private fields. create wraps the providers, and injectMembers reads each one once per
 * call and passes the value to the matching static inject method. Those methods only assign.
 * LocationManager's constructor is empty, so its fields stay null until injectMembers or the
 * static methods have run.
 */
package com.velvadex.android.sensor.gps;

import android.content.Context;
import com.velvadex.android.sensor.gps.client.AndroidLocationClient;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of LocationManager, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationManager_MembersInjector implements MembersInjector<LocationManager> {
  // Unresolved until injectMembers, and each call to it resolves them again.
  private final Provider<Context> contextProvider;

  private final Provider<android.location.LocationManager> androidLocationManagerProvider;

  private final Provider<AndroidLocationClient> locationClientProvider;

  private final Provider<GpsStatusManager> gpsStatusManagerProvider;

  private LocationManager_MembersInjector(Provider<Context> contextProvider, Provider<android.location.LocationManager> androidLocationManagerProvider, Provider<AndroidLocationClient> locationClientProvider, Provider<GpsStatusManager> gpsStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidLocationManagerProvider = androidLocationManagerProvider;
    this.locationClientProvider = locationClientProvider;
    this.gpsStatusManagerProvider = gpsStatusManagerProvider;
  }

  public static MembersInjector<LocationManager> create(Provider<Context> contextProvider, Provider<android.location.LocationManager> androidLocationManagerProvider, Provider<AndroidLocationClient> locationClientProvider, Provider<GpsStatusManager> gpsStatusManagerProvider) {
    return new LocationManager_MembersInjector(contextProvider, androidLocationManagerProvider, locationClientProvider, gpsStatusManagerProvider);
  }

  // Writes in the order context, platform location manager, location client, GPS status manager. A
  // provider that throws leaves the later fields as they were.
  @Override
  public void injectMembers(LocationManager instance) {
    injectContext(instance, contextProvider.get());
    injectAndroidLocationManager(instance, androidLocationManagerProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
    injectGpsStatusManager(instance, gpsStatusManagerProvider.get());
  }

  public static void injectContext(LocationManager instance, Context context) {
    instance.context = context;
  }

  public static void injectAndroidLocationManager(LocationManager instance, android.location.LocationManager androidLocationManager) {
    instance.androidLocationManager = androidLocationManager;
  }

  public static void injectLocationClient(LocationManager instance, AndroidLocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  // Plain assignment with no null check. LocationManager dereferences this field in
  // startLocationUpdates and stopLocationUpdates, so it must be set before those run.
  public static void injectGpsStatusManager(LocationManager instance, GpsStatusManager gpsStatusManager) {
    instance.gpsStatusManager = gpsStatusManager;
  }
}
