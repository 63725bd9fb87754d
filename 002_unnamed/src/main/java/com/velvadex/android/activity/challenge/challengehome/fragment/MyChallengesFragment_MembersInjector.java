/*
 * Fills a MyChallengesFragment's injected fields from seven Providers captured when the injector
 * is built. injectMembers takes one value from each provider. It passes the first six to
 * BaseFragment_MembersInjector's static setters and then sets sdkConfig through this class's own
 * injectSdkConfig. The providers are raw types and their values are cast on use, so each provider
 * must yield the type its field expects or injection throws ClassCastException.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChallengesFragment_MembersInjector implements MembersInjector<MyChallengesFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider sdkConfigProvider;

  /**
   * Private, so instances come only from create(). Every parameter is a raw Provider, so the
   * compiler cannot catch two providers passed in the wrong order.
   */
  private MyChallengesFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider sdkConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  public static MembersInjector<MyChallengesFragment> create(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider sdkConfigProvider) {
    return new MyChallengesFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, sdkConfigProvider);
  }

  /**
   * Calls get() on every provider each time a fragment is injected. Whether fragments share
   * objects therefore depends on each provider's scoping. The six base-fragment fields are set
   * before sdkConfig.
   */
  @Override
  public void injectMembers(MyChallengesFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // Set last, through the static helper below rather than through BaseFragment_MembersInjector.
    injectSdkConfig(instance, (UacfSdkConfig) sdkConfigProvider.get());
  }

  /**
   * Public and static, so other code can set the field without a provider. The direct field write
   * means sdkConfig cannot be private, and a null argument is stored as is.
   */
  public static void injectSdkConfig(MyChallengesFragment instance, UacfSdkConfig sdkConfig) {
    instance.sdkConfig = sdkConfig;
  }
}
