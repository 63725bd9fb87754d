package com.velvadex.android.activity.dashboard.tab.dashboard;

/**
 * Implemented by the generated component to inject a DashboardTabFragment.
 */
public interface DashboardTabFragment_GeneratedInjector {
    void injectDashboardTabFragment(DashboardTabFragment fragment);
}
