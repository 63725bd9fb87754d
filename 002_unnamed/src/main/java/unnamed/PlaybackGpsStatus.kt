/*
 * Holds GPS status values; the internal constructor limits creation to this module.
 */
package unnamed

data class PlaybackGpsStatus internal constructor(
    val isGpsEnabled: Boolean?,
    val isGpsFixed: Boolean,
    val grade: AccuracyLevel,
    val accuracy: Float
)
