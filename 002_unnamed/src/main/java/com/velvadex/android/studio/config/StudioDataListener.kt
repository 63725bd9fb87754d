package com.velvadex.android.studio.config

import android.location.Location
import com.velvadex.android.dataconsumer.DataListener
import unnamed.GaitFeedback
import unnamed.PlaybackGpsStatus
import unnamed.RouteLocation

/**
 * Base class that listeners wishing to receive updates from incoming app data must extend
 * in order to be registered in [StudioDataConsumer], which
 * will then notify these listeners when new data arrives.
 */
abstract class StudioDataListener : DataListener() {

    /**
     * Every hook defaults to doing nothing, so a subclass overrides only the updates it needs.
     */
    open fun updateHeartRate(heartRate : Int) {}

    open fun updateRunCadence(cadence: Double) {}

    open fun updateCadenceVoiceFeedback(data: GaitFeedback) {}

    open fun updatePaceSpeed(paceSpeed: Float) {}

    open fun updateDistance(distance: Float) {}

    open fun updateRouteLocation(routeLocation: RouteLocation) {}

    open fun updateRawLocation(location: Location) {}

    open fun updatePlaybackGpsStatus(playbackGpsStatus: PlaybackGpsStatus) {}
}
