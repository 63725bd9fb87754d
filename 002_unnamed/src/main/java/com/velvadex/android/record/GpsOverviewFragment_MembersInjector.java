/*
 * Injects a GpsOverviewFragment in two stages. First, six inherited fields are set through
 * BaseFragment_MembersInjector: app context, analytics, app config, sync data emitter, progress
 * controller and inbox bell menu. Then the fragment's own analyticsManager and rolloutManager are
 * set. Values come from eight raw Provider fields and are cast at each call. An AnalyticsManager
 * is requested twice, from two separate providers: once for the base analytics field and once for
 * analyticsManager. Whether both fields hold the same object depends only on what those two
 * providers return.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GpsOverviewFragment_MembersInjector implements MembersInjector<GpsOverviewFragment> {
  /**
   * The eight providers are kept in the same order as the constructor and create parameters.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider analyticsManagerProvider;

  private final Provider rolloutManagerProvider;

  private GpsOverviewFragment_MembersInjector(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider analyticsManagerProvider,
      Provider rolloutManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public void injectMembers(GpsOverviewFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // This AnalyticsManager comes from analyticsManagerProvider and lands in the subclass field,
    // separate from the base analytics field set above.
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }

  /**
   * Arguments bind by position. Both analytics providers carry the same type, so swapping them
   * would compile and run without any error.
   */
  public static MembersInjector<GpsOverviewFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider analyticsManagerProvider,
      Provider rolloutManagerProvider) {
    return new GpsOverviewFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, analyticsManagerProvider, rolloutManagerProvider);
  }

  /**
   * Writes the fragment's package-visible field directly, so it can be used without the full
   * injectMembers pass.
   */
  public static void injectAnalyticsManager(GpsOverviewFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRolloutManager(GpsOverviewFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
