/*
 * Builds FormCoachingRepository instances for Dagger. get constructs the repository with its
 * no-argument constructor, then fills its three fields through
 * FormCoachingRepository_MembersInjector's static setters, taking one value from each stored
 * provider. Callers always receive a repository with all three fields set.
 */
package com.velvadex.android.workout.coaching;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.GaitCoachingManager;
import unnamed.InsightConfigManager;
import javax.inject.Provider;

public final class FormCoachingRepository_Factory implements Factory<FormCoachingRepository> {
  private final Provider insightConfigManagerProvider;

  private final Provider gaitCoachingManagerProvider;

  /**
   * Named dispatcherProvider but holds a Provider that yields a DispatcherProvider, so get returns
   * the DispatcherProvider object itself, not a dispatcher.
   */
  private final Provider dispatcherProvider;

  private FormCoachingRepository_Factory(Provider insightConfigManagerProvider,
      Provider gaitCoachingManagerProvider,
      Provider dispatcherProvider) {
    this.insightConfigManagerProvider = insightConfigManagerProvider;
    this.gaitCoachingManagerProvider = gaitCoachingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FormCoachingRepository get() {
    // The repository exists before its fields are set, so its constructor must not touch
    // insightConfigManager, gaitCoachingManager or dispatcherProvider.
    FormCoachingRepository instance = newInstance();
    FormCoachingRepository_MembersInjector.injectInsightConfigManager(instance, (InsightConfigManager) insightConfigManagerProvider.get());
    FormCoachingRepository_MembersInjector.injectGaitCoachingManager(instance, (GaitCoachingManager) gaitCoachingManagerProvider.get());
    FormCoachingRepository_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  public static FormCoachingRepository_Factory create(
      Provider insightConfigManagerProvider,
      Provider gaitCoachingManagerProvider,
      Provider dispatcherProvider) {
    return new FormCoachingRepository_Factory(insightConfigManagerProvider, gaitCoachingManagerProvider, dispatcherProvider);
  }

  /**
   * Returns a repository whose three fields are unset until injected.
   */
  public static FormCoachingRepository newInstance() {
    return new FormCoachingRepository();
  }
}
