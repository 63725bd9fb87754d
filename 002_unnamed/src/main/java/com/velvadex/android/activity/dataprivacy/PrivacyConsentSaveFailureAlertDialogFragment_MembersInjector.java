/*
 * Fills the injected fields of a PrivacyConsentSaveFailureAlertDialogFragment that already exists,
 * for example one the system recreated, instead of constructing a new one. injectMembers reads
 * each of its six untyped providers once, casts the value and writes it: the five base-class
 * fields through BaseDialogFragment_MembersInjector first, then userManager. The static
 * injectUserManager writes the package-private field directly, and the factory also calls it, so
 * both ways of obtaining a fragment set the field the same way.
 */
package com.velvadex.android.activity.dataprivacy;

import android.view.LayoutInflater;

import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector implements MembersInjector<PrivacyConsentSaveFailureAlertDialogFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider layoutInflaterProvider;

  private final Provider progressControllerProvider;

  private final Provider userManagerProvider;

  private PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider layoutInflaterProvider,
      Provider progressControllerProvider,
      Provider userManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(PrivacyConsentSaveFailureAlertDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAppContext(instance, (BaseApplication) appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, (LayoutInflater) layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
  }

  public static MembersInjector<PrivacyConsentSaveFailureAlertDialogFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider layoutInflaterProvider,
      Provider progressControllerProvider,
      Provider userManagerProvider) {
    return new PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, userManagerProvider);
  }

  /**
   * Assigns the field without any check, so a null manager is stored as is and only fails later
   * when onCreateDialogSafe casts and uses it.
   */
  public static void injectUserManager(PrivacyConsentSaveFailureAlertDialogFragment instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }
}
