/*
 * Creates RemoveConsentsViewModel instances for Dagger from a single FeatureAnalytics provider.
 * create wraps the provider, and get resolves it and forwards the result to newInstance, which
 * runs the constructor.
 */
package com.pelritor.privacy.presentation.viewmodel;

import unnamed.FeatureAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoveConsentsViewModel_Factory implements Factory<RemoveConsentsViewModel> {
  private final Provider<FeatureAnalytics> featureAnalyticsProvider;

  private RemoveConsentsViewModel_Factory(Provider<FeatureAnalytics> featureAnalyticsProvider) {
    this.featureAnalyticsProvider = featureAnalyticsProvider;
  }

  @Override
  public RemoveConsentsViewModel get() {
    // Builds a fresh view model and resolves the analytics provider again on every call.
    return newInstance(featureAnalyticsProvider.get());
  }

  public static RemoveConsentsViewModel_Factory create(
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    return new RemoveConsentsViewModel_Factory(featureAnalyticsProvider);
  }

  public static RemoveConsentsViewModel newInstance(FeatureAnalytics featureAnalytics) {
    return new RemoveConsentsViewModel(featureAnalytics);
  }
}
