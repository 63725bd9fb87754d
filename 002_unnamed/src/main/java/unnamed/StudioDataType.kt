/*
 * Lists studio data types, each with a string id, a display name, a description and the ordered
 * set of coaching fields that type carries. fromId maps a raw id string back to a constant, and
 * callers read a type's field list through getFields. The name and description are stored but not
 * exposed by any member.
 */
package unnamed

/**
 * id is the only property fromId matches, and it must be unique across constants, because fromId
 * returns the first match and a later constant with the same id could never be found.
 */
enum class StudioDataType private constructor(val id: String, private val dataTypeName: String, private val description: String, private val fields: Array<GaitCoachingField>) {

    INTENSITY("intensity", "Intensity", "The intensity measurement of a workout", arrayOf(GaitCoachingField.INTENSITY)),

    BIKE_POWER("power", "Bike Power", "The measurement in watts of a bike workout", arrayOf(GaitCoachingField.POWER)),

    BIKE_CADENCE("bike_cadence", "Bike Cadence", "Bicycle rotation cadence", arrayOf(GaitCoachingField.CADENCE)),

    /**
     * Ids are compared exactly and case-sensitively, so "AutoPause" matches this constant and
     * "autopause" matches nothing.
     */
    AUTO_PAUSE_DISTANCE("AutoPause", "Auto Pause Distance", "Distance during autopause", arrayOf(GaitCoachingField.AUTO_PAUSE_DISTANCE)),

    HEART_RATE("heart_rate", "Heart Rate", "Heart Rate Fields", arrayOf(GaitCoachingField.CONNECTION_STATUS, GaitCoachingField.DEVICE_ADDRESS)),

    /**
     * Denotes a period of time with a start and end time
     */
    INTERVAL("interval", "Interval", "Start/End for a period of time", arrayOf(GaitCoachingField.START_TIME, GaitCoachingField.END_TIME)),

    /**
     * The leading underscore in ids such as "_gps_status", "_accelerometer" and "_atlas" is part
     * of the id and must be passed as is.
     */
    GPS_STATUS("_gps_status", "GPS Status", "Status of GPS",
            arrayOf(GaitCoachingField.GPS_ENABLED, GaitCoachingField.GPS_FIXED, GaitCoachingField.GPS_FIXED_DURATION)),

    STUDIO_LOCATION("location", "Custom location attributes that aren't in the base Location data point", "Custom location attributes", arrayOf(GaitCoachingField.BEARING)),

    ACCELEROMETER("_accelerometer", "Accelerometer", "Accelerometer Data",
            arrayOf(GaitCoachingField.X_AXIS, GaitCoachingField.Y_AXIS, GaitCoachingField.Z_AXIS)),

    /**
     * This id uses a hyphen where most others use an underscore, and only the exact spelling is
     * found.
     */
    ATLAS_MOTION_ACTIVITY("motion-activity", "Atlas Motion Activity", "Motion activity data from Atlas", arrayOf(GaitCoachingField.ACTIVITY_TYPE_KEY)),

    ATLAS_STRIDES("atlas-strides", "Stride data coming from Atlas", "Stride data from atlas", arrayOf(GaitCoachingField.ATLAS_TOTAL_STRIDES)),

    ATLAS_INFO("_atlas", "Atlas information", "Status data from Atlas", arrayOf(GaitCoachingField.ATLAS_ADDRESS, GaitCoachingField.ATLAS_STATUS)),

    STALE_DATA("stale_data", "Tracking information for stale studio events", "Tracking information for stale studio events", arrayOf(GaitCoachingField.STALE_TIME_DELTA)),

    WORKOUT_TIME("workout_time", "Time information regarding a workout", "Tracking information for stale studio events",
            arrayOf(GaitCoachingField.WORKOUT_TOTAL_TIME, GaitCoachingField.WORKOUT_START_TIME, GaitCoachingField.WORKOUT_PAUSED_TIME, GaitCoachingField.WORKOUT_ACTIVE_TIME)),

    ATLAS_DISCONNECT("atlas_disconnect", "Atlas Disconnect Information", "Disconnect information from Atlas",
            arrayOf(GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS, GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS,
                    GaitCoachingField.DEVICE_ASLEEP_DISCONNECTIONS, GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS, GaitCoachingField.CONNECTION_LIMIT_DISCONNECTIONS)),

    /**
     * This is the largest field set, with 17 fields, and the array order is the order getFields
     * reports.
     */
    FORM_COACHING("coaching", "Real Time Form Coaching Information", "Real Time Form Coaching Information from Atlas",
            arrayOf(GaitCoachingField.TIME_DELTA, GaitCoachingField.MIN_CADENCE, GaitCoachingField.MAX_CADENCE, GaitCoachingField.TARGET_CADENCE, GaitCoachingField.CADENCE_SUMMARY,
                    GaitCoachingField.CURRENT_STATE, GaitCoachingField.TOTAL_TIME_FOR_STATE, GaitCoachingField.PREVIOUS_STATE, GaitCoachingField.GAIT_COACHING_MESSAGE_ID,
                    GaitCoachingField.GAIT_COACHING_MESSAGE_RESOURCE_ID, GaitCoachingField.COACHING_TIME_ELIGIBLE, GaitCoachingField.CADENCE_BUFFER_FULL,
                    GaitCoachingField.MEDIAN_SPEED, GaitCoachingField.MEDIAN_CADENCE, GaitCoachingField.CADENCE_DELTA, GaitCoachingField.CURRENT_OUT_OF_RANGE_COUNT,
                    GaitCoachingField.PERCENT_IN_RANGE));

    /**
     * The enum's own array is returned, not a copy, so writing into it changes the fields every
     * later caller sees for that constant.
     */
    fun getFields(): Array<GaitCoachingField> {
        return fields
    }

    companion object {

        /**
         * Scans values() in declaration order, which builds a new array on each call, and returns
         * null when no id matches. For example, "power" gives BIKE_POWER and "bike_power" gives
         * null.
         */
        fun fromId(id: String): StudioDataType? {
            for (gt in values()) {
                if (gt.id == id) {
                    return gt
                }
            }
            return null
        }
    }
}
