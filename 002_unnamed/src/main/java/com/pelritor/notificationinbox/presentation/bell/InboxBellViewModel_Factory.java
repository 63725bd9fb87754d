package com.pelritor.notificationinbox.presentation.bell;

import unnamed.AppUpdateStatus;
import unnamed.Analytics;
import unnamed.Factory;
import unnamed.InboxRepository;
import unnamed.Provider2;

/**
 * Builds an InboxBellViewModel from three providers; each get call produces a new view model
 * instance.
 */
public final class InboxBellViewModel_Factory implements Factory<InboxBellViewModel> {
  private final Provider2<InboxRepository> repositoryProvider;

  private final Provider2<AppUpdateStatus> appUpdateStatusProvider;

  private final Provider2<Analytics> analyticsProvider;

  private InboxBellViewModel_Factory(Provider2<InboxRepository> repositoryProvider,
      Provider2<AppUpdateStatus> appUpdateStatusProvider,
      Provider2<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appUpdateStatusProvider = appUpdateStatusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InboxBellViewModel get() {
    // Providers are read on every call, in constructor order: repository, update status, then
    // analytics.
    return newInstance(repositoryProvider.get(), appUpdateStatusProvider.get(), analyticsProvider.get());
  }

  /**
   * Wraps the given providers without calling them, so no dependency is resolved until get runs.
   */
  public static InboxBellViewModel_Factory create(Provider2<InboxRepository> repositoryProvider,
      Provider2<AppUpdateStatus> appUpdateStatusProvider,
      Provider2<Analytics> analyticsProvider) {
    return new InboxBellViewModel_Factory(repositoryProvider, appUpdateStatusProvider, analyticsProvider);
  }

  /**
   * Direct construction path that skips the providers when the dependencies are already in hand.
   */
  public static InboxBellViewModel newInstance(InboxRepository repository,
      AppUpdateStatus appUpdateStatus, Analytics analytics) {
    return new InboxBellViewModel(repository, appUpdateStatus, analytics);
  }
}
