/*
 * Collects eight flows from six injected emitters and relays every value to each listener
 * registered with the inherited DataConsumer. setupListeners starts one collection per flow in the
 * consumer's scope, so each kind of data reaches listeners independently of the others. As a
 * singleton, one instance serves all StudioDataListener subclasses. Those subclasses override only
 * the update methods they need, because the rest default to no-ops.
 */
package com.velvadex.android.studio.config

import javax.inject.Inject
import javax.inject.Singleton
import unnamed.CadenceDataEmitter
import unnamed.CoreStudioDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.HeartRateFlowHolder
import unnamed.LocationDataEmitter
import unnamed.PlaybackDataEmitter
import unnamed.SpeedFlows
import unnamed.collectLatestIn

/**
 * Serves as a conduit for acquired data in Studio.
 */
@Singleton
class StudioDataConsumer @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val heartRateDataEmitter: HeartRateFlowHolder,
    private val cadenceDataEmitter: CadenceDataEmitter,
    private val speedDataEmitter: SpeedFlows,
    private val coreStudioDataEmitter: CoreStudioDataEmitter,
    private val locationDataEmitter: LocationDataEmitter,
    private val playbackDataEmitter: PlaybackDataEmitter
) : DataConsumer<StudioDataListener>(dispatcherProvider) {

    /**
     * Each flow is collected separately in the consumer's scope.
     */
    override fun setupListeners() {
        // Heart rate arrives as an Int and is passed unchanged to each listener's updateHeartRate.
        heartRateDataEmitter.heartRateFlow.collectLatestIn(scope) { hr ->
            listeners.forEach {
                // Listeners are called one after another inside this collector, so a slow listener
                // delays the later ones for the same value.
                it.updateHeartRate(hr)
            }
        }

        // Update the run cadence.
        cadenceDataEmitter.runCadenceFlow.collectLatestIn(scope) { cadence ->
            listeners.forEach { listener ->
                listener.updateRunCadence(cadence)
            }
        }

        // Update the cadence voice feedback.
        cadenceDataEmitter.cadenceVoiceFeedbackFlow.collectLatestIn(scope) { score ->
            listeners.forEach { listener ->
                listener.updateCadenceVoiceFeedback(score)
            }
        }

        // Pace speed is relayed as the Float the flow emits, with no unit conversion here.
        speedDataEmitter.paceSpeedFlow.collectLatestIn(scope) { speed ->
            listeners.forEach { listener ->
                listener.updatePaceSpeed(speed)
            }
        }

        // Distance comes from the core Studio emitter rather than the speed or location emitters,
        // and reaches listeners as a Float.
        coreStudioDataEmitter.distanceFlow.collectLatestIn(scope) { dist ->
            listeners.forEach { listener ->
                listener.updateDistance(dist)
            }
        }

        // Update current route location.
        locationDataEmitter.routeLocationFlow.collectLatestIn(scope) { routeLocation ->
            listeners.forEach { listener ->
                listener.updateRouteLocation(routeLocation)
            }
        }

        // Update current raw GPS location.
        locationDataEmitter.rawLocationFlow.collectLatestIn(scope) { location ->
            listeners.forEach { listener ->
                listener.updateRawLocation(location)
            }
        }

        // Update the playback GPS status.
        playbackDataEmitter.gpsStatusFlow.collectLatestIn(scope) { gpsStatus ->
            listeners.forEach { listener ->
                listener.updatePlaybackGpsStatus(gpsStatus)
            }
        }
    }
}
