package com.velvadex.android.studio.config

import android.location.Location
import com.velvadex.android.record.RecordManager
import com.velvadex.android.sensor.gps.GpsStatusManager
import com.velvadex.android.sensor.gps.LocationProvider
import unnamed.PlaybackCoordinator
import unnamed.PlaybackState

/**
 * A studio playback seen by the app: the recording it starts and stops, the played locations fed
 * to the app's location source, and the GPS accuracy the app holds.
 */
class AppPlaybackStudioCoordinator(
    private val gpsStatusManager: GpsStatusManager,
    private val locationProvider: LocationProvider,
    private val recordManager: RecordManager
) : PlaybackCoordinator {

    override val currentGpsAccuracy: Float
        get() = gpsStatusManager.currentGpsAccuracy

    /**
     * The start command puts the GPS status and the location source into playback mode (only
     * played locations pass) and starts recording; a stop ends both.
     */
    override fun updatePlaybackStatus(status: PlaybackState) {
        when (status) {
            PlaybackState.START_COMMAND_RECEIVED -> {
                gpsStatusManager.setIsStudioPlayback(true)
                gpsStatusManager.resetCurrentGpsAccuracy()
                locationProvider.setIsStudioPlayback(true)
                recordManager.startRecording(true, true)
            }
            PlaybackState.STOPPED -> {
                recordManager.stopRecording()
                locationProvider.setIsStudioPlayback(false)
                gpsStatusManager.setIsStudioPlayback(false)
                gpsStatusManager.resetCurrentGpsAccuracy()
            }
            else -> {}
        }
    }

    override fun updatePlaybackLocation(location: Location) {
        locationProvider.update(location)
    }
}
