/*
 * Lists dashboard module kinds: the three analytics kinds plus NO_INTERNET.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

enum class DashboardModuleType {
    WEEKLY_SUMMARY,
    WEEKLY_MILEAGE,
    INTENSITY,
    NO_INTERNET
}
