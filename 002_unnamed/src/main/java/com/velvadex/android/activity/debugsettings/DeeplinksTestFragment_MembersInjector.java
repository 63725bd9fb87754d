/*
 * Fills a DeeplinksTestFragment's injected fields from ten providers: six values go to base
 * fragment fields through BaseFragment_MembersInjector, and four go to the fragment's own fields
 * through the static inject methods. The create factory and the constructor take the providers in
 * one fixed order. injectMembers calls get on each provider at every injection, except the
 * DeepLinkController provider, which is stored on the fragment as it is.
 */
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


public final class DeeplinksTestFragment_MembersInjector implements MembersInjector<DeeplinksTestFragment> {
  /**
   * Raw Provider types are used, so each get result is cast to its target type in injectMembers,
   * and a provider bound to the wrong type fails only there with a ClassCastException.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider deepLinkControllerProvider;

  private final Provider internalDeepLinkHandlerProvider;

  private final Provider deepLinkRoutesProvider;

  /**
   * Private, so instances come only from create; the arguments are stored unchanged.
   */
  private DeeplinksTestFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider deviceManagerWrapperProvider,
      Provider deepLinkControllerProvider,
      Provider internalDeepLinkHandlerProvider,
      Provider deepLinkRoutesProvider) {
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

  /**
   * Arguments are matched by position only, so two providers passed in swapped order still compile
   * and fail only at the cast in injectMembers.
   */
  public static MembersInjector<DeeplinksTestFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider deviceManagerWrapperProvider,
      Provider deepLinkControllerProvider,
      Provider internalDeepLinkHandlerProvider,
      Provider deepLinkRoutesProvider) {
    return new DeeplinksTestFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, deviceManagerWrapperProvider, deepLinkControllerProvider, internalDeepLinkHandlerProvider, deepLinkRoutesProvider);
  }

  /**
   * Base fragment fields are filled first, then this fragment's own. get is called on each
   * provider here, so whether a fresh or shared instance is used depends on how that provider is
   * bound.
   */
  @Override
  public void injectMembers(DeeplinksTestFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    // Unlike the other fields, the Provider itself is stored, so no DeepLinkController is created
    // during injection; one is only made when get is later called on the stored provider.
    injectDeepLinkControllerProvider(instance, deepLinkControllerProvider);
    injectInternalDeepLinkHandler(instance, (InternalDeepLinkHandler) internalDeepLinkHandlerProvider.get());
    injectDeepLinkRoutesProvider(instance, (DeepLinkRoutesProvider) deepLinkRoutesProvider.get());
  }

  /**
   * These write straight into the fragment's fields, which therefore cannot be private; being
   * public static, they can also set a field outside injectMembers.
   */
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
