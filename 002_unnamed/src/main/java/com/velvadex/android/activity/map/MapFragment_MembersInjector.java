/*
 * Fills a MapFragment's injected fields from nine providers that are handed over once through
 * create. injectMembers first sets the six fields inherited from BaseFragment through
 * BaseFragment_MembersInjector, then sets the three fields MapFragment declares itself through the
 * static inject methods. Every provider except the map one is asked for a value on each
 * injectMembers call, and that value is cast to the field's type. The map provider is stored as it
 * is, so a map controller is only obtained later, when the fragment calls get on it.
 */
package com.velvadex.android.activity.map;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;



public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider appContextProvider2;

  private final Provider googleMapProvider;

  private final Provider locationManagerProvider;

  /**
   * Private, so instances come only from create, and the order of the arguments decides which
   * field each provider feeds.
   */
  private MapFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider appContextProvider2,
      Provider googleMapProvider,
      Provider locationManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.appContextProvider2 = appContextProvider2;
    this.googleMapProvider = googleMapProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * All parameters are raw Provider types, so two swapped arguments still compile; callers must
   * keep the order of the constructor's parameters.
   */
  public static MembersInjector<MapFragment> create(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider appContextProvider2,
      Provider googleMapProvider,
      Provider locationManagerProvider) {
    return new MapFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, appContextProvider2, googleMapProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // appContextProvider feeds the Context that BaseFragment holds, while appContextProvider2
    // feeds the separate appContext field that MapFragment declares, so the two are bound
    // independently.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectAppContext(instance, (Context) appContextProvider2.get());
    // The provider itself is kept rather than one result, so onCreateViewSafe and getMapController
    // get a controller only when they call get.
    injectGoogleMapProvider(instance, googleMapProvider);
    injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
  }

  /**
   * These static setters write package-private fields directly, which works because this class
   * sits in MapFragment's package.
   */
  public static void injectAppContext(MapFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectGoogleMapProvider(MapFragment instance,
      Provider<GoogleMapController> googleMapProvider) {
    instance.googleMapProvider = googleMapProvider;
  }

  public static void injectLocationManager(MapFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
