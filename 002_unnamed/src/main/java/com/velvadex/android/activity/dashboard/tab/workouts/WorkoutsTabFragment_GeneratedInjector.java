package com.velvadex.android.activity.dashboard.tab.workouts;

/**
 * Implemented by the generated component to inject a WorkoutsTabFragment.
 */
public interface WorkoutsTabFragment_GeneratedInjector {
    void injectWorkoutsTabFragment(WorkoutsTabFragment fragment);
}
