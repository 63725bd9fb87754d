package com.velvadex.android.workout.coaching

import com.velvadex.android.workout.WorkoutAttributionHelper
import com.ua.zenvenix.workout.CoachingEligibility
import com.ua.zenvenix.workout.WorkoutAttributionRef
import javax.inject.Inject

/**
 * Helper class to determine which form coaching insights a user is eligible for based on
 * device data and premium status. Also contains enums representing the different eligibility
 * statuses and ineligibility reasons.
 */
class FormCoachingEligibilityHelper
@Inject
constructor() {

    // Field-injected instead of passed to the constructor, so it is only set once injection has
    // run; calling the status method earlier throws UninitializedPropertyAccessException.
    @Inject
    internal lateinit var workoutAttributionHelper: WorkoutAttributionHelper

    /**
     * Returns the eligibility status for form coaching based on workout attributions, source and premium status
     */
    fun getEligibilityStatusFromWorkout(
        workoutAttributions: List<WorkoutAttributionRef>,
        source: String,
        isUserPremium: Boolean
    ): EligibilityStatus {
        // Both checks run on the same attribution list; only the non-UA check also looks at the
        // workout source.
        val hasUADevice = workoutAttributionHelper.isQualifiedUADevice(workoutAttributions)
        val hasQualifiedNonUADevice =
            workoutAttributionHelper.isQualifiedNonUADevice(workoutAttributions,
                source)

        // Order matters: a UA product wins even when the same attributions also hold a qualified
        // non-UA device, and premium status is then ignored.
        return when {
            hasUADevice ->
                EligibilityStatus.UA_PRODUCT
            // Premium only splits the non-UA case, so a free user with a UA product still gets
            // UA_PRODUCT.
            hasQualifiedNonUADevice ->
                if (isUserPremium) {
                    EligibilityStatus.QUALIFIED_DEVICE_PREMIUM
                } else {
                    EligibilityStatus.QUALIFIED_DEVICE_FREE
                }
            else ->
                EligibilityStatus.NOT_ELIGIBLE
        }
    }

    /**
     * Determines whether to show gait coaching graphs based on the eligibility status.
     */
    fun shouldShowGaitCoachingGraphs(eligibilityStatus: EligibilityStatus?): Boolean {
        // A null status falls to else and hides the graphs, as does QUALIFIED_DEVICE_FREE.
        return when(eligibilityStatus) {
            EligibilityStatus.UA_PRODUCT,
            EligibilityStatus.QUALIFIED_DEVICE_PREMIUM ->
                true
            else -> false
        }
    }

    /**
     * Checks if coaching was specifically ineligible due to missing height.
     */
    fun wasCoachingIneligibleForMissingHeight(coachingEligibility: CoachingEligibility?): Boolean {
        // Null eligibility, null reasons or an empty list all give false; the reasons are matched
        // as raw strings against the enum's reason value, so a case or spelling change on either
        // side stops the match.
        return coachingEligibility?.getIneligibilityReasons()?.any {
            it == IneligibilityReason.MISSING_HEIGHT.reason
        } == true
    }

    /**
     * Enum representing the different eligibility statuses for form coaching
     */
    enum class EligibilityStatus {
        /** Workout was recorded with a qualified UA product */
        UA_PRODUCT,

        /** Workout was recorded with a qualified non-UA device and the user is premium */
        QUALIFIED_DEVICE_PREMIUM,

        /** Workout was recorded with a qualified non-UA device but the user is not premium (free tier) */
        QUALIFIED_DEVICE_FREE,

        /** No qualifying device was used and the workout is not eligible */
        NOT_ELIGIBLE;
    }

    /**
     * Enum representing the different reasons a workout may be ineligible for form coaching insights
     *
     * Each enum value contains the string value of the corresponding reason
     * in the CoachingEligibility object
     */
    enum class IneligibilityReason(val reason: String) {
        /** Workout does not have cadence data */
        NO_CADENCE_DATA("no_cadence_data"),

        /** Average speed is too low or too high */
        AVG_SPEED_OUT_OF_RANGE("avg_speed_out_of_range"),

        /** Time or distance is below minimum threshold */
        TIME_AND_DISTANCE_BELOW_THRESHOLD("time_and_distance_below_threshold"),

        /** Average cadence is out of acceptable range */
        AVG_CADENCE_OUT_OF_RANGE("avg_cadence_out_of_range"),

        /** Average stride length is out of acceptable range */
        AVG_STRIDE_LENGTH_OUT_OF_RANGE("avg_stride_length_out_of_range"),

        /** Activity type is not eligible */
        INVALID_ACTIVITY_TYPE("invalid_activity_type"),

        /** Time series data is missing or invalid */
        INVALID_TIME_SERIES_DATA("invalid_time_series_data"),

        /** User height is missing */
        MISSING_HEIGHT("missing_height"),

        /** Device is not approved for gait coaching */
        UNAPPROVED_DEVICE("unapproved_device"),

        /**
         * There aren't enough data points in the time series data.
         */
        INSUFFICIENT_DATA_POINTS("insufficient_data_points")
    }

}
