/*
 * Lists three reload targets, named summary, intensity and dashboard.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

enum class DashboardReloads {
    SUMMARY,
    INTENSITY,
    DASHBOARD
}
