package com.velvadex.android.activity.trainingplan.signup.dynamic;

import com.velvadex.android.config.BaseFragment;

/**
 * The dynamic training plan signup screen where the user picks the target distance of a custom
 * distance plan. Its arguments come from DynamicPlanArgsFactory.createArgs.
 */
public class TrainingPlanChooseDistanceFragment extends BaseFragment {

    @Override
    public String getAnalyticsKey() {
        return null;
    }
}
