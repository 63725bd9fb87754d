/*
 * Fills the three fields of an existing FormCoachingRepository: an InsightConfigManager, a
 * GaitCoachingManager and a DispatcherProvider. create stores one Provider per field.
 * injectMembers casts each provider's value to the field type and passes it to the matching static
 * setter. FormCoachingRepository_Factory uses those same setters after construction, so both paths
 * leave the repository in the same state.
 */
package com.velvadex.android.workout.coaching;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import unnamed.GaitCoachingManager;
import unnamed.InsightConfigManager;
import javax.inject.Provider;

public final class FormCoachingRepository_MembersInjector implements MembersInjector<FormCoachingRepository> {
  private final Provider insightConfigManagerProvider;

  private final Provider gaitCoachingManagerProvider;

  /**
   * Supplies the DispatcherProvider object stored on the repository, so the two layers of provider
   * are easy to mix up when editing.
   */
  private final Provider dispatcherProvider;

  /**
   * Private; create is the only entry point, taking providers in field order.
   */
  private FormCoachingRepository_MembersInjector(
      Provider insightConfigManagerProvider,
      Provider gaitCoachingManagerProvider,
      Provider dispatcherProvider) {
    this.insightConfigManagerProvider = insightConfigManagerProvider;
    this.gaitCoachingManagerProvider = gaitCoachingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<FormCoachingRepository> create(
      Provider insightConfigManagerProvider,
      Provider gaitCoachingManagerProvider,
      Provider dispatcherProvider) {
    return new FormCoachingRepository_MembersInjector(insightConfigManagerProvider, gaitCoachingManagerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(FormCoachingRepository instance) {
    injectInsightConfigManager(instance, (InsightConfigManager) insightConfigManagerProvider.get());
    injectGaitCoachingManager(instance, (GaitCoachingManager) gaitCoachingManagerProvider.get());
    // Runs last, after both managers are set; each provider's get is called once per injection,
    // and a failure midway leaves earlier fields already assigned.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  public static void injectInsightConfigManager(FormCoachingRepository instance,
      InsightConfigManager insightConfigManager) {
    instance.insightConfigManager = insightConfigManager;
  }

  public static void injectGaitCoachingManager(FormCoachingRepository instance,
      GaitCoachingManager gaitCoachingManager) {
    instance.gaitCoachingManager = gaitCoachingManager;
  }

  public static void injectDispatcherProvider(FormCoachingRepository instance,
      DispatcherProvider dispatcherProvider) {
    // Assigns without a null check, so whatever the provider returned, null included, is stored.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
