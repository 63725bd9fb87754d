package com.velvadex.android.studio.gaitcoaching

import com.velvadex.android.R

/**
 * String resource IDs for Real-Time Gait Coaching feedback messages
 * 
 * Message groups are organized by feedback condition:
 * - Below target range: initial, dynamic RTFC and failure messages
 * - Above target range: initial, dynamic RTFC and failure messages
 * - Success confirmations
 * - In-range reinforcers
 */
object GaitCoachingFeedbackMessageIds {
    /**
     * Kept private, so other code in this object is the only place this ID can be read from.
     */
    private val WARM_UP_COMPLETE_ID = R.string.real_time_gait_coaching_warmup_completed_message
    
    // Below target range messages
    // Initial warning (singular/plural)
    val BELOW_RANGE_INITIAL_MESSAGES = listOf(
        R.string.real_time_gait_coaching_cadence_below_range_initial,
        R.string.real_time_gait_coaching_cadence_below_range_initial_plural
    )
    // Persistent failure alerts (a-c)
    val BELOW_RANGE_FAILURE_MESSAGES = listOf(
        R.string.real_time_gait_coaching_cadence_below_range_failure_a,
        R.string.real_time_gait_coaching_cadence_below_range_failure_b,
        R.string.real_time_gait_coaching_cadence_below_range_failure_c
    )
    // Dynamic RTFC below-range messages (a-i)
    val DYNAMIC_RTFC_BELOW_RANGE_MESSAGES = listOf(
        R.string.real_time_gait_coaching_cadence_below_range_a,
        R.string.real_time_gait_coaching_cadence_below_range_b,
        R.string.real_time_gait_coaching_cadence_below_range_c,
        R.string.real_time_gait_coaching_cadence_below_range_d,
        R.string.real_time_gait_coaching_cadence_below_range_e,
        R.string.real_time_gait_coaching_cadence_below_range_f,
        R.string.real_time_gait_coaching_cadence_below_range_g,
        R.string.real_time_gait_coaching_cadence_below_range_h,
        R.string.real_time_gait_coaching_cadence_below_range_i
    )
    
    // Above target range messages
    // Initial warning (singular/plural)
    val ABOVE_RANGE_INITIAL_MESSAGES = listOf(
        R.string.real_time_gait_coaching_cadence_above_range_initial,
        R.string.real_time_gait_coaching_cadence_above_range_initial_plural
    )
    // Dynamic RTFC above-range messages (a-h)
    val DYNAMIC_RTFC_ABOVE_RANGE_MESSAGES = listOf(
        R.string.real_time_gait_coaching_cadence_above_range_a,
        R.string.real_time_gait_coaching_cadence_above_range_b,
        R.string.real_time_gait_coaching_cadence_above_range_c,
        R.string.real_time_gait_coaching_cadence_above_range_d,
        R.string.real_time_gait_coaching_cadence_above_range_e,
        R.string.real_time_gait_coaching_cadence_above_range_f,
        R.string.real_time_gait_coaching_cadence_above_range_g,
        R.string.real_time_gait_coaching_cadence_above_range_h
    )
    /**
     * Persistent failure alerts (a-c) for above range, matching the three below-range failure
     * messages so both directions offer the same number of variants.
     */
    val ABOVE_RANGE_FAILURE_MESSAGES = listOf(
        R.string.real_time_gait_coaching_cadence_above_range_failure_a,
        R.string.real_time_gait_coaching_cadence_above_range_failure_b,
        R.string.real_time_gait_coaching_cadence_above_range_failure_c
    )
    // Success confirmation messages - 5 items
    val CONFIRMATION_MESSAGES = listOf(
        R.string.real_time_gait_coaching_success_a,
        R.string.real_time_gait_coaching_success_b,
        R.string.real_time_gait_coaching_success_c,
        R.string.real_time_gait_coaching_success_d,
        R.string.real_time_gait_coaching_success_e
    )
    // In range reinforcers - 5 items
    val REINFORCER_MESSAGES = listOf(
        R.string.real_time_gait_coaching_in_range_a,
        R.string.real_time_gait_coaching_in_range_b,
        R.string.real_time_gait_coaching_in_range_c,
        R.string.real_time_gait_coaching_in_range_d,
        R.string.real_time_gait_coaching_in_range_e
    )
}
