/*
 * Builds AndroidLocationClient objects for Dagger from ten Providers, one for each injected field.
 * create stores them, and get constructs an instance through newInstance and fills every field
 * through the static setters of AndroidLocationClient_MembersInjector. newInstance on its own
 * returns an object whose fields are all still null. Each get call asks every Provider again, so
 * whether instances share dependencies depends on the Providers passed to create.
 */
package com.velvadex.android.sensor.gps.client;

import android.content.Context;
import android.location.LocationManager;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.FusedLocationDeviceManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationProvider;
import com.velvadex.android.time.NtpSystemTime;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AndroidLocationClient_Factory implements Factory {
  private final Provider baseApplicationProvider;

  private final Provider androidLocationManagerProvider;

  private final Provider fusedLocationDeviceManagerProvider;

  /**
   * Despite the name, this holds a Provider whose get() returns the LocationProvider that receives
   * every location.
   */
  private final Provider locationProvider;

  private final Provider mmfSystemTimeProvider;

  private final Provider ntpSystemTimeProvider;

  private final Provider systemSettingsProvider;

  private final Provider permissionsManagerProvider;

  private final Provider gpsStatusManagerProvider;

  private final Provider analyticsManagerProvider;

  /**
   * Private, so instances come only from create. The argument order must match create and its
   * call, because every parameter has the same raw Provider type: a swap would compile but fail
   * with a ClassCastException in get.
   */
  private AndroidLocationClient_Factory(Provider baseApplicationProvider,
      Provider androidLocationManagerProvider,
      Provider fusedLocationDeviceManagerProvider,
      Provider locationProvider,
      Provider mmfSystemTimeProvider,
      Provider ntpSystemTimeProvider,
      Provider systemSettingsProvider,
      Provider permissionsManagerProvider,
      Provider gpsStatusManagerProvider,
      Provider analyticsManagerProvider) {
    this.baseApplicationProvider = baseApplicationProvider;
    this.androidLocationManagerProvider = androidLocationManagerProvider;
    this.fusedLocationDeviceManagerProvider = fusedLocationDeviceManagerProvider;
    this.locationProvider = locationProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.gpsStatusManagerProvider = gpsStatusManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AndroidLocationClient get() {
    // The constructor injects nothing, so the object stays incomplete until the ten setters below
    // have run; connect would hit null fields if called earlier.
    AndroidLocationClient instance = newInstance();
    // Each cast assumes the matching Provider yields that type. The order of the setters does not
    // matter, because none of them reads another field.
    AndroidLocationClient_MembersInjector.injectBaseApplication(instance, (Context) baseApplicationProvider.get());
    AndroidLocationClient_MembersInjector.injectAndroidLocationManager(instance, (LocationManager) androidLocationManagerProvider.get());
    AndroidLocationClient_MembersInjector.injectFusedLocationDeviceManager(instance, (FusedLocationDeviceManager) fusedLocationDeviceManagerProvider.get());
    AndroidLocationClient_MembersInjector.injectLocationProvider(instance, (LocationProvider) locationProvider.get());
    AndroidLocationClient_MembersInjector.injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    AndroidLocationClient_MembersInjector.injectNtpSystemTime(instance, (NtpSystemTime) ntpSystemTimeProvider.get());
    AndroidLocationClient_MembersInjector.injectSystemSettings(instance, (SystemSettings) systemSettingsProvider.get());
    AndroidLocationClient_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    AndroidLocationClient_MembersInjector.injectGpsStatusManager(instance, (GpsStatusManager) gpsStatusManagerProvider.get());
    AndroidLocationClient_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Public entry point; it forwards the parameters, in the same order, to the private constructor.
   */
  public static AndroidLocationClient_Factory create(
      Provider baseApplicationProvider,
      Provider androidLocationManagerProvider,
      Provider fusedLocationDeviceManagerProvider,
      Provider locationProvider,
      Provider mmfSystemTimeProvider,
      Provider ntpSystemTimeProvider,
      Provider systemSettingsProvider,
      Provider permissionsManagerProvider,
      Provider gpsStatusManagerProvider,
      Provider analyticsManagerProvider) {
    return new AndroidLocationClient_Factory(baseApplicationProvider, androidLocationManagerProvider, fusedLocationDeviceManagerProvider, locationProvider, mmfSystemTimeProvider, ntpSystemTimeProvider, systemSettingsProvider, permissionsManagerProvider, gpsStatusManagerProvider, analyticsManagerProvider);
  }

  /**
   * Returns a bare client with every injected field null; callers must inject the fields, as get
   * does.
   */
  public static AndroidLocationClient newInstance() {
    return new AndroidLocationClient();
  }
}
