/*
 * Holds a linear item's duration, tracking events, tracker and media files.
 */
package unnamed

data class Linear(
    val duration: LinearDuration?,
    val trackingEvents: TrackingEvents,
    val tracker: LinearTracker?,
    val mediaFiles: MediaFiles
)
