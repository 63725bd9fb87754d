/*
 * Injects a MapDetailsFragment in two stages. First, six fields shared with other fragments are
 * set through the static setters of BaseFragment_MembersInjector. Then the fragment's own two
 * fields, its map controller and map details controller, are set through this class's setters.
 * injectMembers resolves all eight stored providers at the moment it runs, in the order they are
 * stored.
 */
package com.velvadex.android.workout;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.map.MapController;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDetailsFragment_MembersInjector implements MembersInjector<MapDetailsFragment> {
  /**
   * The first six providers feed the base-fragment fields and the last two feed this fragment's
   * own fields. The constructor and create take them in exactly this order. Because the parameters
   * are raw, swapping two of them compiles but fails at the casts in injectMembers.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider mapControllerProvider;

  private final Provider mapDetailsControllerProvider;

  private MapDetailsFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider mapControllerProvider,
      Provider mapDetailsControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.mapDetailsControllerProvider = mapDetailsControllerProvider;
  }

  public static MembersInjector<MapDetailsFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider mapControllerProvider,
      Provider mapDetailsControllerProvider) {
    return new MapDetailsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, mapControllerProvider, mapDetailsControllerProvider);
  }

  @Override
  public void injectMembers(MapDetailsFragment instance) {
    // Each of the eight get calls happens on every injection. The fragment therefore receives
    // whatever instance each provider returns at that moment, shared or new according to the
    // provider's scope.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectMapController(instance, (MapController) mapControllerProvider.get());
    injectMapDetailsController(instance, (MapDetailsController) mapDetailsControllerProvider.get());
  }

  /**
   * These two setters assign directly to fragment fields without null checks. They can be called
   * apart from injectMembers to set one field.
   */
  public static void injectMapController(MapDetailsFragment instance, MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectMapDetailsController(MapDetailsFragment instance,
      MapDetailsController mapDetailsController) {
    instance.mapDetailsController = mapDetailsController;
  }
}
