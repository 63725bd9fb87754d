package io.uacf.gymworkouts.ui.internal.routinedetails.plans;

import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig;

/**
 * Gives the plans routine details activity its screen config (the component's scoped provider).
 */
public final class PlansRoutineDetailsActivity_MembersInjector {
  private PlansRoutineDetailsActivity_MembersInjector() {
  }

  public static void injectConfig(PlansRoutineDetailsActivity instance,
      PlansRoutineDetailsConfig config) {
    instance.config = config;
  }
}
