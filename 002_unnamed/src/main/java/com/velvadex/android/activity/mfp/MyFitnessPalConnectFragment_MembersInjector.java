/*
 * Fills the injected fields of a MyFitnessPalConnectFragment from eight providers handed to
 * create. injectMembers asks each provider for a value in turn and casts it to the expected type.
 * It writes the first six values through the static setters of BaseFragment_MembersInjector, then
 * the last two through this class's own setters. The static inject methods can also be called on
 * their own to set a single field without building an injector.
 */
package com.velvadex.android.activity.mfp;

import android.content.Context;

import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.Provider2;

public final class MyFitnessPalConnectFragment_MembersInjector implements MembersInjector<MyFitnessPalConnectFragment> {
  /**
   * Providers are raw Provider2 values, so only the casts in injectMembers check their types; each
   * field is set once in the constructor and never changed.
   */
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 mfpApiManagerProvider;

  private final Provider2 dateTimeFormatProvider;

  /**
   * Private, so instances come only from create, which passes the providers in the same order this
   * constructor stores them.
   */
  private MyFitnessPalConnectFragment_MembersInjector(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 mfpApiManagerProvider,
      Provider2 dateTimeFormatProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.mfpApiManagerProvider = mfpApiManagerProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
  }

  @Override
  public void injectMembers(MyFitnessPalConnectFragment instance) {
    // The base-class fields are set before the two fields this class declares, and every
    // provider's get is called once per injection.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // A failed cast here stops injection after the six base fields are already set, leaving the
    // fragment partly filled.
    injectMfpApiManager(instance, (MfpApiManager) mfpApiManagerProvider.get());
    injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
  }

  /**
   * Returns the injector typed as Dagger's MembersInjector; the argument order matches the order
   * in which injectMembers uses the providers.
   */
  public static MembersInjector<MyFitnessPalConnectFragment> create(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 mfpApiManagerProvider,
      Provider2 dateTimeFormatProvider) {
    return new MyFitnessPalConnectFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, mfpApiManagerProvider, dateTimeFormatProvider);
  }

  /**
   * Writes straight into the fragment's field, which must be visible to this package; a null
   * argument is stored as null.
   */
  public static void injectMfpApiManager(MyFitnessPalConnectFragment instance,
      MfpApiManager mfpApiManager) {
    instance.mfpApiManager = mfpApiManager;
  }

  public static void injectDateTimeFormat(MyFitnessPalConnectFragment instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }
}
