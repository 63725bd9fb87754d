/*
 * Time buckets for grouping workouts, declared in order from future to oldest.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

enum class WorkoutTimeGroup {
    FUTURE,
    THIS_WEEK,
    LAST_WEEK,
    LAST_MONTH,
    OLDER
}
