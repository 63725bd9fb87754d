package unnamed

import android.location.Location

/**
 * The app's side of a studio playback: its record status, the location it feeds to the app's
 * location source and the accuracy the app's GPS status holds.
 */
interface PlaybackCoordinator {
    val currentGpsAccuracy: Float

    fun updatePlaybackStatus(status: PlaybackState)

    fun updatePlaybackLocation(location: Location)
}
