/*
 * Callback that receives the fetch results once training plan programs have loaded.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

public interface TrainingPlanProgramsCallback
{
    public abstract void trainingPlanProgramsLoaded(TrainingPlanSelectionFragment.TrainingPlanFetchResults trainingPlanFetchResults);
}
