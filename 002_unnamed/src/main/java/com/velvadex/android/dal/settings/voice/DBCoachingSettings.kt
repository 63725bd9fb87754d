/*
 * Holds one coaching-settings row as plain values, and the secondary constructor builds that row
 * from a live CoachingSettings by copying its fields one for one. As a data class, two rows are
 * equal only when all twenty-six values match. The type and audioType enums go into the row as
 * they are, and Serializable lets a whole row also pass through Java serialization.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.settings.SettingsRoomEntity
import java.io.Serializable

/**
 * The stored row of the coaching settings (table `coachingSettings`): every column nullable, so a
 * row written by an older version may leave a setting unset and CoachingSettings keeps its default.
 */
data class DBCoachingSettings(
    val type: CoachingType?,
    val goalDistanceMeters: Double?,
    val goalDurationSec: Int?,
    val intervalWarmupSec: Int?,
    val intervalOnSec: Int?,
    val intervalOffSec: Int?,
    val frequencySec: Int?,
    val frequencyMeters: Double?,
    val goalSpeedMetersPerSecond: Double?,
    val intervalRepetitions: Int?,
    val intervalCooldownSec: Int?,
    val audioType: AudioType?,
    val calorieCoachingGoal: Double?,
    val heartRateZoneCoachingGoal: Int?,
    val goalTrainingPlanFrequencySec: Int?,
    val isGoalTrainingPlanEnableShortHalfwayMark: Boolean?,
    val isGoalTrainingPlanEnableHalfwayMark: Boolean?,
    val isGoalTrainingPlanEnableShortRemainingDuration: Boolean?,
    val isGoalTrainingPlanEnableRemainingDuration: Boolean?,
    val isGoalTrainingPlanEnableShortSplitPace: Boolean?,
    val isGoalTrainingPlanEnableSplitPace: Boolean?,
    val isGoalTrainingPlanEnableShortHeartRate: Boolean?,
    val isGoalTrainingPlanEnableHeartRate: Boolean?,
    val isGoalTrainingPlanEnableTotalDistance: Boolean?,
    val isGoalTrainingPlanEnableTotalDuration: Boolean?,
    val isGoalTrainingPlanEnableIntervalDistance: Boolean?
) : SettingsRoomEntity(), Serializable {

    /**
     * The arguments are positional, so their order must match the primary constructor exactly.
     * Neighbouring values of the same type, such as the Int seconds or the eleven Boolean
     * training-plan flags, would swap with no compile error if reordered. A new column must be
     * added here as well, or this call stops compiling.
     */
    constructor(settings: CoachingSettings) : this(settings.type, settings.goalDistanceMeters,
        settings.goalDurationSec, settings.intervalWarmupSec, settings.intervalOnSec, settings.intervalOffSec,
        settings.frequencySec, settings.frequencyMeters, settings.goalSpeedMetersPerSecond,
        settings.intervalRepetitions, settings.intervalCooldownSec, settings.audioType,
        settings.calorieCoachingGoal, settings.heartRateZoneCoachingGoal, settings.goalTrainingPlanFrequencySec,
        settings.isGoalTrainingPlanEnableShortHalfwayMark, settings.isGoalTrainingPlanEnableHalfwayMark,
        settings.isGoalTrainingPlanEnableShortRemainingDuration, settings.isGoalTrainingPlanEnableRemainingDuration,
        settings.isGoalTrainingPlanEnableShortSplitPace, settings.isGoalTrainingPlanEnableSplitPace,
        settings.isGoalTrainingPlanEnableShortHeartRate, settings.isGoalTrainingPlanEnableHeartRate,
        settings.isGoalTrainingPlanEnableTotalDistance, settings.isGoalTrainingPlanEnableTotalDuration,
        settings.isGoalTrainingPlanEnableIntervalDistance)
}
