/*
 * Produces WorkoutDetailModelManager instances with six dependencies filled in. get builds a bare
 * instance through newInstance, then resolves each of the six providers once. It passes the
 * results to the static setters of WorkoutDetailModelManager_MembersInjector, so the assignment
 * logic lives in that class. Every call to get returns a new object.
 */
package com.velvadex.android.workout;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import unnamed.ActivityTypeManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class WorkoutDetailModelManager_Factory implements Factory<WorkoutDetailModelManager> {
  private final Provider workoutManagerProvider;

  /**
   * Supplies com.velvadex.android.dal.workouts.WorkoutManager, a different type from the
   * WorkoutManager2 supplied by workoutManagerProvider. Both are raw Provider fields, so a swap
   * would compile and only fail at the casts in get.
   */
  private final Provider legacyWorkoutManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider userManagerProvider;

  private final Provider routeManagerProvider;

  private final Provider activityTypeManagerProvider;

  private WorkoutDetailModelManager_Factory(Provider workoutManagerProvider,
      Provider legacyWorkoutManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider userManagerProvider, Provider routeManagerProvider,
      Provider activityTypeManagerProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.legacyWorkoutManagerProvider = legacyWorkoutManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
  }

  @Override
  public WorkoutDetailModelManager get() {
    // The instance exists before any field is set, so its constructor sees all six fields as null.
    // The providers are then read in the order shown, and an exception from any of them means no
    // instance is returned.
    WorkoutDetailModelManager instance = newInstance();
    WorkoutDetailModelManager_MembersInjector.injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectLegacyWorkoutManager(instance, (com.velvadex.android.dal.workouts.WorkoutManager) legacyWorkoutManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectRouteManager(instance, (RouteManager) routeManagerProvider.get());
    WorkoutDetailModelManager_MembersInjector.injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    return instance;
  }

  public static WorkoutDetailModelManager_Factory create(
      Provider workoutManagerProvider,
      Provider legacyWorkoutManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider userManagerProvider, Provider routeManagerProvider,
      Provider activityTypeManagerProvider) {
    // All six arguments are of type Provider, so the order here has to match the constructor
    // exactly.
    return new WorkoutDetailModelManager_Factory(workoutManagerProvider, legacyWorkoutManagerProvider, pendingWorkoutManagerProvider, userManagerProvider, routeManagerProvider, activityTypeManagerProvider);
  }

  /**
   * Returns an instance with none of the six fields set.
   */
  public static WorkoutDetailModelManager newInstance() {
    return new WorkoutDetailModelManager();
  }
}
