package com.velvadex.android.config;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills BaseFragment's injected fields, in the form Dagger generates: each subclass's injector
 * calls the static inject methods first, then fills its own fields.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  public BaseFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider) {
    return new BaseFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAppContext(instance, appContextProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    injectProgressController(instance, progressControllerProvider.get());
    injectInboxBellMenu(instance, inboxBellMenuProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.appContext")
  public static void injectAppContext(BaseFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.analytics")
  public static void injectAnalytics(BaseFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.appConfig")
  public static void injectAppConfig(BaseFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.syncDataEmitter")
  public static void injectSyncDataEmitter(BaseFragment instance,
      SyncDataEmitter syncDataEmitter) {
    instance.syncDataEmitter = syncDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.progressController")
  public static void injectProgressController(BaseFragment instance,
      MultiProgressController progressController) {
    instance.progressController = progressController;
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.inboxBellMenu")
  public static void injectInboxBellMenu(BaseFragment instance, InboxBellMenu inboxBellMenu) {
    instance.inboxBellMenu = inboxBellMenu;
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseFragment.eventBus")
  public static void injectEventBus(BaseFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
