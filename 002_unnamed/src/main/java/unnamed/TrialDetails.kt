/*
 * Holds a trial duration as an optional count and unit.
 */
package unnamed

data class TrialDetails(
    val durationInterval: Int?,
    val durationUnit: String?
)
