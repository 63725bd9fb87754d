/*
 * Carries optional coaching figures (speed, target range, time-in-state values and current state),
 * each defaulting to null so any subset can be set.
 */
package unnamed

data class StudioFormCoachingStats(
    val isCoachingEligible: Boolean? = null,
    val medianSpeed: Double? = null,
    val targetRangeMin: Double? = null,
    val targetRangeMax: Double? = null,
    val targetRangeSummary: String? = null,
    val additionalTimeInState: Long? = null,
    val percentInRange: Double? = null,
    val currentState: String? = null,
    val maxTimeInState: Long? = null,
    val timeDelta: Long? = null
)
