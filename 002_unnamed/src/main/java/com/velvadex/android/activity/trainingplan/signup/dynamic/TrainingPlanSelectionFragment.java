package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.os.Bundle;

import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.config.BaseFragment;

/**
 * The dynamic training plan signup screen where the user picks a program for the goal in the
 * builder.
 */
public class TrainingPlanSelectionFragment extends BaseFragment {
    public static final String ARG_DYNAMIC_PLAN_BUILDER = "ARG_DYNAMIC_PLAN_BUILDER";
    public static final String ARG_ENTRY_POINT = "ARG_ENTRY_POINT";

    public static Bundle createArgs(DynamicPlanProgramsBuilder builder, String entryPoint) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DYNAMIC_PLAN_BUILDER, builder);
        args.putString(ARG_ENTRY_POINT, entryPoint);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_select";
    }
}
