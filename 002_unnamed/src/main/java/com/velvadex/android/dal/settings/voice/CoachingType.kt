package com.velvadex.android.dal.settings.voice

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
}
