package com.pelritor.workout.share.presentation;

import dagger.MembersInjector;

import unnamed.AnalyticsTracker;
import unnamed.Branding;
import unnamed.FeatureLogger;
import unnamed.Provider2;

/**
 * Sets the challenge activity's fields from providers; the activity must expose these fields to
 * this package.
 */
public final class ChallengeShareActivity_MembersInjector implements MembersInjector<ChallengeShareActivity> {
  private final Provider2 shareIntentPresenterProvider;

  private final Provider2 brandingProvider;

  private final Provider2 featureLoggerProvider;

  private ChallengeShareActivity_MembersInjector(
      Provider2 shareIntentPresenterProvider,
      Provider2 brandingProvider,
      Provider2 featureLoggerProvider) {
    this.shareIntentPresenterProvider = shareIntentPresenterProvider;
    this.brandingProvider = brandingProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  public static MembersInjector<ChallengeShareActivity> create(
      Provider2 shareIntentPresenterProvider, Provider2 brandingProvider,
      Provider2 featureLoggerProvider) {
    return new ChallengeShareActivity_MembersInjector(shareIntentPresenterProvider, brandingProvider, featureLoggerProvider);
  }

  @Override
  public void injectMembers(ChallengeShareActivity instance) {
    // The presenter provider is cast to AnalyticsTracker and stored in analyticsTracker, so the
    // method name and field differ.
    injectShareIntentPresenter(instance, (AnalyticsTracker) shareIntentPresenterProvider.get());
    injectBranding(instance, (Branding) brandingProvider.get());
    injectFeatureLogger(instance, (FeatureLogger) featureLoggerProvider.get());
  }

  /**
   * Despite its name, this sets the analyticsTracker field; renaming either side must keep the
   * binding in step.
   */
  public static void injectShareIntentPresenter(ChallengeShareActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectBranding(ChallengeShareActivity instance, Branding branding) {
    instance.branding = branding;
  }

  public static void injectFeatureLogger(ChallengeShareActivity instance,
      FeatureLogger featureLogger) {
    instance.featureLogger = featureLogger;
  }
}
