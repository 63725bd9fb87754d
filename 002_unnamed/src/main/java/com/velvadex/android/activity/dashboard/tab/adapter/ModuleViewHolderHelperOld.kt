/*
 * Shared helper for the dashboard view holders that turns a holder's concrete class into a reload
 * category or an analytics module type and forwards it to the reload interface. setReloadInterface
 * must run before reload or trackEvent, because reading the unset lateinit field throws
 * UninitializedPropertyAccessException. durationFormat and activityTypeManagerHelper are public
 * properties that this class's own methods do not use.
 */
package com.velvadex.android.activity.dashboard.tab.adapter

import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsAction
import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsModuleTypes
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardReloads
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import javax.inject.Inject

class ModuleViewHolderHelperOld
@Inject constructor(val durationFormat: DurationFormat, val activityTypeManagerHelper: ActivityTypeManagerHelper) {
    private lateinit var reloadInterface: DashboardReloadInterfaceOld

    // Both weekly holders map to the same SUMMARY reload, and the no-internet holder reloads the
    // whole dashboard; daysDifferent is passed through unchanged.
    fun reload(viewHolder: ModuleViewHolderOld, daysDifferent: Int) {
        val reloads = when (viewHolder) {
            is NoInternetViewHolderOld -> DashboardReloads.DASHBOARD
            is IntensityViewHolderOld -> DashboardReloads.INTENSITY
            is WeeklySummaryViewHolderOld -> DashboardReloads.SUMMARY
            is WeeklyMileageViewHolderOld -> DashboardReloads.SUMMARY
            else -> throw IllegalStateException("Unsupported viewholder type: " + viewHolder.javaClass.simpleName)
        }
        reloadInterface.reload(reloads, daysDifferent)
    }

    fun setReloadInterface(reloadInterface: DashboardReloadInterfaceOld) {
        this.reloadInterface = reloadInterface
    }

    // The no-internet holder has no analytics type here, so passing it throws
    // UnsupportedOperationException.
    fun trackEvent(moduleViewHolder: ModuleViewHolderOld, action: AnalyticsAction) {
        val types = when (moduleViewHolder) {
            is WeeklySummaryViewHolderOld -> AnalyticsModuleTypes.WEEKLY_SUMMARY
            is WeeklyMileageViewHolderOld -> AnalyticsModuleTypes.WEEKLY_MILEAGE
            is IntensityViewHolderOld -> AnalyticsModuleTypes.INTENSITY
            else -> throw UnsupportedOperationException("unsupported module view holder for analytics " + moduleViewHolder.javaClass.simpleName)
        }
        // This mutates the caller's action object, so it keeps this module type after the call.
        action.dashboardModuleType = types
        reloadInterface.trackEvent(action)
    }
}
