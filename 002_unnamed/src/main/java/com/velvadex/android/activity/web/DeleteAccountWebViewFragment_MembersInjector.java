/*
 * Builds a Dagger members injector for the account-deletion web view fragment. It keeps one raw
 * provider per injected field and asks each for a value on every injectMembers call. It fills the
 * six inherited base fragment fields through BaseFragment_MembersInjector before the four fields
 * the fragment declares. The four static inject methods assign package-private fields directly,
 * which ties this class to the fragment's package.
 */
package com.velvadex.android.activity.web;

import android.content.Context;
import android.net.ConnectivityManager;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.Oauth2WebViewHelper;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.config.url.WebViewUrlBuilder;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of DeleteAccountWebViewFragment from raw Provider instances. Each
 * value is cast to the field type when it is injected.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DeleteAccountWebViewFragment_MembersInjector implements MembersInjector<DeleteAccountWebViewFragment> {
  // Providers up to inboxBellMenuProvider serve the base fragment; the remaining four serve the
  // OAuth2 helper, URL builder, support manager and connectivity manager.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider oauth2WebViewHelperProvider;

  private final Provider urlBuilderProvider;

  private final Provider supportManagerProvider;

  private final Provider connectivityManagerProvider;

  // Reached only through create, which forwards its parameters in the same order; a swapped
  // argument would land in the wrong field and fail at its cast.
  private DeleteAccountWebViewFragment_MembersInjector(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider oauth2WebViewHelperProvider,
      Provider urlBuilderProvider,
      Provider supportManagerProvider,
      Provider connectivityManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.oauth2WebViewHelperProvider = oauth2WebViewHelperProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<DeleteAccountWebViewFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider oauth2WebViewHelperProvider,
      Provider urlBuilderProvider,
      Provider supportManagerProvider,
      Provider connectivityManagerProvider) {
    return new DeleteAccountWebViewFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, oauth2WebViewHelperProvider, urlBuilderProvider, supportManagerProvider, connectivityManagerProvider);
  }

  // Each get runs on every injection, so whether the fragment shares objects with other injected
  // classes depends on how each provider was bound.
  @Override
  public void injectMembers(DeleteAccountWebViewFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The fragment's own four fields follow the inherited six. Each raw result is cast to the
    // field's type, and a provider bound to another type throws ClassCastException here.
    injectOauth2WebViewHelper(instance, (Oauth2WebViewHelper) oauth2WebViewHelperProvider.get());
    injectUrlBuilder(instance, (WebViewUrlBuilder) urlBuilderProvider.get());
    injectSupportManager(instance, (SupportManager) supportManagerProvider.get());
    // ConnectivityManager is the Android system service for network state; the fragment receives
    // whatever instance this provider returns.
    injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
  }

  // Public and static, so each of the fragment's fields can be set on an instance without creating
  // this injector.
  public static void injectOauth2WebViewHelper(DeleteAccountWebViewFragment instance,
      Oauth2WebViewHelper oauth2WebViewHelper) {
    instance.oauth2WebViewHelper = oauth2WebViewHelper;
  }

  public static void injectUrlBuilder(DeleteAccountWebViewFragment instance,
      WebViewUrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }

  public static void injectSupportManager(DeleteAccountWebViewFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectConnectivityManager(DeleteAccountWebViewFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
