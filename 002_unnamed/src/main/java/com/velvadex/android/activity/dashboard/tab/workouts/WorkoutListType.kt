/*
 * Row kinds in the workouts tab list; HeaderListItem passes HEADER to its base.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

enum class WorkoutListType {
    UPSELL,
    HEADER,
    WORKOUT
}
