package com.velvadex.android.activity.debugsettings;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.DeepLinkController;
import com.velvadex.android.commands.deeplink.DeepLinkRoutesProvider;
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ValueProvider;

public final class DeeplinksTestFragment_MembersInjector implements MembersInjector<DeeplinksTestFragment> {
  private final ValueProvider appContextProvider;

  private final ValueProvider analyticsProvider;

  private final ValueProvider appConfigProvider;

  private final ValueProvider syncDataEmitterProvider;

  private final ValueProvider progressControllerProvider;

  private final ValueProvider inboxBellMenuProvider;

  private final ValueProvider deviceManagerWrapperProvider;

  private final ValueProvider deepLinkControllerProvider;

  private final ValueProvider internalDeepLinkHandlerProvider;

  private final ValueProvider deepLinkRoutesProvider;

  private DeeplinksTestFragment_MembersInjector(ValueProvider appContextProvider,
      ValueProvider analyticsProvider, ValueProvider appConfigProvider,
      ValueProvider syncDataEmitterProvider,
      ValueProvider progressControllerProvider,
      ValueProvider inboxBellMenuProvider,
      ValueProvider deviceManagerWrapperProvider,
      ValueProvider deepLinkControllerProvider,
      ValueProvider internalDeepLinkHandlerProvider,
      ValueProvider deepLinkRoutesProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.deepLinkControllerProvider = deepLinkControllerProvider;
    this.internalDeepLinkHandlerProvider = internalDeepLinkHandlerProvider;
    this.deepLinkRoutesProvider = deepLinkRoutesProvider;
  }

  public static MembersInjector<DeeplinksTestFragment> create(
      ValueProvider appContextProvider, ValueProvider analyticsProvider,
      ValueProvider appConfigProvider, ValueProvider syncDataEmitterProvider,
      ValueProvider progressControllerProvider,
      ValueProvider inboxBellMenuProvider,
      ValueProvider deviceManagerWrapperProvider,
      ValueProvider deepLinkControllerProvider,
      ValueProvider internalDeepLinkHandlerProvider,
      ValueProvider deepLinkRoutesProvider) {
    return new DeeplinksTestFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, deviceManagerWrapperProvider, deepLinkControllerProvider, internalDeepLinkHandlerProvider, deepLinkRoutesProvider);
  }

  @Override
  public void injectMembers(DeeplinksTestFragment instance) {
    // The base class fields are injected before the subclass fields, so the base state is already
    // set when the subclass fields are filled.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The value is resolved once per injection, so each fragment instance holds the instance
    // returned at that moment.
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    // The provider itself is passed, not its value, matching the Provider<DeepLinkController>
    // field, so controller creation is deferred.
    injectDeepLinkControllerProvider(instance, deepLinkControllerProvider);
    injectInternalDeepLinkHandler(instance, (InternalDeepLinkHandler) internalDeepLinkHandlerProvider.get());
    injectDeepLinkRoutesProvider(instance, (DeepLinkRoutesProvider) deepLinkRoutesProvider.get());
  }

  public static void injectDeviceManagerWrapper(DeeplinksTestFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectDeepLinkControllerProvider(DeeplinksTestFragment instance,
      Provider<DeepLinkController> deepLinkControllerProvider) {
    instance.deepLinkControllerProvider = deepLinkControllerProvider;
  }

  public static void injectInternalDeepLinkHandler(DeeplinksTestFragment instance,
      InternalDeepLinkHandler internalDeepLinkHandler) {
    instance.internalDeepLinkHandler = internalDeepLinkHandler;
  }

  public static void injectDeepLinkRoutesProvider(DeeplinksTestFragment instance,
      DeepLinkRoutesProvider deepLinkRoutesProvider) {
    instance.deepLinkRoutesProvider = deepLinkRoutesProvider;
  }
}
