package com.velvadex.android.dal.settings.voice

import android.content.Context
import com.velvadex.android.R

/**
 * What the voice coach coaches toward. Stored by name in the coaching settings' `type` column.
 */
enum class CoachingType {
    INTERVAL,
    INTERVAL_DURATION,
    GOAL_DISTANCE,
    GOAL_DURATION,
    GOAL_PACE,
    GOAL_SPEED,
    GOAL_CALORIES,
    GOAL_HEART_RATE_ZONE,
    GOAL_TRAINING_PLAN,
    FORM_COACHING,
    ACCELEROMETER,
    ATLAS_DISCONNECT,
    ATLAS_INFO,
    ATLAS_MOTION_ACTIVITY,
    ATLAS_STRIDES,
    GPS_STATUS,
    STALE_DATA,
    STUDIO_LOCATION;

    /** The type as the workout analytics report it (RecordAnalyticsManager's coaching_type). */
    fun getAnalyticsKey(): String = name.lowercase()

    /** The type as the coaching set-up shows it; the coach's own types show their names. */
    fun getDisplayName(context: Context): String = when (this) {
        INTERVAL_DURATION -> context.getString(R.string.coachingTypeIntervals)
        GOAL_DISTANCE -> context.getString(R.string.coachingTypeDistance)
        GOAL_DURATION -> context.getString(R.string.coachingTypeDuration)
        GOAL_PACE -> context.getString(R.string.coachingTypePace)
        GOAL_SPEED -> context.getString(R.string.coachingTypeSpeed)
        GOAL_TRAINING_PLAN -> context.getString(R.string.coachingTypeTrainingPlan)
        else -> name
    }
}
