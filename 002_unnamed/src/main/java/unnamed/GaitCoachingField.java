/*
 * Names each field a coaching data point can carry and fixes the value type stored under it. Each
 * constant pairs a short id, used in data point keys, with a FieldType, and callers read both
 * through getId and fieldType. No two constants share an id, so an id alone picks out one
 * constant.
 */
package unnamed;

import io.uacf.studio.datapoint.base.FieldType;

/**
 * The fields of the studio's coaching data points, each with its id and value type. A value's key
 * is the coaching type id and the field id joined with a dot, e.g. "interval.start".
 */
public enum GaitCoachingField {
    /**
     * Ids are lowercase and often differ from the constant names, so a lookup by key must compare
     * getId(), never name().
     */
    INTENSITY("intensity", FieldType.FLOAT64),
    POWER("power", FieldType.FLOAT32),
    CADENCE("cadence", FieldType.FLOAT32),
    /**
     * AUTO_PAUSE_DISTANCE is stored under the plain id "distance", and ATLAS_ADDRESS and
     * ATLAS_STATUS under "address" and "status", without the prefix their names carry.
     */
    AUTO_PAUSE_DISTANCE("distance", FieldType.FLOAT64),
    CONNECTION_STATUS("connection_status", FieldType.INT32),
    DEVICE_ADDRESS("device_address", FieldType.STRING),
    /**
     * START_TIME ("start") and WORKOUT_START_TIME ("start_time") are separate fields with separate
     * keys, both of type TIME.
     */
    START_TIME("start", FieldType.TIME),
    END_TIME("end", FieldType.TIME),
    GPS_ENABLED("gps_enabled", FieldType.BOOL),
    GPS_FIXED("gps_fixed", FieldType.BOOL),
    GPS_FIXED_DURATION("gps_fixed_duration", FieldType.FLOAT32),
    BEARING("bearing", FieldType.FLOAT32),
    X_AXIS("x_axis", FieldType.FLOAT32),
    Y_AXIS("y_axis", FieldType.FLOAT32),
    Z_AXIS("z_axis", FieldType.FLOAT32),
    ACTIVITY_TYPE_KEY("activity_type", FieldType.STRING),
    ATLAS_TOTAL_STRIDES("total_strides", FieldType.FLOAT32),
    ATLAS_ADDRESS("address", FieldType.STRING),
    ATLAS_STATUS("status", FieldType.INT32),
    STALE_TIME_DELTA("stale_time_delta", FieldType.TIME),
    WORKOUT_TOTAL_TIME("total_time", FieldType.TIME),
    WORKOUT_START_TIME("start_time", FieldType.TIME),
    WORKOUT_PAUSED_TIME("paused_time", FieldType.TIME),
    WORKOUT_ACTIVE_TIME("active_time", FieldType.TIME),
    CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS("connection_attempt_failure_disconnections", FieldType.INT32),
    OUT_OF_RANGE_DISCONNECTIONS("out_of_range_disconnections", FieldType.INT32),
    DEVICE_ASLEEP_DISCONNECTIONS("device_asleep_disconnections", FieldType.INT32),
    UNKNOWN_REASON_DISCONNECTIONS("unknown_reason_disconnections", FieldType.INT32),
    CONNECTION_LIMIT_DISCONNECTIONS("connection_limit_disconnections", FieldType.INT32),
    TIME_DELTA("time_delta", FieldType.TIME),
    /**
     * The cadence bounds, medians and delta below are FLOAT64, while CADENCE itself is FLOAT32, so
     * a writer must take the type from the field it fills rather than from a related one.
     */
    MIN_CADENCE("min_cadence", FieldType.FLOAT64),
    MAX_CADENCE("max_cadence", FieldType.FLOAT64),
    TARGET_CADENCE("target_cadence", FieldType.FLOAT64),
    CADENCE_SUMMARY("cadence_summary", FieldType.STRING),
    CURRENT_STATE("current_state", FieldType.STRING),
    TOTAL_TIME_FOR_STATE("total_time_for_state", FieldType.TIME),
    PREVIOUS_STATE("previous_state", FieldType.STRING),
    GAIT_COACHING_MESSAGE_ID("message_id", FieldType.STRING),
    GAIT_COACHING_MESSAGE_RESOURCE_ID("message_resource_id", FieldType.INT32),
    COACHING_TIME_ELIGIBLE("coaching_time_eligible", FieldType.BOOL),
    CADENCE_BUFFER_FULL("cadence_buffer_full", FieldType.BOOL),
    MEDIAN_SPEED("median_speed", FieldType.FLOAT64),
    MEDIAN_CADENCE("median_cadence", FieldType.FLOAT64),
    CADENCE_DELTA("cadence_delta", FieldType.FLOAT64),
    CURRENT_OUT_OF_RANGE_COUNT("current_out_of_range_count", FieldType.INT32),
    PERCENT_IN_RANGE("percent_in_range", FieldType.FLOAT64);

    /**
     * Set once by the constructor and never changed; it is the part after the dot in a value's
     * key.
     */
    private final String id;
    private final FieldType type;

    GaitCoachingField(String id, FieldType type) {
        this.id = id;
        this.type = type;
    }

    public final String getId() {
        return id;
    }

    /**
     * The type a value under this field is stored as; each constant fixes it, so it is the same
     * for every data point.
     */
    public final FieldType fieldType() {
        return type;
    }
}
