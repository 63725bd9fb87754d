/*
 * Declares the injection entry point that supplies this fragment's dependencies.
 */
package com.velvadex.android.activity.trainingplan.signup.custom;

public interface TrainingPlanCustomScheduleFragment_GeneratedInjector {
  void injectTrainingPlanCustomScheduleFragment(
      TrainingPlanCustomScheduleFragment trainingPlanCustomScheduleFragment);
}
