package com.velvadex.android.activity.trainingplan.edit;

/**
 * Implemented by the generated component to inject a TrainingPlanCustomActivityFragment.
 */
public interface TrainingPlanCustomActivityFragment_GeneratedInjector {
    void injectTrainingPlanCustomActivityFragment(TrainingPlanCustomActivityFragment fragment);
}
