/*
 * Fills six injectable fields of a WorkoutShareActivity, among them two share-content use cases
 * and a version gate. create stores one provider per field; injectMembers pulls a value from each
 * provider in turn, casts it, and passes it to a static setter that assigns exactly one field. The
 * setters are public and static, so one field can be set without touching the other providers.
 * Nothing is cached here, so each injectMembers call asks every provider again and replaces
 * whatever the fields held before.
 */
package com.pelritor.workout.share.presentation;

import com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase;
import com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase;

import dagger.MembersInjector;

import unnamed.ShareBranding;
import unnamed.ShareIntentPresenter;
import unnamed.FeatureLogger;
import javax.inject.Provider;
import unnamed.SocialSharingVersionGate;

public final class WorkoutShareActivity_MembersInjector implements MembersInjector<WorkoutShareActivity> {
  /**
   * All six providers are raw; the type each must yield is fixed only by its cast in
   * injectMembers.
   */
  private final Provider featureLoggerProvider;

  private final Provider brandingProvider;

  private final Provider shareIntentPresenterProvider;

  private final Provider loadShareContentProvider;

  private final Provider refreshShareContentProvider;

  private final Provider versionGateProvider;

  /**
   * Parameter order must match create's: swapping two providers still compiles but throws a
   * ClassCastException once injectMembers casts their values.
   */
  private WorkoutShareActivity_MembersInjector(Provider featureLoggerProvider,
      Provider brandingProvider, Provider shareIntentPresenterProvider,
      Provider loadShareContentProvider,
      Provider refreshShareContentProvider,
      Provider versionGateProvider) {
    this.featureLoggerProvider = featureLoggerProvider;
    this.brandingProvider = brandingProvider;
    this.shareIntentPresenterProvider = shareIntentPresenterProvider;
    this.loadShareContentProvider = loadShareContentProvider;
    this.refreshShareContentProvider = refreshShareContentProvider;
    this.versionGateProvider = versionGateProvider;
  }

  /**
   * The constructor is private, so callers obtain the injector only through this method.
   */
  public static MembersInjector<WorkoutShareActivity> create(
      Provider featureLoggerProvider, Provider brandingProvider,
      Provider shareIntentPresenterProvider,
      Provider loadShareContentProvider,
      Provider refreshShareContentProvider,
      Provider versionGateProvider) {
    return new WorkoutShareActivity_MembersInjector(featureLoggerProvider, brandingProvider, shareIntentPresenterProvider, loadShareContentProvider, refreshShareContentProvider, versionGateProvider);
  }

  @Override
  public void injectMembers(WorkoutShareActivity instance) {
    // Fields are assigned in provider order, and each setter touches a distinct field, so no step
    // reads another's result.
    injectFeatureLogger(instance, (FeatureLogger) featureLoggerProvider.get());
    injectBranding(instance, (ShareBranding) brandingProvider.get());
    // The presenter lands in the field named analyticsTracker.
    injectShareIntentPresenter(instance, (ShareIntentPresenter) shareIntentPresenterProvider.get());
    injectLoadShareContent(instance, (LoadShareContentUseCase) loadShareContentProvider.get());
    injectRefreshShareContent(instance, (RefreshShareContentUseCase) refreshShareContentProvider.get());
    // If any earlier cast throws, the fields assigned by the lines before it stay set and the rest
    // keep their old values.
    injectVersionGate(instance, (SocialSharingVersionGate) versionGateProvider.get());
  }

  public static void injectFeatureLogger(WorkoutShareActivity instance, FeatureLogger featureLogger) {
    instance.featureLogger = featureLogger;
  }

  public static void injectBranding(WorkoutShareActivity instance, ShareBranding branding) {
    instance.branding = branding;
  }

  /**
   * Named for the presenter, which the activity holds in analyticsTracker.
   */
  public static void injectShareIntentPresenter(WorkoutShareActivity instance,
      ShareIntentPresenter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectLoadShareContent(WorkoutShareActivity instance,
      LoadShareContentUseCase loadShareContentUseCase) {
    // Assigned as given with no null check, so a null from the provider leaves the field null.
    instance.loadShareContentUseCase = loadShareContentUseCase;
  }

  public static void injectRefreshShareContent(WorkoutShareActivity instance,
      RefreshShareContentUseCase refreshShareContentUseCase) {
    // Like the load use case, stored without a null check; the two come from separate providers.
    instance.refreshShareContentUseCase = refreshShareContentUseCase;
  }

  public static void injectVersionGate(WorkoutShareActivity instance, SocialSharingVersionGate versionGate) {
    // Assigned directly, with no check on the value the provider returned.
    instance.versionGate = versionGate;
  }
}
