/*
 * Holds one set of voice coaching preferences, with a default for every field, and can be built
 * from a stored DBCoachingSettings record. The primary constructor supplies defaults for a new
 * settings object. The secondary constructor starts from those defaults and overwrites only the
 * fields the record actually holds. The class extends SettingsRoomEntity and is Serializable, so
 * the identifiers and dates it copies live alongside these preference fields. toString gives a
 * multi-line text dump of most of the preferences.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.common.Utils
import com.velvadex.android.dal.settings.SettingsRoomEntity
import java.io.Serializable

/**
 * Every parameter has a default, so CoachingSettings() yields a complete object; the default goal
 * speed is built by passing a pace of 10.0 through two Utils conversions rather than being written
 * as a literal speed.
 */
class CoachingSettings(
    /** Coaching type  */
    var type: CoachingType = CoachingType.INTERVAL_DURATION,

    /** Coaching goal distance in meters  */
    var goalDistanceMeters: Double = Utils.milesToMeters(3.0),

    /** Coaching goal duration in seconds  */
    var goalDurationSec: Int = 1800,

    /** Interval warmup period in seconds  */
    var intervalWarmupSec: Int = 300,

    /** Interval coaching period in seconds  */
    var intervalOnSec: Int = 180,

    /** Interval recovery period in seconds  */
    var intervalOffSec: Int = 180,

    /** Coaching frequency in seconds  */
    var frequencySec: Int = 60,

    /** Coaching frequency in meters  */
    var frequencyMeters: Double = Utils.milesToMeters(0.25),

    /** Coaching goal speed in meters per second  */
    var goalSpeedMetersPerSecond: Double =
        Utils.secondsPerMeterToMetersPerSecond(Utils.minPerMileToSecondsPerMeter(10.0)),

    /** Interval training setting - Dictates the number of repetitions  */
    var intervalRepetitions: Int = 3,

    /** Interval training setting - Dictates the recovery period (cooldown) after interval training  */
    var intervalCooldownSec: Int = 300,

    /** Audio type used for coaching  */
    var audioType: AudioType = AudioType.TTS,

    /** Calorie Burn User Settings  */
    var calorieCoachingGoal: Double = 400.0,

    /** Heart Zone Coaching User Settings  */
    var heartRateZoneCoachingGoal: Int = 4,

    /** Goal Training Plan Settings  */
    var goalTrainingPlanFrequencySec: Int = 300,
    var isGoalTrainingPlanEnableShortHalfwayMark: Boolean = false,
    var isGoalTrainingPlanEnableHalfwayMark: Boolean = false,
    var isGoalTrainingPlanEnableShortRemainingDuration: Boolean = true,
    var isGoalTrainingPlanEnableRemainingDuration: Boolean = true,
    var isGoalTrainingPlanEnableShortSplitPace: Boolean = true,
    var isGoalTrainingPlanEnableSplitPace: Boolean = true,
    var isGoalTrainingPlanEnableShortHeartRate: Boolean = false,
    var isGoalTrainingPlanEnableHeartRate: Boolean = false,
    var isGoalTrainingPlanEnableTotalDistance: Boolean = false,
    var isGoalTrainingPlanEnableTotalDuration: Boolean = false,
    var isGoalTrainingPlanEnableIntervalDistance: Boolean = false
) : SettingsRoomEntity(), Serializable {

    // Delegating to this() first puts every field at its default, so a null value in the record
    // means "keep the default". For example, a record whose goalDurationSec is null leaves
    // goalDurationSec at 1800, while a record holding 2400 replaces it.
    constructor(dbSettings: DBCoachingSettings) : this() {
        // The id and the two dates are assigned without any null check, unlike every preference
        // below. Whatever the record carries replaces the inherited values as is.
        id = dbSettings.id
        createDate = dbSettings.createDate
        updateDate = dbSettings.updateDate
        // Reading each record property into a local first lets the null check smart-cast it to a
        // non-null type. A check made directly on a mutable property of another class would not
        // allow that cast.
        val dbType = dbSettings.type
        if (dbType != null) {
            type = dbType
        }
        // Each block below follows the same pattern: read the record value, test it for null,
        // assign it. Adding a new preference means adding a matching block here, or records will
        // always load it at its default.
        val dbGoalDistanceMeters = dbSettings.goalDistanceMeters
        if (dbGoalDistanceMeters != null) {
            goalDistanceMeters = dbGoalDistanceMeters
        }
        val dbGoalDurationSec = dbSettings.goalDurationSec
        if (dbGoalDurationSec != null) {
            goalDurationSec = dbGoalDurationSec
        }
        val dbIntervalWarmupSec = dbSettings.intervalWarmupSec
        if (dbIntervalWarmupSec != null) {
            intervalWarmupSec = dbIntervalWarmupSec
        }
        val dbIntervalOnSeconds = dbSettings.intervalOnSec
        if (dbIntervalOnSeconds != null) {
            intervalOnSec = dbIntervalOnSeconds
        }
        val dbIntervalOffSec = dbSettings.intervalOffSec
        if (dbIntervalOffSec != null) {
            intervalOffSec = dbIntervalOffSec
        }
        val dbFrequencySeconds = dbSettings.frequencySec
        if (dbFrequencySeconds != null) {
            frequencySec = dbFrequencySeconds
        }
        val dbFrequencyMeters = dbSettings.frequencyMeters
        if (dbFrequencyMeters != null) {
            frequencyMeters = dbFrequencyMeters
        }
        val dbGoalSpeedMetersPerSec = dbSettings.goalSpeedMetersPerSecond
        if (dbGoalSpeedMetersPerSec != null) {
            goalSpeedMetersPerSecond = dbGoalSpeedMetersPerSec
        }
        val dbIntervalRepetitions = dbSettings.intervalRepetitions
        if (dbIntervalRepetitions != null) {
            intervalRepetitions = dbIntervalRepetitions
        }
        val dbIntervalCooldownSeconds = dbSettings.intervalCooldownSec
        if (dbIntervalCooldownSeconds != null) {
            intervalCooldownSec = dbIntervalCooldownSeconds
        }
        val dbAudioType = dbSettings.audioType
        if (dbAudioType != null) {
            audioType = dbAudioType
        }
        val dbCalorieCoachingGoal = dbSettings.calorieCoachingGoal
        if (dbCalorieCoachingGoal != null) {
            calorieCoachingGoal = dbCalorieCoachingGoal
        }
        val dbHeartRateZoneCoachingGoal = dbSettings.heartRateZoneCoachingGoal
        if (dbHeartRateZoneCoachingGoal != null) {
            heartRateZoneCoachingGoal = dbHeartRateZoneCoachingGoal
        }
        val dbGoalTrainingPlanFrequencySec = dbSettings.goalTrainingPlanFrequencySec
        if (dbGoalTrainingPlanFrequencySec != null) {
            goalTrainingPlanFrequencySec = dbGoalTrainingPlanFrequencySec
        }
        // Here the full halfway-mark flag is read before the short one, the reverse of the
        // declaration order. The order has no effect because every block assigns a different
        // field.
        val dbEnableHalfwayMark = dbSettings.isGoalTrainingPlanEnableHalfwayMark
        if (dbEnableHalfwayMark != null) {
            isGoalTrainingPlanEnableHalfwayMark = dbEnableHalfwayMark
        }
        val dbEnableShortHalfwayMark = dbSettings.isGoalTrainingPlanEnableShortHalfwayMark
        if (dbEnableShortHalfwayMark != null) {
            isGoalTrainingPlanEnableShortHalfwayMark = dbEnableShortHalfwayMark
        }
        // A stored false overrides a true default. isGoalTrainingPlanEnableRemainingDuration
        // defaults to true, but it ends up false when the record holds false; it stays true only
        // when the record value is null.
        val dbEnableRemainingDuration = dbSettings.isGoalTrainingPlanEnableRemainingDuration
        if (dbEnableRemainingDuration != null) {
            isGoalTrainingPlanEnableRemainingDuration = dbEnableRemainingDuration
        }
        val dbnableShortRemainingDuration = dbSettings.isGoalTrainingPlanEnableShortRemainingDuration
        if (dbnableShortRemainingDuration != null) {
            isGoalTrainingPlanEnableShortRemainingDuration = dbnableShortRemainingDuration
        }
        val dbEnableSplitPace = dbSettings.isGoalTrainingPlanEnableSplitPace
        if (dbEnableSplitPace != null) {
            isGoalTrainingPlanEnableSplitPace = dbEnableSplitPace
        }
        val dbEnableShortSplitPace = dbSettings.isGoalTrainingPlanEnableShortSplitPace
        if (dbEnableShortSplitPace != null) {
            isGoalTrainingPlanEnableShortSplitPace = dbEnableShortSplitPace
        }
        val dbEnableHeartRate = dbSettings.isGoalTrainingPlanEnableHeartRate
        if (dbEnableHeartRate != null) {
            isGoalTrainingPlanEnableHeartRate = dbEnableHeartRate
        }
        val dbEnableShortHeartRate = dbSettings.isGoalTrainingPlanEnableShortHeartRate
        if (dbEnableShortHeartRate != null) {
            isGoalTrainingPlanEnableShortHeartRate = dbEnableShortHeartRate
        }
        val dbEnableTotalDuration = dbSettings.isGoalTrainingPlanEnableTotalDuration
        if (dbEnableTotalDuration != null) {
            isGoalTrainingPlanEnableTotalDuration = dbEnableTotalDuration
        }
        val dbEnableTotalDistance = dbSettings.isGoalTrainingPlanEnableTotalDistance
        if (dbEnableTotalDistance != null) {
            isGoalTrainingPlanEnableTotalDistance = dbEnableTotalDistance
        }
        // This is the last copied field. Any field not handled by a block like this keeps its
        // constructor default after loading.
        val dbEnableInternvalDistance = dbSettings.isGoalTrainingPlanEnableIntervalDistance
        if (dbEnableInternvalDistance != null) {
            isGoalTrainingPlanEnableIntervalDistance = dbEnableInternvalDistance
        }
    }

    // The dump stops at heartRateZoneCoachingGoal. The id, the dates and all goal training plan
    // settings are left out, so it does not show the full state.
    override fun toString(): String {
        // Enum fields are printed through name. Some labels differ from the property names, for
        // example goalDurationSeconds for goalDurationSec and frequencySeconds for frequencySec,
        // so searching output by property name will miss them. Every line ends with a space before
        // the newline.
        val r = "CoachingSettings \n" +
                "type = " + type.name + " \n" +
                "goalDistanceMeters = " + goalDistanceMeters + " \n" +
                "goalDurationSeconds = " + goalDurationSec + " \n" +
                "goalSpeedMetersPerSeconds = " + goalSpeedMetersPerSecond + " \n" +
                "intervalWarmupSeconds = " + intervalWarmupSec + " \n" +
                "intervalOnSec = " + intervalOnSec + " \n" +
                "intervalOffSec = " + intervalOffSec + " \n" +
                "intervalRepetitions = " + intervalRepetitions + " \n" +
                "intervalCooldownSeconds = " + intervalCooldownSec + " \n" +
                "audioType = " + audioType.name + " \n" +
                "frequencySeconds = " + frequencySec + " \n" +
                "frequencyMeters = " + frequencyMeters + " \n" +
                "calorieCoachingGoal = " + calorieCoachingGoal + " \n" +
                "heartRateZoneCoachingGoal = " + heartRateZoneCoachingGoal + " \n"
        return r
    }
}
