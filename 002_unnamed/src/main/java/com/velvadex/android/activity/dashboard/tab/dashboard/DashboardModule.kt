/*
 * Pairs a dashboard module kind with its model, which may be null.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

data class DashboardModule(
        val dashboardModuleType: DashboardModuleType,
        val model: Module?
)
