/*
 * Sets the five field-injected dependencies of ExistingUserConsentNavigationController.
 * injectMembers takes one value from each provider and passes it to a static setter. The factory
 * calls the same setters directly, so both paths write the fields the same way. The fields are
 * assigned directly, which needs them to be non-private and in the controller's package.
 */
package com.velvadex.android.dataprivacy;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.record.RecordTimer;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class ExistingUserConsentNavigationController_MembersInjector implements MembersInjector<ExistingUserConsentNavigationController> {
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Providers are stored as given and queried only when injectMembers runs.
   */
  private ExistingUserConsentNavigationController_MembersInjector(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<UserManager2> userManagerProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ExistingUserConsentNavigationController> create(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<UserManager2> userManagerProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new ExistingUserConsentNavigationController_MembersInjector(dataPrivacyConsentsManagerProvider, analyticsManagerProvider, userManagerProvider, recordTimerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ExistingUserConsentNavigationController instance) {
    // Setting order has no effect here: each setter writes one separate field, and the controller
    // does no work on assignment.
    injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Each static setter overwrites its field without any check, null included, so calling one again
   * replaces the earlier dependency.
   */
  public static void injectDataPrivacyConsentsManager(
      ExistingUserConsentNavigationController instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  public static void injectAnalyticsManager(ExistingUserConsentNavigationController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserManager(ExistingUserConsentNavigationController instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectRecordTimer(ExistingUserConsentNavigationController instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectDispatcherProvider(ExistingUserConsentNavigationController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
