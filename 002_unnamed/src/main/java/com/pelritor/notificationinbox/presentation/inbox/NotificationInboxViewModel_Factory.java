/*
 * Builds NotificationInboxViewModel for Dagger from ten dependencies: the inbox repository, four
 * inbox use cases (open, tap, delete, refresh), analytics, a challenge id resolver, update
 * availability, premium hold status and the app version. Each dependency arrives as a Provider
 * stored by create. get() resolves every provider once per call and passes the values, in
 * constructor order, to newInstance, which calls the view model's constructor.
 */
package com.pelritor.notificationinbox.presentation.inbox;

import com.pelritor.notificationinbox.domain.usecase.DeleteNotificationUseCase;
import com.pelritor.notificationinbox.domain.usecase.OpenInboxUseCase;
import com.pelritor.notificationinbox.domain.usecase.RefreshInboxUseCase;
import com.pelritor.notificationinbox.domain.usecase.TapNotificationUseCase;

import unnamed.UpdateAvailabilityProvider;
import unnamed.AppVersion;
import unnamed.FeatureAnalytics;
import unnamed.ChallengeIdResolver;
import dagger.internal.Factory;
import unnamed.InboxRepository;
import unnamed.PremiumHoldStatus;
import javax.inject.Provider;

public final class NotificationInboxViewModel_Factory implements Factory<NotificationInboxViewModel> {
  private final Provider<InboxRepository> repositoryProvider;

  private final Provider<OpenInboxUseCase> openInboxProvider;

  private final Provider<TapNotificationUseCase> tapNotificationProvider;

  private final Provider<DeleteNotificationUseCase> deleteNotificationProvider;

  private final Provider<RefreshInboxUseCase> refreshInboxProvider;

  private final Provider<FeatureAnalytics> analyticsProvider;

  private final Provider<ChallengeIdResolver> challengeIdResolverProvider;

  private final Provider<UpdateAvailabilityProvider> appUpdateStatusProvider;

  private final Provider<PremiumHoldStatus> premiumHoldStatusProvider;

  private final Provider<AppVersion> appVersionProvider;

  /**
   * The constructor is private, so create is the only way in. It stores the providers without
   * querying them, so no dependency is built until get() is called.
   */
  private NotificationInboxViewModel_Factory(Provider<InboxRepository> repositoryProvider,
      Provider<OpenInboxUseCase> openInboxProvider,
      Provider<TapNotificationUseCase> tapNotificationProvider,
      Provider<DeleteNotificationUseCase> deleteNotificationProvider,
      Provider<RefreshInboxUseCase> refreshInboxProvider,
      Provider<FeatureAnalytics> analyticsProvider,
      Provider<ChallengeIdResolver> challengeIdResolverProvider,
      Provider<UpdateAvailabilityProvider> appUpdateStatusProvider,
      Provider<PremiumHoldStatus> premiumHoldStatusProvider,
      Provider<AppVersion> appVersionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.openInboxProvider = openInboxProvider;
    this.tapNotificationProvider = tapNotificationProvider;
    this.deleteNotificationProvider = deleteNotificationProvider;
    this.refreshInboxProvider = refreshInboxProvider;
    this.analyticsProvider = analyticsProvider;
    this.challengeIdResolverProvider = challengeIdResolverProvider;
    this.appUpdateStatusProvider = appUpdateStatusProvider;
    this.premiumHoldStatusProvider = premiumHoldStatusProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public NotificationInboxViewModel get() {
    // Arguments are evaluated left to right, so the repository is resolved first and the app
    // version last. Every call resolves all ten providers again and returns a new view model.
    // Whether the repository, use cases or other objects are shared depends on how their providers
    // are scoped.
    return newInstance(repositoryProvider.get(), openInboxProvider.get(), tapNotificationProvider.get(), deleteNotificationProvider.get(), refreshInboxProvider.get(), analyticsProvider.get(), challengeIdResolverProvider.get(), appUpdateStatusProvider.get(), premiumHoldStatusProvider.get(), appVersionProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories made from the same providers still resolve
   * through those same providers.
   */
  public static NotificationInboxViewModel_Factory create(
      Provider<InboxRepository> repositoryProvider,
      Provider<OpenInboxUseCase> openInboxProvider,
      Provider<TapNotificationUseCase> tapNotificationProvider,
      Provider<DeleteNotificationUseCase> deleteNotificationProvider,
      Provider<RefreshInboxUseCase> refreshInboxProvider,
      Provider<FeatureAnalytics> analyticsProvider,
      Provider<ChallengeIdResolver> challengeIdResolverProvider,
      Provider<UpdateAvailabilityProvider> appUpdateStatusProvider,
      Provider<PremiumHoldStatus> premiumHoldStatusProvider,
      Provider<AppVersion> appVersionProvider) {
    return new NotificationInboxViewModel_Factory(repositoryProvider, openInboxProvider, tapNotificationProvider, deleteNotificationProvider, refreshInboxProvider, analyticsProvider, challengeIdResolverProvider, appUpdateStatusProvider, premiumHoldStatusProvider, appVersionProvider);
  }

  /**
   * Lets a caller build the view model from ready instances without going through providers. The
   * parameters follow the constructor's order, and all ten types differ, so passing two of them in
   * swapped positions fails to compile rather than miswiring the view model.
   */
  public static NotificationInboxViewModel newInstance(InboxRepository repository,
      OpenInboxUseCase openInbox, TapNotificationUseCase tapNotification,
      DeleteNotificationUseCase deleteNotification, RefreshInboxUseCase refreshInbox,
      FeatureAnalytics analytics, ChallengeIdResolver challengeIdResolver, UpdateAvailabilityProvider appUpdateStatus,
      PremiumHoldStatus premiumHoldStatus, AppVersion appVersion) {
    return new NotificationInboxViewModel(repository, openInbox, tapNotification, deleteNotification, refreshInbox, analytics, challengeIdResolver, appUpdateStatus, premiumHoldStatus, appVersion);
  }
}
