/*
 * Declares the hook that injects dependencies into a TrainingPlanViewProgramFragment instance.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

public interface TrainingPlanViewProgramFragment_GeneratedInjector {
  void injectTrainingPlanViewProgramFragment(TrainingPlanViewProgramFragment unsafeFragment);
}
