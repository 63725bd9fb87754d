/*
 * Builds a fully injected DataPrivacyConsentSaveFailureAlertDialogFragment through Dagger's
 * Factory interface. create captures six Providers. Each get() makes a bare fragment with
 * newInstance, then takes one value from every Provider and writes it into the fragment. The five
 * fields declared by the base dialog class go first, through BaseDialogFragment_MembersInjector,
 * and the userManager field goes last, through this fragment's own members injector.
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

public final class DataPrivacyConsentSaveFailureAlertDialogFragment_Factory implements Factory<DataPrivacyConsentSaveFailureAlertDialogFragment> {
  /**
   * Kept as Providers rather than values, so nothing is fetched at create time and every get()
   * call fetches all six again.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<UserManager2> userManagerProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through in the same
   * order.
   */
  private DataPrivacyConsentSaveFailureAlertDialogFragment_Factory(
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

  @Override
  public DataPrivacyConsentSaveFailureAlertDialogFragment get() {
    // Built with the no-argument constructor, so every injected field is still unset while that
    // constructor runs and until the lines below finish.
    DataPrivacyConsentSaveFailureAlertDialogFragment instance = newInstance();
    // Base-class fields are written before the subclass field, in the same order as injectMembers
    // in DataPrivacyConsentSaveFailureAlertDialogFragment_MembersInjector. This method does not
    // call that injector, so a new injected field has to be added here as well.
    BaseDialogFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    // Reuses the members injector's static helper so the assignment to userManager is written in
    // only one place.
    DataPrivacyConsentSaveFailureAlertDialogFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static DataPrivacyConsentSaveFailureAlertDialogFragment_Factory create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<UserManager2> userManagerProvider) {
    return new DataPrivacyConsentSaveFailureAlertDialogFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, userManagerProvider);
  }

  /**
   * Construction only, with no injection; a fragment obtained here has none of the six fields set.
   */
  public static DataPrivacyConsentSaveFailureAlertDialogFragment newInstance() {
    return new DataPrivacyConsentSaveFailureAlertDialogFragment();
  }
}
