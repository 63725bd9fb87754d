package com.velvadex.android.analytics

import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef
import javax.inject.Inject

/**
 * Sends the workout events of the feed, the workout screens and shoe home through [AnalyticsManager].
 */
class ActivityFeedAnalyticsHelper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /** A feed item whose time on screen [ActivityFeedAnalyticsSessionHelper] reports when its session stops. */
    interface Model {
        fun sendViewAnalytics()
    }

    /** Sends [eventName] for [workout] and its [activityType] (either may be unknown), opened from [source]. */
    fun sendWorkoutAnalytic(eventName: String, workout: Workout?, activityType: ActivityType?, source: String) {
        analyticsManager.trackGenericEvent(
            eventName,
            AnalyticsManager.mapOf(
                "workout_id", workout?.getRef()?.id,
                "activity_type", activityType?.getName(),
                "source", source
            )
        )
    }

    /** Sends [eventName] for the workout that [workoutRef] names, opened from [source]. */
    fun sendWorkoutAnalyticFromRef(eventName: String, workoutRef: WorkoutRef, source: String) {
        analyticsManager.trackGenericEvent(
            eventName,
            AnalyticsManager.mapOf("workout_id", workoutRef.id, "source", source)
        )
    }

    /** The screen name a feed tab is reported under, e.g. "friend" gives "friend_feed". */
    fun getScreenName(tabName: String): String = "${tabName}_feed"
}
