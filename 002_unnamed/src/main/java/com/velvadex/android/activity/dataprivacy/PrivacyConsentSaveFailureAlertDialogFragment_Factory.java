/*
 * Creates PrivacyConsentSaveFailureAlertDialogFragment instances with every injected field filled.
 * Each get() builds a new fragment, reads each provider once and writes the value into the
 * fragment: the five base-class fields through BaseDialogFragment_MembersInjector, then
 * userManager through this fragment's members injector. The providers are untyped, so each value
 * is cast when it is read, and a provider that yields the wrong type fails with ClassCastException
 * inside get(). The constructor is private, and create is the only way to build the factory.
 */
package com.velvadex.android.activity.dataprivacy;

import android.view.LayoutInflater;

import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseDialogFragment_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class PrivacyConsentSaveFailureAlertDialogFragment_Factory implements Factory<PrivacyConsentSaveFailureAlertDialogFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider layoutInflaterProvider;

  private final Provider progressControllerProvider;

  private final Provider userManagerProvider;

  private PrivacyConsentSaveFailureAlertDialogFragment_Factory(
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
  public PrivacyConsentSaveFailureAlertDialogFragment get() {
    // Base-class fields are injected before the subclass field, in the same order the members
    // injector uses.
    PrivacyConsentSaveFailureAlertDialogFragment instance = newInstance();
    BaseDialogFragment_MembersInjector.injectAppContext(instance, (BaseApplication) appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, (LayoutInflater) layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    return instance;
  }

  /**
   * Stores the six providers without calling them; nothing is resolved until get() runs.
   */
  public static PrivacyConsentSaveFailureAlertDialogFragment_Factory create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider layoutInflaterProvider,
      Provider progressControllerProvider,
      Provider userManagerProvider) {
    return new PrivacyConsentSaveFailureAlertDialogFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, userManagerProvider);
  }

  /**
   * Returns a fragment with no fields injected, so userManager stays null until an injector fills
   * it.
   */
  public static PrivacyConsentSaveFailureAlertDialogFragment newInstance() {
    return new PrivacyConsentSaveFailureAlertDialogFragment();
  }
}
