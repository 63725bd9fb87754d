package io.uacf.gymworkouts.ui.internal.brightcove;

import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;

import unnamed.ExerciseVideoLauncherActivity;
import unnamed.GymWorkoutsRolloutManager;

/**
 * Sets the two fields of the video hosting base activity (ExerciseVideoLauncherActivity), which
 * the injectors of the activities extending it call.
 */
public final class BrightcoveVideoHostingActivity_MembersInjector {
  private BrightcoveVideoHostingActivity_MembersInjector() {
  }

  public static void injectStyleProvider(ExerciseVideoLauncherActivity instance,
      UacfStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectGymWorkoutsRolloutManager(ExerciseVideoLauncherActivity instance,
      GymWorkoutsRolloutManager gymWorkoutsRolloutManager) {
    instance.gymWorkoutsRolloutManager = gymWorkoutsRolloutManager;
  }
}
