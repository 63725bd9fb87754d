/*
 * Writes the injected fields of an AndroidLocationClient straight into the instance, which works
 * only because those fields are reachable from this package. The class holds no providers and
 * cannot be instantiated, so a caller resolves every dependency itself and passes it in. Each
 * setter touches just its own field, so they may be called in any order, and a field whose setter
 * is not called keeps whatever value it already had.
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

/**
 * Sets the injected fields of an AndroidLocationClient, one setter a field, as AndroidLocationClient_Factory calls them.
 */
public final class AndroidLocationClient_MembersInjector {

  /**
   * Private so the class serves only as a holder of static setters.
   */
  private AndroidLocationClient_MembersInjector() {
  }

  public static void injectLocationProvider(AndroidLocationClient instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  /**
   * The Context given here is stored in the field named baseApplication, whatever kind of Context
   * it is.
   */
  public static void injectBaseApplication(AndroidLocationClient instance, Context baseApplication) {
    instance.baseApplication = baseApplication;
  }

  /**
   * This is the platform's android.location.LocationManager, not the app's own LocationManager in
   * the gps package.
   */
  public static void injectAndroidLocationManager(AndroidLocationClient instance, LocationManager androidLocationManager) {
    instance.androidLocationManager = androidLocationManager;
  }

  public static void injectFusedLocationDeviceManager(AndroidLocationClient instance, FusedLocationDeviceManager fusedLocationDeviceManager) {
    instance.fusedLocationDeviceManager = fusedLocationDeviceManager;
  }

  public static void injectGpsStatusManager(AndroidLocationClient instance, GpsStatusManager gpsStatusManager) {
    instance.gpsStatusManager = gpsStatusManager;
  }

  public static void injectPermissionsManager(AndroidLocationClient instance, PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectMmfSystemTime(AndroidLocationClient instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  /**
   * NTP time and system time arrive as two separate objects; this sets only the NTP one.
   */
  public static void injectNtpSystemTime(AndroidLocationClient instance, NtpSystemTime ntpSystemTime) {
    instance.ntpSystemTime = ntpSystemTime;
  }

  public static void injectSystemSettings(AndroidLocationClient instance, SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  public static void injectAnalyticsManager(AndroidLocationClient instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
