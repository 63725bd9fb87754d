/*
 * Static setters that copy each dependency into the matching package-private field of a
 * WorkoutsFragment. Each call overwrites the field with whatever is passed, null included.
 */
package com.velvadex.android.activity.workout;

import com.ua.zenvenix.premium.user.UserManager;
import com.velvadex.android.common.UaExceptionHandler;

import unnamed.TrainingPlanSessionManager;
import unnamed.WorkoutManager2;

/**
 * Sets a WorkoutsFragment's injected fields (package-private) for the graph; the base fragment's
 * fields go through BaseFragment_MembersInjector.
 */
public final class WorkoutsFragment_MembersInjector {
  /**
   * Private and empty, because the class holds only static methods and is never instantiated.
   */
  private WorkoutsFragment_MembersInjector() {
  }

  public static void injectUserManager(WorkoutsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUaExceptionHandler(WorkoutsFragment instance,
      UaExceptionHandler uaExceptionHandler) {
    instance.uaExceptionHandler = uaExceptionHandler;
  }

  public static void injectWorkoutManager(WorkoutsFragment instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  /**
   * The adapter is handed in whole, so the fragment uses the instance the graph supplies.
   */
  public static void injectAdapter(WorkoutsFragment instance, WorkoutsListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTpSessionManager(WorkoutsFragment instance,
      TrainingPlanSessionManager tpSessionManager) {
    instance.tpSessionManager = tpSessionManager;
  }
}
