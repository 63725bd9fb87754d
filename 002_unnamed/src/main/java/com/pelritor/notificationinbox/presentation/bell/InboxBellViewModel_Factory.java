/*
 * Builds InboxBellViewModel instances for Dagger. The factory keeps one Provider for each
 * constructor argument, get() pulls a fresh value from each provider and hands the three values to
 * newInstance, and newInstance calls the view model's constructor.
 */
package com.pelritor.notificationinbox.presentation.bell;

import unnamed.UpdateAvailabilityProvider;
import unnamed.FeatureAnalytics;
import dagger.internal.Factory;
import unnamed.InboxRepository;
import javax.inject.Provider;

public final class InboxBellViewModel_Factory implements Factory<InboxBellViewModel> {
  private final Provider<InboxRepository> repositoryProvider;

  private final Provider<UpdateAvailabilityProvider> appUpdateStatusProvider;

  private final Provider<FeatureAnalytics> analyticsProvider;

  private InboxBellViewModel_Factory(Provider<InboxRepository> repositoryProvider,
      Provider<UpdateAvailabilityProvider> appUpdateStatusProvider,
      Provider<FeatureAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appUpdateStatusProvider = appUpdateStatusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InboxBellViewModel get() {
    // Each call queries all three providers again and builds a new view model. Whether the
    // repository, update status and analytics objects are shared between view models depends on
    // how their providers are scoped.
    return newInstance(repositoryProvider.get(), appUpdateStatusProvider.get(), analyticsProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory. The providers are
   * only stored here and are not queried until get() runs.
   */
  public static InboxBellViewModel_Factory create(Provider<InboxRepository> repositoryProvider,
      Provider<UpdateAvailabilityProvider> appUpdateStatusProvider,
      Provider<FeatureAnalytics> analyticsProvider) {
    return new InboxBellViewModel_Factory(repositoryProvider, appUpdateStatusProvider, analyticsProvider);
  }

  public static InboxBellViewModel newInstance(InboxRepository repository,
      UpdateAvailabilityProvider appUpdateStatus, FeatureAnalytics analytics) {
    return new InboxBellViewModel(repository, appUpdateStatus, analytics);
  }
}
