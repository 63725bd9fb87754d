/*
 * Pairs two GPS flags; isGpsEnabled may be null, but isGpsFixed may not.
 */
package unnamed

public data class PlaybackGpsUpdate(
    val isGpsEnabled: Boolean?,
    val isGpsFixed: Boolean,
)
