/*
 * Fills the injected fields of a WebViewFragment from eight providers. injectMembers first sets
 * the six fields that belong to BaseFragment through BaseFragment_MembersInjector. It then sets
 * the two fragment-specific fields, Oauth2WebViewHelper and TosManager, through the static inject
 * methods here. Each injectMembers call asks every provider for a value and casts it to the
 * field's type, so nothing is cached between calls. The static inject methods assign one field
 * each and can be called on their own.
 */
package com.velvadex.android.activity.web;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.Oauth2WebViewHelper;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.TosManager;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider oauth2WebViewHelperProvider;

  private final Provider tosManagerProvider;

  /**
   * Providers must arrive in the same order that create takes them; because they are untyped, a
   * swapped pair shows up only as a ClassCastException during injectMembers.
   */
  private WebViewFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider oauth2WebViewHelperProvider,
      Provider tosManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.oauth2WebViewHelperProvider = oauth2WebViewHelperProvider;
    this.tosManagerProvider = tosManagerProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider oauth2WebViewHelperProvider,
      Provider tosManagerProvider) {
    return new WebViewFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, oauth2WebViewHelperProvider, tosManagerProvider);
  }

  /**
   * Writes the field directly, which requires the field to be visible within this package.
   */
  public static void injectOauth2WebViewHelper(WebViewFragment instance,
      Oauth2WebViewHelper oauth2WebViewHelper) {
    instance.oauth2WebViewHelper = oauth2WebViewHelper;
  }

  public static void injectTosManager(WebViewFragment instance, TosManager tosManager) {
    instance.tosManager = tosManager;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Base-class fields are filled before the two subclass fields; if a provider throws partway
    // through, the fields after it are left unset.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectOauth2WebViewHelper(instance, (Oauth2WebViewHelper) oauth2WebViewHelperProvider.get());
    injectTosManager(instance, (TosManager) tosManagerProvider.get());
  }
}
