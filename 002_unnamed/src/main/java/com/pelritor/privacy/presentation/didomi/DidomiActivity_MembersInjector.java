/*
 * Sets the feature logger and feature analytics fields on a DidomiActivity that already exists.
 * injectMembers asks each provider once per call and writes the results through static setters
 * that assign the activity's fields directly, so those fields must be reachable from this package.
 */
package com.pelritor.privacy.presentation.didomi;

import dagger.MembersInjector;

import unnamed.FeatureAnalytics;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class DidomiActivity_MembersInjector implements MembersInjector<DidomiActivity> {
  private final Provider<FeatureLogger> featureLoggerProvider;

  private final Provider<FeatureAnalytics> featureAnalyticsProvider;

  private DidomiActivity_MembersInjector(Provider<FeatureLogger> featureLoggerProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    this.featureLoggerProvider = featureLoggerProvider;
    this.featureAnalyticsProvider = featureAnalyticsProvider;
  }

  @Override
  public void injectMembers(DidomiActivity instance) {
    // The logger is assigned before analytics; if the logger provider throws, analytics stays
    // unset.
    injectFeatureLogger(instance, featureLoggerProvider.get());
    injectFeatureAnalytics(instance, featureAnalyticsProvider.get());
  }

  public static MembersInjector<DidomiActivity> create(
      Provider<FeatureLogger> featureLoggerProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    return new DidomiActivity_MembersInjector(featureLoggerProvider, featureAnalyticsProvider);
  }

  public static void injectFeatureLogger(DidomiActivity instance, FeatureLogger featureLogger) {
    instance.featureLogger = featureLogger;
  }

  /**
   * Assigns with no checks, so a null argument is stored as is.
   */
  public static void injectFeatureAnalytics(DidomiActivity instance,
      FeatureAnalytics featureAnalytics) {
    instance.featureAnalytics = featureAnalytics;
  }
}
