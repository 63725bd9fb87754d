package com.velvadex.android.workout;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import unnamed.ActivityTypeManager;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.RouteManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * Builds a WorkoutDetailModelManager with its no-argument constructor, then assigns six fields
 * through WorkoutDetailModelManager_MembersInjector. The constructor therefore runs before any
 * manager field is set.
 */
public final class WorkoutDetailModelManager_Factory implements Factory {
  private final Provider2 workoutManagerProvider;

  /**
   * This holds the dal.workouts WorkoutManager, a different type from the WorkoutManager2 held by
   * workoutManagerProvider. The two providers must not be swapped.
   */
  private final Provider2 legacyWorkoutManagerProvider;

  private final Provider2 pendingWorkoutManagerProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 routeManagerProvider;

  private final Provider2 activityTypeManagerProvider;

  private WorkoutDetailModelManager_Factory(Provider2 workoutManagerProvider,
      Provider2 legacyWorkoutManagerProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 userManagerProvider, Provider2 routeManagerProvider,
      Provider2 activityTypeManagerProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.legacyWorkoutManagerProvider = legacyWorkoutManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
  }

  @Override
  public WorkoutDetailModelManager get() {
    // The fields are set after construction, so none of the six managers is available inside the
    // constructor.
    WorkoutDetailModelManager instance = newInstance();
    WorkoutDetailModelManager_MembersInjector.injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    // The type is written out in full because the simple name WorkoutManager would not tell it
    // apart from WorkoutManager2 at this spot.
    WorkoutDetailModelManager_MembersInjector.injectLegacyWorkoutManager(instance, (com.velvadex.android.dal.workouts.WorkoutManager) legacyWorkoutManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectRouteManager(instance, (RouteManager) routeManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    return instance;
  }

  public static WorkoutDetailModelManager_Factory create(
      Provider2 workoutManagerProvider,
      Provider2 legacyWorkoutManagerProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 userManagerProvider, Provider2 routeManagerProvider,
      Provider2 activityTypeManagerProvider) {
    // All six arguments are of type Provider2, so the order here has to match the constructor
    // exactly.
    return new WorkoutDetailModelManager_Factory(workoutManagerProvider, legacyWorkoutManagerProvider, pendingWorkoutManagerProvider, userManagerProvider, routeManagerProvider, activityTypeManagerProvider);
  }

  public static WorkoutDetailModelManager newInstance() {
    return new WorkoutDetailModelManager();
  }
}
