/*
 * Defines string constants: dotted metric keys, component names ending in Producer, Filter,
 * Aggregator, Processor or Monitor, and short lowercase tokens for control actions, statistics and
 * disconnection counts. The first group is computed when MetricKeys is initialized, by passing a
 * type id, a dot and a field id to MessageFormatter.join, so those values depend on the ids of the
 * types they name. Everything after them is a compile-time literal. Literal keys such as
 * ALTITUDE_CHANGE use the same source-then-field dotted shape as those join arguments. No member
 * refers to another member, so declaration order inside the object carries no meaning.
 */
package unnamed

public object MetricKeys {

    @JvmField
    public val CALORIES: String = MessageFormatter.join(SensorType.ENERGY_EXPENDED.getId(), ".", FieldName.ENERGY_EXPENDED.getId())

    /**
     * The sensor part and the field part both come from a HEART_RATE entry, one in SensorType and
     * one in FieldName. These are separate types, so the two ids need not match.
     */
    @JvmField
    public val HEART_RATE: String = MessageFormatter.join(SensorType.HEART_RATE.getId(), ".", FieldName.HEART_RATE.getId())

    /**
     * LATITUDE, LONGITUDE and HORIZONTAL_ACCURACY all take SensorType.LOCATION as their first
     * part, so only the FieldName id after the dot tells them apart.
     */
    @JvmField
    public val LATITUDE: String = MessageFormatter.join(SensorType.LOCATION.getId(), ".", FieldName.LATITUDE.getId())

    @JvmField
    public val LONGITUDE: String = MessageFormatter.join(SensorType.LOCATION.getId(), ".", FieldName.LONGITUDE.getId())

    @JvmField
    public val HORIZONTAL_ACCURACY: String = MessageFormatter.join(SensorType.LOCATION.getId(), ".", FieldName.HORIZONTAL_ACCURACY.getId())

    /**
     * Only the elevation value itself is built here; the vertical-accuracy key is the literal
     * _ELEVATION_VERTICAL_ACCURACY further down.
     */
    @JvmField
    public val ELEVATION: String = MessageFormatter.join(SensorType.ELEVATION.getId(), ".", FieldName.ELEVATION.getId())

    /**
     * From here through FOOT_STRIKE_ANGLE, the field part is a general FieldName (CADENCE, LENGTH,
     * TIME, ANGLE) rather than one named after the sensor. Which measurement a key holds is
     * therefore carried by its SensorType prefix.
     */
    @JvmField
    public val STRIDE_CADENCE: String = MessageFormatter.join(SensorType.STRIDE_CADENCE.getId(), ".", FieldName.CADENCE.getId())

    @JvmField
    public val STRIDE_LENGTH: String = MessageFormatter.join(SensorType.STRIDE_LENGTH.getId(), ".", FieldName.LENGTH.getId())

    @JvmField
    public val GROUND_CONTACT_TIME: String = MessageFormatter.join(SensorType.GROUND_CONTACT_TIME.getId(), ".", FieldName.TIME.getId())

    @JvmField
    public val FOOT_STRIKE_ANGLE: String = MessageFormatter.join(SensorType.FOOT_STRIKE_ANGLE.getId(), ".", FieldName.ANGLE.getId())

    /**
     * SPEED, DISTANCE and STEPS pair same-named SensorType and FieldName entries, as HEART_RATE
     * does.
     */
    @JvmField
    public val SPEED: String = MessageFormatter.join(SensorType.SPEED.getId(), ".", FieldName.SPEED.getId())

    @JvmField
    public val DISTANCE: String = MessageFormatter.join(SensorType.DISTANCE.getId(), ".", FieldName.DISTANCE.getId())

    @JvmField
    public val STEPS: String = MessageFormatter.join(SensorType.STEPS.getId(), ".", FieldName.STEPS.getId())

