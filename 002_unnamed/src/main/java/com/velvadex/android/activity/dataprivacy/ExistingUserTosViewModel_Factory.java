/*
 * Supplies ExistingUserTosViewModel objects through Dagger's Factory interface. create keeps three
 * Providers, and each get() reads them once, in constructor order, and passes the values to
 * newInstance. Every call therefore returns a new view model built on the dispatcher, the consents
 * repository and analytics.
 */
package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExistingUserTosViewModel_Factory implements Factory<ExistingUserTosViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Private; create is the only way to obtain this factory.
   */
  private ExistingUserTosViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExistingUserTosViewModel get() {
    // Reads dispatcher, repository and analytics in that order, matching newInstance's parameters.
    return newInstance(dispatcherProvider.get(), dataPrivacyConsentsRepositoryProvider.get(), analyticsProvider.get());
  }

  public static ExistingUserTosViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new ExistingUserTosViewModel_Factory(dispatcherProvider, dataPrivacyConsentsRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model from plain values, with no Provider or Dagger graph involved.
   */
  public static ExistingUserTosViewModel newInstance(DispatcherProvider dispatcherProvider,
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository,
      AnalyticsManager analyticsManager) {
    return new ExistingUserTosViewModel(dispatcherProvider, dataPrivacyConsentsRepository, analyticsManager);
  }
}
