/*
 * Fills three injectable fields of a ChallengeShareActivity. create captures one provider per
 * field; injectMembers asks each provider for a value, casts it, and hands it to a static setter
 * that assigns one field. Nothing is cached, so each injectMembers call fetches new values and
 * overwrites the earlier ones. The setters are public and static, so a single field can also be
 * set on its own.
 */
package com.pelritor.workout.share.presentation;

import dagger.MembersInjector;

import unnamed.ShareBranding;
import unnamed.ShareIntentPresenter;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class ChallengeShareActivity_MembersInjector implements MembersInjector<ChallengeShareActivity> {
  /**
   * Providers are held raw; their element types are fixed only by the casts in injectMembers.
   */
  private final Provider shareIntentPresenterProvider;

  private final Provider brandingProvider;

  private final Provider featureLoggerProvider;

  private ChallengeShareActivity_MembersInjector(
      Provider shareIntentPresenterProvider,
      Provider brandingProvider,
      Provider featureLoggerProvider) {
    this.shareIntentPresenterProvider = shareIntentPresenterProvider;
    this.brandingProvider = brandingProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector.
   */
  public static MembersInjector<ChallengeShareActivity> create(
      Provider shareIntentPresenterProvider, Provider brandingProvider,
      Provider featureLoggerProvider) {
    return new ChallengeShareActivity_MembersInjector(shareIntentPresenterProvider, brandingProvider, featureLoggerProvider);
  }

  @Override
  public void injectMembers(ChallengeShareActivity instance) {
    // The presenter is stored in the analyticsTracker field, so the method name and field differ.
    injectShareIntentPresenter(instance, (ShareIntentPresenter) shareIntentPresenterProvider.get());
    // Each setter writes a different field, so no step depends on another's result; a failed cast
    // leaves the fields set by earlier lines already assigned.
    injectBranding(instance, (ShareBranding) brandingProvider.get());
    injectFeatureLogger(instance, (FeatureLogger) featureLoggerProvider.get());
  }

  public static void injectShareIntentPresenter(ChallengeShareActivity instance,
      ShareIntentPresenter analyticsTracker) {
    // Stored as given with no null check, so a null from the provider leaves the field null.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectBranding(ChallengeShareActivity instance, ShareBranding branding) {
    instance.branding = branding;
  }

  public static void injectFeatureLogger(ChallengeShareActivity instance,
      FeatureLogger featureLogger) {
    instance.featureLogger = featureLogger;
  }
}
