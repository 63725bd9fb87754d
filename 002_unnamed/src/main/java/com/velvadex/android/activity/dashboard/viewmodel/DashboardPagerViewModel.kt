/*
 * Maps a pager position to a dashboard tab and picks that tab's screen name and entry point. It
 * sends a tab-view analytics event only when the selected tab differs from the last one. It then
 * starts a shoe-button event with those two values on every call that has a valid tab.
 * currentTabType is the only state kept between calls.
 */
package com.velvadex.android.activity.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.trainingplan.TrainingPlanSettings
import javax.inject.Inject
import unnamed.EventTracker

/**
 * Tracks analytics for tab selections in the dashboard pager.
 */
class DashboardPagerViewModel @Inject
constructor(
    private val analyticsManager: AnalyticsManager,
    private val trainingPlanSettings: TrainingPlanSettings,
) : ViewModel() {
    // Stays null until the first valid selection, so the first tab picked always counts as a
    // change and is tracked.
    private var currentTabType: DashboardTabType? = null

    fun tabSelected(position: Int) {

        // A position with no matching tab type ends the call, and no event of either kind is sent.
        val tab = DashboardTabType.typeFromIndex(position) ?: return

        val screenName: String
        val entryPoint: String

        when (tab) {
            DashboardTabType.DASHBOARD -> {
               screenName = "training_dashboard"
               entryPoint = "dashboard"
            }
            DashboardTabType.MY_PLAN -> {
                screenName = "my_plan"
                entryPoint = "training_plans"
            }
            DashboardTabType.WORKOUTS -> {
                screenName = "workouts_list"
                entryPoint = "workouts_list"
            }
        }

        // Selecting the same position twice in a row sends the analytics event once, but the shoe
        // event below still starts both times.
        if (currentTabType != tab) {
            currentTabType = tab
            // existing_plan is read at the moment of each tab change, so it reflects the plan
            // state at that time.
            analyticsManager.trackGenericEvent(
                "training_view_tapped", AnalyticsManager.mapOf(
                    "screen_name", screenName,
                    "training_view", screenName,
                    "existing_plan", trainingPlanSettings.hasActiveTrainingPlanOfAnyType()
            )
            )
        }

        // The shoe event reuses the screen name and entry point chosen in the when block above.
        val shoeEvent = EventTracker.startEvent("shoe_button_tapped")
        shoeEvent.addAttribute(entryPoint, "entry_point")
        shoeEvent.addAttribute(screenName, "screen_name")
    }
}
