/*
 * Injects a ZendeskMenuFragment in two stages. First, six values go through
 * BaseFragment_MembersInjector's static setters into the fields the fragment inherits. Then four
 * go through this class's own setters. create() captures ten raw providers in that order. Nine are
 * resolved at injection time, but the ZendeskAuthTask provider itself is stored, so the fragment
 * can obtain tasks later when it needs them.
 */
package com.velvadex.android.support;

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


public final class ZendeskMenuFragment_MembersInjector implements MembersInjector<ZendeskMenuFragment> {
  /**
   * Feeds the Context set through BaseFragment_MembersInjector; appContextProvider2 feeds the
   * separate appContext field that this class sets.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider appContextProvider2;

  private final Provider rolloutManagerProvider;

  private final Provider supportManagerProvider;

  /**
   * Stored as a provider and never resolved in this class.
   */
  private final Provider zendeskAuthTaskProvider;

  private ZendeskMenuFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider appContextProvider2,
      Provider rolloutManagerProvider,
      Provider supportManagerProvider,
      Provider zendeskAuthTaskProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.appContextProvider2 = appContextProvider2;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.zendeskAuthTaskProvider = zendeskAuthTaskProvider;
  }

  public static MembersInjector<ZendeskMenuFragment> create(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider appContextProvider2,
      Provider rolloutManagerProvider,
      Provider supportManagerProvider,
      Provider zendeskAuthTaskProvider) {
    return new ZendeskMenuFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, appContextProvider2, rolloutManagerProvider, supportManagerProvider, zendeskAuthTaskProvider);
  }

  @Override
  public void injectMembers(ZendeskMenuFragment instance) {
    // Base-class setters run first, so the fragment's own fields are written after the inherited
    // ones.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // A second Context, from a different provider than the base one, goes into the fragment's own
    // appContext field. Both writes happen even when the two providers return the same object.
    injectAppContext(instance, (Context) appContextProvider2.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectSupportManager(instance, (SupportManager) supportManagerProvider.get());
    // The provider itself is passed, not provider.get(), so no ZendeskAuthTask is created during
    // injection. The raw field is accepted where Provider<ZendeskAuthTask> is expected through an
    // unchecked conversion.
    injectZendeskAuthTaskProvider(instance, zendeskAuthTaskProvider);
  }

  public static void injectAppContext(ZendeskMenuFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectRolloutManager(ZendeskMenuFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  /**
   * Writes the field directly with no null check, like the other setters here.
   */
  public static void injectSupportManager(ZendeskMenuFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  /**
   * Expects a javax.inject.Provider; the Provider field passed in must also be usable as one.
   */
  public static void injectZendeskAuthTaskProvider(ZendeskMenuFragment instance,
      Provider<ZendeskAuthTask> zendeskAuthTaskProvider) {
    instance.zendeskAuthTaskProvider = zendeskAuthTaskProvider;
  }
}
