package com.velvadex.android.activity.trainingplan.dynamic;

import android.os.Bundle;

import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.config.BaseFragment;

/**
 * The dynamic plan's sign-up step where the user estimates their average running pace; the pace step
 * opens it with the plan built so far.
 */
public class DynamicPlanEstimatePaceFragment extends BaseFragment {
    public static final String ARG_DYNAMIC_PLAN_BUILDER = "ARG_DYNAMIC_PLAN_BUILDER";

    public static Bundle createArgs(DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DYNAMIC_PLAN_BUILDER, builder);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }
}
