package wear.units

import app.model.activity.ActivityType

/**
 * The activity type chosen on the phone. Every instance reads the one shared current type, which
 * WearListenerService fills in place when the phone sends it.
 */
class ActivityTypeManager {

    val activityType: ActivityType
        get() = Companion.activityType

    val activityName: String
        get() = activityType.name

    val hasDistance: Boolean
        get() = activityType.usesDistance

    val usesSpeed: Boolean
        get() = activityType.usesSpeed

    val hasSteps: Boolean
        get() = activityType.isWalk || activityType.isRun

    val hasCadence: Boolean
        get() = activityType.isBike

    /**
     * An activity without distance is recorded by hand, with time and calories only.
     */
    val isManual: Boolean
        get() = !activityType.usesDistance

    companion object {
        val activityType = ActivityType()
        /** The home screen's name for the same current type. */
        val defaultType: ActivityType
            get() = activityType
        val currentActivityType: ActivityType?
            get() = activityType
    }
}
