/*
 * Supplies FormCoachingViewModel instances through constructor injection. get pulls a
 * UserManager2, a RolloutManager and a FormCoachingEligibilityHelper from the stored providers,
 * casts each, and passes all three to newInstance, which calls the view model's constructor.
 * Unlike the field-injected classes nearby, the view model receives its dependencies before any of
 * its code runs.
 */
package com.velvadex.android.workout.coaching;

import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FormCoachingViewModel_Factory implements Factory {
  private final Provider userManagerProvider;

  private final Provider rolloutManagerProvider;

  private final Provider eligibilityHelperProvider;

  private FormCoachingViewModel_Factory(Provider userManagerProvider,
      Provider rolloutManagerProvider,
      Provider eligibilityHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.eligibilityHelperProvider = eligibilityHelperProvider;
  }

  @Override
  public FormCoachingViewModel get() {
    // All three providers are called on every get, so each view model gets values resolved at that
    // moment; a wrong type from any provider throws ClassCastException here.
    return newInstance((UserManager2) userManagerProvider.get(), (RolloutManager) rolloutManagerProvider.get(), (FormCoachingEligibilityHelper) eligibilityHelperProvider.get());
  }

  public static FormCoachingViewModel_Factory create(Provider userManagerProvider,
      Provider rolloutManagerProvider,
      Provider eligibilityHelperProvider) {
    return new FormCoachingViewModel_Factory(userManagerProvider, rolloutManagerProvider, eligibilityHelperProvider);
  }

  /**
   * Lets callers build the view model with explicit dependencies, bypassing the providers.
   */
  public static FormCoachingViewModel newInstance(UserManager2 userManager,
      RolloutManager rolloutManager, FormCoachingEligibilityHelper eligibilityHelper) {
    return new FormCoachingViewModel(userManager, rolloutManager, eligibilityHelper);
  }
}
