/*
 * Static setters, each assigning one dependency straight to a non-private
 * PlanRoutineDetailsFragment field, with no null check. The private constructor keeps the holder
 * from being instantiated. The setters set independent fields, so their call order does not
 * matter.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.plans;

import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig;
import unnamed.GymWorkoutsUiSdkCallback;
import unnamed.GymWorkoutsRolloutManager;

/**
 * Sets the plan routine details fragment's config, SDK callback and rollout manager.
 */
public final class PlansRoutineDetailsFragment_MembersInjector {
  private PlansRoutineDetailsFragment_MembersInjector() {
  }

  public static void injectConfig(PlanRoutineDetailsFragment instance,
      PlansRoutineDetailsConfig config) {
    instance.config = config;
  }

  public static void injectGymWorkoutsUiSdkCallback(PlanRoutineDetailsFragment instance,
      GymWorkoutsUiSdkCallback gymWorkoutsUiSdkCallback) {
    instance.gymWorkoutsUiSdkCallback = gymWorkoutsUiSdkCallback;
  }

  public static void injectGymWorkoutsRolloutManager(PlanRoutineDetailsFragment instance,
      GymWorkoutsRolloutManager gymWorkoutsRolloutManager) {
    instance.gymWorkoutsRolloutManager = gymWorkoutsRolloutManager;
  }
}
