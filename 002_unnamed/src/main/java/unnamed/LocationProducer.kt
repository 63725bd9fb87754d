/*
 * Turns each unfiltered location fix into a map of studio data points and emits it stamped with
 * the studio system time. Collection of the emitter's flow starts at construction on the given
 * dispatcher, and null fixes are skipped. Position is written for every fix. Elevation and bearing
 * entries appear only when the fix carries them.
 */
package unnamed

import android.location.Location
import io.uacf.datapoint.generated.Elevation
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.location.StudioLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import io.uacf.datapoint.generated.Location as LocationPoint

/**
 * The studio's GPS producer: brings each location fix that reaches the [LocationDataEmitter]
 * before any filter into the studio, as its position and horizontal accuracy, its elevation, its
 * bearing and the fix time as an interval.
 */
class LocationProducer(
    dispatcher: CoroutineDispatcher,
    private val locationDataEmitter: LocationDataEmitter,
    private val studioSystemCoordinator: StudioSystemCoordinator,
    private val studioEventQueueCoordinator: EventQueueTimestampTracker,
    studioId: String
) : BaseEventTracker() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Nothing here cancels the
     * scope, so collection runs as long as the flow does.
     */
    private val producerScope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        id = studioId
        producerScope.launch {
            locationDataEmitter.unfilteredLocationFlow.collect { location ->
                location?.let { onLocation(it) }
            }
        }
    }

    suspend fun onLocation(location: Location) {
        val data = DataPointMap()
        data.putByType(SensorType.LOCATION, LocationPoint().apply {
            getValueForType(FieldName.LATITUDE)?.setFloat64Value(location.latitude)
            getValueForType(FieldName.LONGITUDE)?.setFloat64Value(location.longitude)
            // Accuracy is optional on a fix. Without it the field stays unset instead of being
            // written as zero.
            if (location.hasAccuracy()) {
                getValueForType(FieldName.HORIZONTAL_ACCURACY)?.setFloatValue(location.accuracy)
            }
        })
        // With no altitude there is no elevation entry at all, so vertical accuracy is never
        // written alone.
        if (location.hasAltitude()) {
            data.putByType(SensorType.ELEVATION, Elevation().apply {
                getValueForType(FieldName.ELEVATION)?.setFloatValue(location.altitude.toFloat())
                if (location.hasVerticalAccuracy()) {
                    getValueForType(FieldName.VERTICAL_ACCURACY)?.setFloatValue(location.verticalAccuracyMeters)
                }
            })
        }
        if (location.hasBearing()) {
            data.putByKey(CoachingType.STUDIO_LOCATION, StudioLocation(location.bearing))
        }
        // The interval starts and ends at the fix's own time, in milliseconds since the epoch as
        // Android reports it.
        data.putByKey(CoachingType.INTERVAL, Interval(location.time, location.time))

        // The queue's time goes out first. The point is then stamped with the coordinator's
        // current system time, not the fix time.
        studioEventQueueCoordinator.emitSystemTime()
        emit(TimedDataPoint(studioSystemCoordinator.systemTime(), data))
    }
}
