package com.velvadex.android.activity.trainingplan.emptystate;

/**
 * Implemented by the generated component to inject a TrainingPlanEmptyStateCreateFragment.
 */
public interface TrainingPlanEmptyStateCreateFragment_GeneratedInjector {
    void injectTrainingPlanEmptyStateCreateFragment(TrainingPlanEmptyStateCreateFragment fragment);
}
