package com.velvadex.android.analytics;

import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase;

import dagger.MembersInjector;

import unnamed.ao9;

/**
 * Sets the two field dependencies of SocialShareReceiver. onReceiveSafe relies on both of them
 * being set before it runs.
 */
public final class SocialShareReceiver_MembersInjector implements MembersInjector<SocialShareReceiver> {
  private final ao9<AnalyticsManager> analyticsManagerProvider;

  private final ao9<ResolveShareDestinationUseCase> resolveShareDestinationProvider;

  private SocialShareReceiver_MembersInjector(ao9<AnalyticsManager> analyticsManagerProvider,
      ao9<ResolveShareDestinationUseCase> resolveShareDestinationProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.resolveShareDestinationProvider = resolveShareDestinationProvider;
  }

  public static MembersInjector<SocialShareReceiver> create(
      ao9<AnalyticsManager> analyticsManagerProvider,
      ao9<ResolveShareDestinationUseCase> resolveShareDestinationProvider) {
    return new SocialShareReceiver_MembersInjector(analyticsManagerProvider, resolveShareDestinationProvider);
  }

  public static void injectAnalyticsManager(SocialShareReceiver instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectResolveShareDestination(SocialShareReceiver instance,
      ResolveShareDestinationUseCase resolveShareDestination) {
    instance.resolveShareDestination = resolveShareDestination;
  }

  /**
   * Resolves the providers each time the method is called, then sets analyticsManager before
   * resolveShareDestination.
   */
  @Override
  public void injectMembers(SocialShareReceiver instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectResolveShareDestination(instance, resolveShareDestinationProvider.get());
  }
}
