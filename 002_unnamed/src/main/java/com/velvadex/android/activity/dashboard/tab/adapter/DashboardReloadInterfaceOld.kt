package com.velvadex.android.activity.dashboard.tab.adapter

import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsAction
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardReloads

/**
 * What the dashboard's modules ask of the screen that shows them: fetch their data again, and
 * track what the user did with them.
 */
interface DashboardReloadInterfaceOld {
    fun reload(reloadType: DashboardReloads, daysDifferent: Int)

    fun trackEvent(analyticsAction: AnalyticsAction)
}
