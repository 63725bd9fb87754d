package com.velvadex.android.activity.dashboard.tab.workouts

import com.velvadex.android.common.DateTime
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteRef

data class WorkoutListItem(
        val title: String? = null,
        val speed: Double? = 0.0,
        val duration: Double? = 0.0,
        val distance: Double? = 0.0,
        val date: DateTime? = null,
        var activityType: ActivityType? = null,
        val isAtlasEquipped: Boolean = false,
        val isAppWatchEquipped: Boolean = false,
        val isSamsungWatchEquipped: Boolean = false,
        val isSamsungWatchUAEditionEquipped: Boolean = false,
        val hasGymWorkoutAttribution: Boolean = false,
        var isSelected: Boolean = false,
        val workoutId: String? = null,
        val workoutReferenceKey: String? = null,
        val hasCoachingInsight: Boolean = false,
        val routeRef: RouteRef? = null,
        var route: Route? = null,
        val garminSource: String? = null) : WorkoutsTabListItem(WorkoutListType.WORKOUT) {

    // a workout with a reference key but no id yet is still pending
    val isPendingWorkout : Boolean = workoutReferenceKey != null && workoutId == null

    // pending workouts are matched by reference key, others by workout id
    override fun equals(other: Any?): Boolean {
        // hashCode is still the data-class one built from every field, so equal items may hash
        // differently in hash-based collections.
        if (other is WorkoutListItem) {
            if (isPendingWorkout) {
                return workoutReferenceKey != null && workoutReferenceKey == other.workoutReferenceKey
            }

            return workoutId != null && workoutId == other.workoutId
        }

        return false
    }

    // Keyed as equals compares (the view model's workouts map), not by the selection or the loaded activity type.
    override fun hashCode(): Int = (if (isPendingWorkout) workoutReferenceKey else workoutId).hashCode()
}
