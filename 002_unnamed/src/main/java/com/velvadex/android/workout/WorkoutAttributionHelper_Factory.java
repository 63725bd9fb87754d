/*
 * Builds WorkoutAttributionHelper instances. get constructs one with the no-argument constructor
 * and then sets its two fields through WorkoutAttributionHelper_MembersInjector, so construction
 * and field assignment are split across the two classes.
 */
package com.velvadex.android.workout;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutAttributionHelper_Factory implements Factory<WorkoutAttributionHelper> {
  private final Provider activityTypeManagerHelperProvider;

  private final Provider rolloutManagerProvider;

  private WorkoutAttributionHelper_Factory(
      Provider activityTypeManagerHelperProvider,
      Provider rolloutManagerProvider) {
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public WorkoutAttributionHelper get() {
    // Each call makes a new helper and calls get() once on both providers. Because the fields are
    // set after construction, they are still null while the constructor runs.
    WorkoutAttributionHelper instance = newInstance();
    WorkoutAttributionHelper_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    WorkoutAttributionHelper_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    return instance;
  }

  public static WorkoutAttributionHelper_Factory create(
      Provider activityTypeManagerHelperProvider,
      Provider rolloutManagerProvider) {
    // The argument order must match the private constructor, since both parameters are of type
    // Provider.
    return new WorkoutAttributionHelper_Factory(activityTypeManagerHelperProvider, rolloutManagerProvider);
  }

  /**
   * Returns a bare helper with no fields injected, so callers must set them the way get does.
   */
  public static WorkoutAttributionHelper newInstance() {
    return new WorkoutAttributionHelper();
  }
}