    /**
     * Form-coaching keys. The prefix is CoachingType.FORM_COACHING read through its id property
     * rather than a getId() call, and the field part comes from GaitCoachingField. Every key from
     * here to MEDIAN_CADENCE therefore shares one prefix.
     */
    @JvmField
    public val TIME_DELTA: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.TIME_DELTA.getId())

    @JvmField
    public val MIN_CADENCE: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.MIN_CADENCE.getId())

    @JvmField
    public val MAX_CADENCE: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.MAX_CADENCE.getId())

    @JvmField
    public val TARGET_CADENCE: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.TARGET_CADENCE.getId())

    @JvmField
    public val CADENCE_SUMMARY: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.CADENCE_SUMMARY.getId())

    @JvmField
    public val CURRENT_STATE: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.CURRENT_STATE.getId())

    @JvmField
    public val TOTAL_TIME_FOR_STATE: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.TOTAL_TIME_FOR_STATE.getId())

    @JvmField
    public val GAIT_COACHING_MESSAGE_ID: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.GAIT_COACHING_MESSAGE_ID.getId())

    /**
     * MEDIAN_SPEED and MEDIAN_CADENCE sit under the form-coaching prefix, not under the SPEED or
     * STRIDE_CADENCE sensor prefixes used above.
     */
    @JvmField
    public val MEDIAN_SPEED: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.MEDIAN_SPEED.getId())

    @JvmField
    public val MEDIAN_CADENCE: String = MessageFormatter.join(CoachingType.FORM_COACHING.id, ".", GaitCoachingField.MEDIAN_CADENCE.getId())

    /**
     * const vals are copied into calling code at compile time, so changing one means recompiling
     * every module that uses it. START and END carry their own leading dot; for example, INTERVAL
     * + START gives "interval.start".
     */
    public const val START: String = ".start"

    public const val END: String = ".end"

    /**
     * The component names from here on are class-style PascalCase text. Any String equality check
     * against them is exact and case-sensitive.
     */
    public const val ACCELEROMETER_PRODUCER: String = "AccelerometerProducer"

    public const val ALTIMETER_PRODUCER: String = "AltimeterProducer"

    /**
     * A literal in the same dotted form as the keys built above. It shares the barometric-altitude
     * prefix with BAROMETRIC_PRESSURE.
     */
    public const val ALTITUDE_CHANGE: String = "barometric-altitude.altitude-change"

    public const val BAROMETRIC_PRESSURE: String = "barometric-altitude.barometric-pressure"

    /**
     * ACTIVITY_TYPE_NOT_LOCATION_AWARE_FILTER and ACTIVITY_TYPE_LOCATION_AWARE_FILTER differ only
     * by the word Not, so a substring match on LocationAware hits both.
     */
    public const val ACTIVITY_TYPE_NOT_LOCATION_AWARE_FILTER: String = "ActivityTypeNotLocationAwareFilter"

    public const val PEDOMETER_AGGREGATOR: String = "PedometerAggregator"

    public const val PEDOMETER_PRODUCER: String = "PedometerProducer"

    public const val ACTIVITY_TYPE_LOCATION_AWARE_FILTER: String = "ActivityTypeLocationAwareFilter"

    public const val SHOE_ACTIVITY_TYPE_SELECTED_FILTER: String = "ShoeActivityTypeSelectedFilter"

    /**
     * Spelled in upper snake case, unlike the PascalCase names around it, as is
     * AVERAGE_GROUND_CONTACT_TIME_MONITOR. A string match sees this value, not the constant name.
     */
    public const val CADENCE_VOICE_FEEDBACK_MONITOR: String = "CADENCE_VOICE_FEEDBACK_MONITOR"

    public const val STRIDE_LENGTH_MONITOR: String = "StrideLengthMonitor"

    public const val FOOT_STRIKE_ANGLE_AGGREGATOR: String = "FootStrikeAngleAggregator"

    public const val AVERAGE_GROUND_CONTACT_TIME_MONITOR: String = "AVERAGE_GROUND_CONTACT_TIME_MONITOR"

    public const val GROUND_CONTACT_TIME_AGGREGATOR: String = "GroundContactTimeAggregator"

    public const val AVERAGE_FOOT_STRIKE_ANGLE_MONITOR: String = "AverageFootStrikeAngleMonitor"

    public const val HORIZONTAL_ACCURACY_STORAGE_MONITOR: String = "HorizontalAccuracyStorageMonitor"

    public const val RAW_HORIZONTAL_ACCURACY_MONITOR: String = "RawHorizontalAccuracyMonitor"

    /**
     * BLE_HEART_RATE_PRODUCER and UA_HEART_RATE_PRODUCER hold distinct values, so code keyed on
     * one name does not match the other.
     */
    public const val BLE_HEART_RATE_PRODUCER: String = "BleHeartRateProducer"

    public const val UA_HEART_RATE_PRODUCER: String = "UAHeartRateProducer"

    public const val HEART_RATE_MONITOR: String = "HeartRateMonitor"

    public const val HEART_RATE_AGGREGATOR: String = "HeartRateAggregator"

    public const val HEART_RATE_VALIDATION_FILTER: String = "HeartRateValidationFilter"

    /**
     * INTERVAL, FILTER and TIMESTAMP below are lowercase plain words rather than class-style
     * component names.
     */
    public const val INTERVAL: String = "interval"

    public const val FILTER: String = "filter"

    public const val TIME_SERIES_MONITOR: String = "TimeSeriesMonitor"

    public const val RAW_LOCATION_MONITOR: String = "RawLocationMonitor"

    public const val FILTERED_LOCATION_MONITOR: String = "FilteredLocationMonitor"

    /**
     * The value begins with Gps, which the constant name leaves out, so a search by value must use
     * "GpsLocationProducer".
     */
    public const val LOCATION_PRODUCER: String = "GpsLocationProducer"

    public const val STALE_EVENT_QUEUE_PRODUCER: String = "StaleEventQueueProducer"

    public const val STALE_GPS_FILTER: String = "StaleGpsFilter"

    public const val STALE_GPS_AGGREGATOR: String = "StaleGpsAggregator"

    /**
     * The value ends in V2. MIN_ACCURACY_FILTER further down holds the same text without that
     * ending, so the two are different strings.
     */
    public const val LOCATION_ACCURACY_MIN_ACCURACY_FILTER: String = "LocationMinimumHorizontalAccuracyFilterV2"

    public const val LOCATION_ACCURACY_NEG_TIME_FILTER: String = "LocationNegativeTimeFilter"

    public const val LOCATION_ACCURACY_KALMAN_FILTER: String = "LocationKalmanFilter"

    public const val LOCATION_ACCURACY_KALMAN_WARM_UP_FILTER: String = "LocationKalmanWarmUpFilter"

    public const val LOCATION_ACCURACY_WARM_UP_FILTER: String = "LocationWarmUpFilter"

    public const val LOCATION_ACCURACY_NAN_VALUE_FILTER: String = "LocationNanValueFilter"

    public const val TIMESTAMP: String = "timestamp"

    /**
     * Here the text continues after Aggregator, so the value does not end with AGGREGATOR_SUFFIX.
     * The same holds for HORIZONTAL_ACCURACY_AGGREGATOR_RAW_GPS, so an endsWith check on that
     * suffix misses both.
     */
    public const val HORIZONTAL_ACCURACY_AGGREGATOR_GPS: String = "HorizontalAccuracyAggregatorForGpsStatusAccuracy"

    public const val HORIZONTAL_ACCURACY_AGGREGATOR_RAW_GPS: String = "HorizontalAccuracyAggregatorForRawGPS"

    public const val MEDIAN_SPEED_MONITOR: String = "MedianSpeedMonitor"

    public const val MEDIAN_CADENCE_MONITOR: String = "MedianCadenceMonitor"

    public const val GAIT_COACHING_CADENCE_STATE_PROCESSOR: String = "GaitCoachingCadenceStateProcessor"

    public const val STALE_EVENT_QUEUE_FILTER: String = "StaleEventQueueFilter"

    public const val LOCATION_ACCURACY_KALMAN_MAXIMUM_SPEED_FILTER: String = "LocationKalmanMaximumSpeedFilter"

    /**
     * The value keeps a Location prefix that the constant name drops, and so does
     * MAXIMUM_LINEAR_DISTANCE_FILTER.
     */
    public const val MAXIMUM_LINEAR_SPEED_FILTER: String = "LocationMaximumLinearSpeedFilter"

    public const val MAXIMUM_LINEAR_DISTANCE_FILTER: String = "LocationMaximumLinearDistanceFilter"

    public const val DISTANCE_AGGREGATOR: String = "DistanceAggregator"

    public const val STRIDE_CADENCE_AGGREGATOR: String = "StrideCadenceAggregator"

    public const val STRIDE_LENGTH_AGGREGATOR: String = "StrideLengthAggregator"

    public const val DISTANCE_MOVING_AVG_AUTO_PAUSE_PROCESSOR: String = "DistanceMovingAverageAutoPauseSpeedProcessor"

    /**
     * This value contains an underscore, unlike the other component names, and its text differs
     * from the constant name.
     */
    public const val AUTO_PAUSE_DISTANCE_PROCESSOR: String = "AutoPause_DistanceFromLocationProcessor"

    public const val STATEFUL_SPEED_AUTO_PAUSE_MONITOR: String = "StatefulSpeedAutoPauseMonitor"

    public const val STATEFUL_CADENCE_AUTO_PAUSE_MONITOR: String = "StatefulCadenceAutoPauseMonitor"

    public const val UNKNOWN_DISCONNECTION_MONITOR: String = "UnknownDisconnectionMonitor"

    public const val UNKNOWN_DISCONNECTION_AGGREGATOR: String = "UnknownDisconnectionAggregator"

    /**
     * Lowercase snake case, like the other disconnection-count keys near the end of the object.
     */
    public const val UNKNOWN_REASON_DISCONNECTIONS: String = "unknown_reason_disconnections"

    /**
     * This is the trailing word of names such as "HeartRateAggregator" or
     * "SpeedForTimeSeriesAggregator". It is 10 characters long, so dropping it from
     * "HeartRateAggregator" leaves "HeartRate".
     */
    public const val AGGREGATOR_SUFFIX: String = "Aggregator"

    /**
     * The same text as LOCATION_ACCURACY_MIN_ACCURACY_FILTER without its trailing V2.
     */
    public const val MIN_ACCURACY_FILTER: String = "LocationMinimumHorizontalAccuracyFilter"

    /**
     * A literal dotted key. CALORIES above is built from the SensorType and FieldName
     * ENERGY_EXPENDED ids, so whether the two strings are equal depends on those ids.
     */
    public const val ENERGY_EXPENDED: String = "energy_expended.energy_expended"

    public const val ENERGY_FROM_SPEED_PROCESSOR: String = "EnergyFromSpeedProcessor"

    public const val DISTANCE_MOVING_AVG_SPEED_PROCESSOR: String = "DistanceMovingAverageSpeedProcessor"

    public const val SPEED_PROCESSOR: String = "SpeedFromLocationProcessor"

    public const val BAROMETRIC_ELEVATION_PROCESSOR: String = "BarometricElevationProcessor"

    /**
     * ACTIVITY_TYPE_KEY and _ACTIVITY_TYPE share the motion-activity prefix and differ only by the
     * trailing -key in the field part. The leading underscore belongs to the constant name, not
     * the value.
     */
    public const val ACTIVITY_TYPE_KEY: String = "motion-activity.activity-type-key"

    public const val _ACTIVITY_TYPE: String = "motion-activity.activity-type"

    public const val _ELEVATION_VERTICAL_ACCURACY: String = "elevation.vertical_accuracy"

    /**
     * SHOE_NOT_CONNECTED_FILTER, STEPS_ACTIVITY_TYPE_SELECTED_FILTER and the two lifecycle filters
     * are separate names, each its own exact string.
     */
    public const val SHOE_NOT_CONNECTED_FILTER: String = "ShoeNotConnectedFilter"

    public const val STEPS_ACTIVITY_TYPE_SELECTED_FILTER: String = "StepsActivityTypeSelectedFilter"

    public const val LIFECYCLE_IS_NOT_PAUSED_FILTER: String = "LifecycleIsNotPausedFilter"

    public const val LIFECYCLE_IS_RECORDING_FILTER: String = "LifecycleIsRecordingFilter"

    public const val PACE_MONITOR: String = "PaceMonitor"

    public const val CADENCE_MONITOR: String = "CadenceMonitor"

    public const val CURRENT_HEART_RATE_MONITOR: String = "CurrentHeartRateMonitor"

    public const val TOTAL_DISTANCE_MONITOR: String = "TotalDistanceMonitor"

    public const val CURRENT_SPEED_MONITOR: String = "CurrentSpeedMonitor"

    public const val CALORIE_MONITOR: String = "CalorieMonitor"

    public const val WORKOUT_TIME_MONITOR: String = "WorkoutTimeMonitor"

    /**
     * ADDITIONAL_TIME_IN_STATE_MONITOR and TOTAL_TIME_IN_STATE_MONITOR differ only in their first
     * word, so a match on TimeInStateMonitor hits both.
     */
    public const val ADDITIONAL_TIME_IN_STATE_MONITOR: String = "AdditionalTimeInStateMonitor"

    public const val TOTAL_TIME_IN_STATE_MONITOR: String = "TotalTimeInStateMonitor"

    public const val PERCENT_IN_RANGE_MONITOR: String = "PercentInRangeMonitor"

    public const val TARGET_RANGE_MAX_MONITOR: String = "TargetRangeMaxMonitor"

    public const val TARGET_RANGE_MIN_MONITOR: String = "TargetRangeMinMonitor"

    public const val TARGET_RANGE_SUMMARY_MONITOR: String = "TargetRangeSummaryMonitor"

    public const val COACHING_CURRENT_STATE_MONITOR: String = "CoachingCurrentStateMonitor"

    /**
     * The value starts with GaitCoaching, which the constant name leaves out.
     */
    public const val COACHING_ELIGIBLE_MONITOR: String = "GaitCoachingEligibleMonitor"

    public const val STALE_EVENT_QUEUE_MONITOR: String = "StaleEventQueueMonitor"

    public const val CADENCE_PAUSE_RESUME_MONITOR: String = "CadencePauseResumeMonitor"

    public const val SPEED_PAUSE_RESUME_MONITOR: String = "SpeedPauseResumeMonitor"

    public const val GPS_STALE_EVENT_MONITOR: String = "GPSStaleEventMonitor"

    public const val SOURCE_LOG_MONITOR: String = "SourceLogMonitor"

    public const val DATA_TABLE_MONITOR: String = "DataTableMonitor"

    public const val INTENSITY_PROCESSOR: String = "IntensityProcessor"

    public const val INTENSITY_MONITOR: String = "IntensityMonitor"

    public const val GAIT_COACHING_CADENCE_MESSAGE_PROCESSOR: String = "GaitCoachingCadenceMessageProcessor"

    public const val GAIT_COACHING_CADENCE_PERCENT_IN_RANGE_PROCESSOR: String = "GaitCoachingCadencePercentInRangeProcessor"

    public const val GAIT_COACHING_CADENCE_TIME_DELTA_PROCESSOR: String = "GaitCoachingCadenceTimeDeltaProcessor"

    public const val GAIT_COACHING_CADENCE_TARGET_RANGE_PROCESSOR: String = "GaitCoachingCadenceTargetRangeProcessor"

    public const val GAIT_COACHING_CADENCE_ACCEPTABLE_RANGE_PROCESSOR: String = "GaitCoachingCadenceAcceptableRangeProcessor"

    public const val GAIT_COACHING_MEDIAN_PROCESSOR: String = "GaitCoachingMedianProcessor"

    public const val TOTAL_STEPS_MONITOR: String = "TotalStepsMonitor"

    public const val TOTAL_WORKOUT_TIME_PROCESSOR: String = "TotalWorkoutTimeProcessor"

    public const val INTERVAL_PRODUCER: String = "IntervalProducer"

    public const val CONTROL_PRODUCER: String = "ControlProducer"

    public const val SPEED_AGGREGATOR: String = "SpeedAggregator"

    public const val SPEED_FOR_TIME_SERIES_AGGREGATOR: String = "SpeedForTimeSeriesAggregator"

    public const val SPEED_FOR_USER_INTERFACE_AGGREGATOR: String = "SpeedForUserInterfaceAggregator"

    /**
     * The Atlas names share one prefix: a producer, a connection-status monitor, a median
     * processor and a median monitor.
     */
    public const val ATLAS_PRODUCER: String = "AtlasProducer"

    public const val ATLAS_CONNECTION_STATUS_MONITOR: String = "AtlasConnectionStatusMonitor"

    public const val ATLAS_MEDIAN_PROCESSOR: String = "AtlasMedianProcessor"

    public const val ATLAS_MEDIAN_MONITOR: String = "AtlasMedianMonitor"

    /**
     * CONTROL_PAUSE and CONTROL_RESUME name an action, while CONTROL_BY_USER and CONTROL_BY_SYSTEM
     * name who triggered it. All four are single lowercase words.
     */
    public const val CONTROL_PAUSE: String = "pause"

    public const val CONTROL_RESUME: String = "resume"

    public const val CONTROL_BY_USER: String = "user"

    public const val CONTROL_BY_SYSTEM: String = "system"

    public const val STUDIO_CONTROL_MONITOR: String = "StudioControlMonitor"

    /**
     * The disconnection keys from here to LAST_DISCONNECTION_TIMESTAMP are snake_case, unlike the
     * PascalCase monitor and aggregator names that refer to the same kinds of disconnection.
     */
    public const val DEVICE_ASLEEP_DISCONNECTIONS: String = "device_asleep_disconnections"

    public const val OUT_OF_RANGE_DISCONNECTIONS: String = "out_of_range_disconnections"

    public const val CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS: String = "connection_attempt_failure_disconnections"

    public const val CONNECTION_LIMIT_DISCONNECTIONS: String = "connection_limit_disconnections"

    public const val TOTAL_TIME_DISCONNECTED: String = "total_time_disconnected"

    public const val LAST_DISCONNECTION_TIMESTAMP: String = "last_disconnection_timestamp"

    /**
     * LAST, SUM, MAX, MIN and AVG are string tokens, not numbers; MIN and MAX hold the text "min"
     * and "max".
     */
    public const val LAST: String = "last"

    public const val SUM: String = "sum"

    public const val MAX: String = "max"

    public const val MIN: String = "min"

    public const val AVG: String = "avg"

    /**
     * The value says ConnectionAttemptFailure while the constant name says FAILED, so searching by
     * one spelling misses the other.
     */
    public const val CONNECTION_ATTEMPT_FAILED_MONITOR: String = "ConnectionAttemptFailureMonitor"

    public const val OUT_OF_RANGE_DISCONNECTION_MONITOR: String = "OutOfRangeDisconnectionMonitor"

    public const val DEVICE_ASLEEP_DISCONNECTION_MONITOR: String = "DeviceAsleepDisconnectionMonitor"

    /**
     * Each disconnection kind has a monitor and an aggregator name. The aggregator values all end
     * with AGGREGATOR_SUFFIX.
     */
    public const val DEVICE_ASLEEP_DISCONNECTION_AGGREGATOR: String = "DeviceAsleepDisconnectionAggregator"

    public const val OUT_OF_RANGE_DISCONNECTION_AGGREGATOR: String = "OutOfRangeDisconnectionAggregator"

    public const val CONNECTION_ATTEMPT_FAILURE_AGGREGATOR: String = "ConnectionAttemptFailureAggregator"

    /**
     * Closes the stale-event group, alongside STALE_EVENT_QUEUE_PRODUCER, STALE_EVENT_QUEUE_FILTER
     * and STALE_EVENT_QUEUE_MONITOR, whose values all include Queue.
     */
    public const val STALE_EVENT_AGGREGATOR: String = "StaleEventAggregator"

}
