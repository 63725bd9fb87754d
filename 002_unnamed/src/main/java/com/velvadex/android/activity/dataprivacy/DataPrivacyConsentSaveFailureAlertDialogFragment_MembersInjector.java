/*
 * Fills the injected fields of an already-constructed
 * DataPrivacyConsentSaveFailureAlertDialogFragment. create stores six Providers, and injectMembers
 * draws one value from each and assigns it. The five base dialog fields are routed through
 * BaseDialogFragment_MembersInjector, and the userManager field through injectUserManager here.
 * The same sequence appears in the fragment's factory, which calls injectUserManager directly.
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

public final class DataPrivacyConsentSaveFailureAlertDialogFragment_MembersInjector implements MembersInjector<DataPrivacyConsentSaveFailureAlertDialogFragment> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  /**
   * The only Provider whose value lands in a field declared by the fragment class itself rather
   * than its base class.
   */
  private final Provider<UserManager2> userManagerProvider;

  /**
   * Private; instances come only from create.
   */
  private DataPrivacyConsentSaveFailureAlertDialogFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<UserManager2> userManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DataPrivacyConsentSaveFailureAlertDialogFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<UserManager2> userManagerProvider) {
    return new DataPrivacyConsentSaveFailureAlertDialogFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(
      DataPrivacyConsentSaveFailureAlertDialogFragment instance) {
    // Each call to injectMembers calls get() on every Provider again, so injecting the same
    // fragment twice overwrites all six fields with freshly fetched values.
    BaseDialogFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    // The subclass field is written last, after all base-class fields.
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Injects the {@link DataPrivacyConsentSaveFailureAlertDialogFragment#userManager} field with
   * the given user manager.
   */
  public static void injectUserManager(
      DataPrivacyConsentSaveFailureAlertDialogFragment instance, UserManager2 userManager) {
    // A direct field write, so userManager must be visible within this package. There is no null
    // check, so a null argument is stored as is.
    instance.userManager = userManager;
  }
}
