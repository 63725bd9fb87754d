/*
 * Header row in the workouts list, marked HEADER, carrying one WorkoutTimeGroup.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

data class HeaderListItem(val timeGroup: WorkoutTimeGroup) : WorkoutsTabListItem(WorkoutListType.HEADER)
