/*
 * Assigns the six dependency fields of an already built WorkoutDetailModelManager. create stores
 * six raw Providers, and injectMembers reads each one once, casts the value to the field's type
 * and passes it to the matching static setter. The static setters are public, and
 * WorkoutDetailModelManager_Factory.get calls them after constructing an instance itself.
 */
package com.velvadex.android.workout;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class WorkoutDetailModelManager_MembersInjector implements MembersInjector<WorkoutDetailModelManager> {
  private final Provider workoutManagerProvider;

  private final Provider legacyWorkoutManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider userManagerProvider;

  private final Provider routeManagerProvider;

  private final Provider activityTypeManagerProvider;

  /**
   * The constructor is private, so instances come only from create. All six parameters share the
   * Provider type, so their order has to match the call in create. A swap would still compile but
   * fail on a cast in injectMembers when the swapped values differ in type.
   */
  private WorkoutDetailModelManager_MembersInjector(
      Provider workoutManagerProvider,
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

  public static MembersInjector<WorkoutDetailModelManager> create(
      Provider workoutManagerProvider,
      Provider legacyWorkoutManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider userManagerProvider, Provider routeManagerProvider,
      Provider activityTypeManagerProvider) {
    return new WorkoutDetailModelManager_MembersInjector(workoutManagerProvider, legacyWorkoutManagerProvider, pendingWorkoutManagerProvider, userManagerProvider, routeManagerProvider, activityTypeManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailModelManager instance) {
    // Each call of injectMembers calls get() on every provider once, in the order the fields are
    // listed. The casts are needed because the fields are raw Provider. A provider holding the
    // wrong type throws ClassCastException here, after the earlier fields have already been
    // assigned.
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectLegacyWorkoutManager(instance, (com.velvadex.android.dal.workouts.WorkoutManager) legacyWorkoutManagerProvider.get());
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectRouteManager(instance, (RouteManager) routeManagerProvider.get());
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
  }

  /**
   * The setters assign the field with no check, so passing null clears it, and calling one again
   * replaces the earlier value.
   */
  public static void injectWorkoutManager(WorkoutDetailModelManager instance,
      WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  /**
   * Takes the fully qualified com.velvadex.android.dal.workouts.WorkoutManager, which is not the
   * WorkoutManager2 taken by injectWorkoutManager.
   */
  public static void injectLegacyWorkoutManager(WorkoutDetailModelManager instance,
      com.velvadex.android.dal.workouts.WorkoutManager legacyWorkoutManager) {
    instance.legacyWorkoutManager = legacyWorkoutManager;
  }

  public static void injectPendingWorkoutManager(WorkoutDetailModelManager instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectUserManager(WorkoutDetailModelManager instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectRouteManager(WorkoutDetailModelManager instance,
      RouteManager routeManager) {
    instance.routeManager = routeManager;
  }

  public static void injectActivityTypeManager(WorkoutDetailModelManager instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }
}
