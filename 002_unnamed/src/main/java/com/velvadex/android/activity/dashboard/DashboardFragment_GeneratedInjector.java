/*
 * Declares the single method through which a component injects a DashboardFragment's fields.
 */
package com.velvadex.android.activity.dashboard;

public interface DashboardFragment_GeneratedInjector {
    void injectDashboardFragment(DashboardFragment fragment);
}
