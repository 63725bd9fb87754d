/*
 * Builds ExistingUserConsentNavigationController for Dagger. create stores five providers. get
 * constructs the controller with its no-argument constructor, then sets each injected field from a
 * fresh provider lookup through the members injector's static setters. Each get call makes a new
 * controller; whether its dependencies are shared depends on how each provider is bound.
 */
package com.velvadex.android.dataprivacy;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.record.RecordTimer;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class ExistingUserConsentNavigationController_Factory implements Factory<ExistingUserConsentNavigationController> {
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so factories come only from create. The providers are kept and not queried until get
   * runs.
   */
  private ExistingUserConsentNavigationController_Factory(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<UserManager2> userManagerProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExistingUserConsentNavigationController get() {
    // Fields are set after construction because the controller's constructor takes no arguments.
    // All five injections must run before the controller is used, or its checks read null fields.
    ExistingUserConsentNavigationController instance = newInstance();
    ExistingUserConsentNavigationController_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    ExistingUserConsentNavigationController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ExistingUserConsentNavigationController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    ExistingUserConsentNavigationController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    ExistingUserConsentNavigationController_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    return instance;
  }

  public static ExistingUserConsentNavigationController_Factory create(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserManager2> userManagerProvider, Provider<RecordTimer> recordTimerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ExistingUserConsentNavigationController_Factory(dataPrivacyConsentsManagerProvider, analyticsManagerProvider, userManagerProvider, recordTimerProvider, dispatcherProvider);
  }

  /**
   * Plain construction with no fields set; a caller using this must inject the members itself.
   */
  public static ExistingUserConsentNavigationController newInstance() {
    return new ExistingUserConsentNavigationController();
  }
}
