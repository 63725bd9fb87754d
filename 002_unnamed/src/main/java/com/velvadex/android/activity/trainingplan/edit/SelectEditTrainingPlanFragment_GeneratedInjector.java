/*
 * Declares the one method through which a component injects a SelectEditTrainingPlanFragment.
 */
package com.velvadex.android.activity.trainingplan.edit;

public interface SelectEditTrainingPlanFragment_GeneratedInjector {
  void injectSelectEditTrainingPlanFragment(SelectEditTrainingPlanFragment selectEditTrainingPlanFragment);
}
