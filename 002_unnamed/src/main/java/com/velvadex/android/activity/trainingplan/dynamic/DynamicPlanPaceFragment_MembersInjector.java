package com.velvadex.android.activity.trainingplan.dynamic;

import com.velvadex.android.trainingplan.TrainingPlanManager;

/**
 * Fills DynamicPlanPaceFragment's injected fields (Dagger's members injector form: the graph calls these).
 */
public final class DynamicPlanPaceFragment_MembersInjector {
    public static void injectTpManager(DynamicPlanPaceFragment instance, TrainingPlanManager tpManager) {
        instance.tpManager = tpManager;
    }
}
