/*
 * Sets the two injected fields of a SocialShareReceiver: the analytics manager and the
 * share-destination use case. injectMembers takes one value from each provider, the analytics
 * manager first, and assigns it through the matching static method. Those static methods store
 * whatever they get, null included, and can be called on their own.
 */
package com.velvadex.android.analytics;

import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialShareReceiver_MembersInjector implements MembersInjector<SocialShareReceiver> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ResolveShareDestinationUseCase> resolveShareDestinationProvider;

  private SocialShareReceiver_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ResolveShareDestinationUseCase> resolveShareDestinationProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.resolveShareDestinationProvider = resolveShareDestinationProvider;
  }

  public static MembersInjector<SocialShareReceiver> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ResolveShareDestinationUseCase> resolveShareDestinationProvider) {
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
   * If the analytics manager provider throws, neither field is written; if the second provider
   * throws, only analyticsManager has been replaced.
   */
  @Override
  public void injectMembers(SocialShareReceiver instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectResolveShareDestination(instance, resolveShareDestinationProvider.get());
  }
}
