package com.velvadex.android.activity.dashboard.tab.workouts

/**
 * A row of the workouts tab list, tagged with its view type.
 */
abstract class WorkoutsTabListItem(val listType: WorkoutListType)
