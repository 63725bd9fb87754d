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

import unnamed.Provider2;

/**
 * Fills the injected fields of DeleteAccountWebViewFragment from raw Provider2 instances. Each
 * value is cast to the field type when it is injected.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DeleteAccountWebViewFragment_MembersInjector implements MembersInjector<DeleteAccountWebViewFragment> {
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 oauth2WebViewHelperProvider;

  private final Provider2 urlBuilderProvider;

  private final Provider2 supportManagerProvider;

  // The connectivity manager comes from a provider like the other dependencies, so it can be
  // swapped in the graph.
  private final Provider2 connectivityManagerProvider;

  private DeleteAccountWebViewFragment_MembersInjector(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 oauth2WebViewHelperProvider,
      Provider2 urlBuilderProvider,
      Provider2 supportManagerProvider,
      Provider2 connectivityManagerProvider) {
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

  // All ten parameters share one raw type, so the call order must match the constructor exactly.
  // Otherwise the casts in injectMembers fail at runtime.
  public static MembersInjector<DeleteAccountWebViewFragment> create(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 oauth2WebViewHelperProvider,
      Provider2 urlBuilderProvider,
      Provider2 supportManagerProvider,
      Provider2 connectivityManagerProvider) {
    return new DeleteAccountWebViewFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, oauth2WebViewHelperProvider, urlBuilderProvider, supportManagerProvider, connectivityManagerProvider);
  }

  // The base fragment fields (context, analytics, config, sync, progress, inbox bell) are injected
  // first, then the four fields specific to this fragment. Each get is called once per injected
  // instance.
  @Override
  public void injectMembers(DeleteAccountWebViewFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The OAuth web view helper, URL builder, support manager and connectivity manager are set
    // directly on fields of the fragment.
    injectOauth2WebViewHelper(instance, (Oauth2WebViewHelper) oauth2WebViewHelperProvider.get());
    injectUrlBuilder(instance, (WebViewUrlBuilder) urlBuilderProvider.get());
    injectSupportManager(instance, (SupportManager) supportManagerProvider.get());
    injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
  }

  // These static setters let the fields be assigned one by one, outside injectMembers.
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
