/*
 * Holds a click-through address and its tracking address as plain strings.
 */
package unnamed

data class VideoClicks(
    val clickThrough: String,
    val clickTracking: String
)
