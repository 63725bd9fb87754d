package com.velvadex.android.record.popups.content;

/**
 * Injection hook for TrainingPlanContentFragment, through which it takes its fields.
 */
public interface TrainingPlanContentFragment_GeneratedInjector {
  void injectTrainingPlanContentFragment(TrainingPlanContentFragment trainingPlanContentFragment);
}
