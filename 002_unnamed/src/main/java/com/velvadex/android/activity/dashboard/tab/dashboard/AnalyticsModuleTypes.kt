/*
 * Lists the three module kinds that an analytics action can be tagged with.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

enum class AnalyticsModuleTypes {
    WEEKLY_SUMMARY,
    WEEKLY_MILEAGE,
    INTENSITY
}
