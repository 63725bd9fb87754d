/*
 * Sets the two dependency fields of an existing WorkoutAttributionHelper: injectMembers pulls one
 * value from each stored Provider and hands it to the matching static setter.
 * WorkoutAttributionHelper_Factory.get also calls these static setters directly, so both paths
 * assign the fields the same way.
 */
package com.velvadex.android.workout;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutAttributionHelper_MembersInjector implements MembersInjector<WorkoutAttributionHelper> {
  private final Provider activityTypeManagerHelperProvider;

  private final Provider rolloutManagerProvider;

  /**
   * The constructor is private, so instances come from create. The two Provider parameters share
   * a type, so their order must stay the same in both methods.
   */
  private WorkoutAttributionHelper_MembersInjector(
      Provider activityTypeManagerHelperProvider,
      Provider rolloutManagerProvider) {
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<WorkoutAttributionHelper> create(
      Provider activityTypeManagerHelperProvider,
      Provider rolloutManagerProvider) {
    return new WorkoutAttributionHelper_MembersInjector(activityTypeManagerHelperProvider, rolloutManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutAttributionHelper instance) {
    // The activity type helper is set before the rollout manager. If the second provider or cast
    // throws, the first field keeps the value it was just given.
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectActivityTypeManagerHelper(WorkoutAttributionHelper instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectRolloutManager(WorkoutAttributionHelper instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
