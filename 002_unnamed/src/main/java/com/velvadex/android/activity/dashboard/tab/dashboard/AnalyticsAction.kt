/*
 * Names dashboard analytics actions, each with an action string and a settable module type.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

enum class AnalyticsAction(val action: String = "") {
    CALIBRATE_HEART_RATE_ZONES("calibrate_heart_rate_zones"),
    UPSELL("upgrade"),
    /**
     * NEXT_WEEK and PREVIOUS_WEEK keep the default empty action string.
     */
    NEXT_WEEK,
    PREVIOUS_WEEK,
    INTENSITY_NO_MVP("intensity_no_mvp"),
    WEEKLY_SUMMARY_VIEW("weekly_summary"),
    WEEKLY_MILEAGE_VIEW("weekly_summary"),
    MANAGE_GOALS("manage_goals"),
    SET_GOALS("set_goal");

    /**
     * Each constant is a single shared instance, so this value is shared by every user of that
     * constant, and reading it before it is set throws.
     */
    lateinit var dashboardModuleType: AnalyticsModuleTypes
}
