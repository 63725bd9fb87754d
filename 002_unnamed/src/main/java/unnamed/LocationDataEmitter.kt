/*
 * Relays location, route, GPS accuracy and GNSS status updates from producers to collectors
 * through shared flows, each exposed as a read-only view. The non-suspending callbacks emit on a
 * private scope that runs on the Default dispatcher, so callers return at once, while the suspend
 * emitters publish inside the caller's coroutine. reset clears the replayed latest values of the
 * route, raw location and accuracy flows.
 */
package unnamed

import android.location.Location
import androidx.core.location.GnssStatusCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * A replay of one gives each new collector the newest reading at once, and the route and accuracy
 * flows share this size.
 */
private const val RAW_LOCATION_CACHE_SIZE = 1
private const val ROUTE_LOCATION_CACHE_SIZE = RAW_LOCATION_CACHE_SIZE
private const val GPS_ACCURACY_CACHE_SIZE = RAW_LOCATION_CACHE_SIZE

class LocationDataEmitter(
    dispatcherProvider: DispatcherProvider
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launched emits.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val mutableRouteLocationFlow = MutableSharedFlow<RouteLocation>(replay = ROUTE_LOCATION_CACHE_SIZE)
    val routeLocationFlow = mutableRouteLocationFlow.asSharedFlow()

    private val mutableRawLocationFlow = MutableSharedFlow<Location>(replay = RAW_LOCATION_CACHE_SIZE)
    val rawLocationFlow = mutableRawLocationFlow.asSharedFlow()

    private val mutableAvgGpsAccuracyFlow = MutableSharedFlow<Float>(replay = GPS_ACCURACY_CACHE_SIZE)
    val avgGpsAccuracyFlow = mutableAvgGpsAccuracyFlow.asSharedFlow()

    /**
     * With no replay or buffer, emit waits for every current collector and drops the value when
     * there are none.
     */
    private val mutableUnfilteredGnsStatusFlow = MutableSharedFlow<GnssStatusWithState>()
    val unfilteredGnsStatusFlow = mutableUnfilteredGnsStatusFlow.asSharedFlow()

    private val mutableUnfilteredLocationFlow = MutableSharedFlow<Location?>()
    val unfilteredLocationFlow = mutableUnfilteredLocationFlow.asSharedFlow()

    /**
     * Replay of one lets a collector that starts after startTracking still see the toggle, and
     * reset leaves it in place.
     */
    private val mutableLocationSwitchToggled = MutableSharedFlow<Unit>(replay = 1)
    val locationSwitchToggled = mutableLocationSwitchToggled.asSharedFlow()

    /**
     * After this, new collectors of these three flows get nothing until the next emit.
     */
    fun reset() {
        mutableRouteLocationFlow.resetReplayCache()
        mutableRawLocationFlow.resetReplayCache()
        mutableAvgGpsAccuracyFlow.resetReplayCache()
    }

    /**
     * Emits in the caller's coroutine, so the caller waits until the flow accepts the value.
     */
    suspend fun emitAvgGpsAccuracy(accuracy: Float) {
        mutableAvgGpsAccuracyFlow.emit(accuracy)
    }

    fun startTracking() {
        // Each call starts its own coroutine, so the caller never waits.
        scope.launch {
            mutableLocationSwitchToggled.emit(Unit)
        }
    }

    fun onLocationReceived(location: Location) {
        scope.launch {
            mutableRawLocationFlow.emit(location)
        }
    }

    suspend fun emitRouteLocation(previousLocation: Location?, currentLocation: Location) {
        mutableRouteLocationFlow.emit(RouteLocation(previousLocation, currentLocation))
    }

    fun onUnfilteredGnssStatus(gnssProvider: GpsStatusEvent, gnssType: GnssStatusCompat?, status: Int) {
        scope.launch {
            mutableUnfilteredGnsStatusFlow.emit(GnssStatusWithState(gnssProvider, gnssType, status))
        }
    }

    fun onUnfilteredLocation(location: Location?) {
        scope.launch {
            mutableUnfilteredLocationFlow.emit(location)
        }
    }
}
