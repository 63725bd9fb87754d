/*
 * Lists the three dashboard tabs, each paired with its pager position and title string.
 */
package com.velvadex.android.activity.dashboard

import androidx.annotation.StringRes

import com.velvadex.android.R

enum class DashboardTabType(val index: Int, @StringRes val titleId: Int) {
    DASHBOARD(0, R.string.title_dashboard),
    MY_PLAN(1, R.string.title_my_plan),
    WORKOUTS(2, R.string.title_workouts),
    ;

    companion object {

        /**
         * This is a linear search over entries. An index outside 0–2, such as -1 or 3, returns
         * null.
         */
        fun typeFromIndex(index: Int): DashboardTabType? {
            return entries.firstOrNull { it.index == index }
        }
    }
}
