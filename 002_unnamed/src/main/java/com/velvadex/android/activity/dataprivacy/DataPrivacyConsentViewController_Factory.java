/*
 * Builds a DataPrivacyConsentViewController and fills its injected members from the providers it
 * holds. get makes a bare instance through newInstance, fills the fields that
 * BaseConsentController declares, and then fills this class's own fields, so context, consents
 * manager and analytics are each set twice from separate providers. The two Provider fields are
 * handed over as providers rather than resolved values, so the controller can take a fresh dialog
 * fragment or fetch task every time it needs one.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask;
import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each injected member of the controller and its base class, in the order
 * get uses them.
 */
public final class DataPrivacyConsentViewController_Factory implements Factory<DataPrivacyConsentViewController> {
  private final Provider<Context> contextProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * The second Context provider feeds this class's own context field, which is separate from the
   * base class's field filled through contextProvider.
   */
  private final Provider<Context> viewControllerContextProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<DataPrivacyConsentsManager> viewControllerDataPrivacyConsentsManagerProvider;

  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider;

  private final Provider<AnalyticsManager> viewControllerAnalyticsProvider;

  public DataPrivacyConsentViewController_Factory(Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Context> viewControllerContextProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<DataPrivacyConsentsManager> viewControllerDataPrivacyConsentsManagerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider,
      Provider<AnalyticsManager> viewControllerAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewControllerContextProvider = viewControllerContextProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.viewControllerDataPrivacyConsentsManagerProvider = viewControllerDataPrivacyConsentsManagerProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
    this.getUnacceptedConsentsStatusTaskProvider = getUnacceptedConsentsStatusTaskProvider;
    this.viewControllerAnalyticsProvider = viewControllerAnalyticsProvider;
  }

  @Override
  public DataPrivacyConsentViewController get() {
    DataPrivacyConsentViewController instance = newInstance();
    // The base class members are filled first, and this class's members follow on the same
    // instance.
    BaseConsentController_MembersInjector.injectContext(instance, contextProvider.get());
    BaseConsentController_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    BaseConsentController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    DataPrivacyConsentViewController_MembersInjector.injectContext(instance, viewControllerContextProvider.get());
    DataPrivacyConsentViewController_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    DataPrivacyConsentViewController_MembersInjector.injectDataPrivacyConsentsManager(instance, viewControllerDataPrivacyConsentsManagerProvider.get());
    // These two providers are passed through without calling get, matching the controller's
    // Provider fields, which resolve an instance only when the controller asks for one.
    DataPrivacyConsentViewController_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    DataPrivacyConsentViewController_MembersInjector.injectGetUnacceptedConsentsStatusTaskProvider(instance, getUnacceptedConsentsStatusTaskProvider);
    DataPrivacyConsentViewController_MembersInjector.injectAnalytics(instance, viewControllerAnalyticsProvider.get());
    return instance;
  }

  /**
   * Takes the same nine providers as the constructor, in the same order, and returns a factory
   * that holds them.
   */
  public static DataPrivacyConsentViewController_Factory create(
      Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Context> viewControllerContextProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<DataPrivacyConsentsManager> viewControllerDataPrivacyConsentsManagerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider,
      Provider<AnalyticsManager> viewControllerAnalyticsProvider) {
    return new DataPrivacyConsentViewController_Factory(contextProvider, dataPrivacyConsentsManagerProvider, analyticsProvider, viewControllerContextProvider, userCreationModelManagerProvider, viewControllerDataPrivacyConsentsManagerProvider, privacyConsentSaveFailureAlertDialogFragmentProvider, getUnacceptedConsentsStatusTaskProvider, viewControllerAnalyticsProvider);
  }

  /**
   * Calls the empty constructor; an instance made this way has no members filled until the
   * injector calls in get run.
   */
  public static DataPrivacyConsentViewController newInstance() {
    return new DataPrivacyConsentViewController();
  }
}
