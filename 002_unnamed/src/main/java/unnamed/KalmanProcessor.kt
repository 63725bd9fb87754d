/*
 * Smooths locations from studio events with a Kalman filter and emits one new event per processed
 * point. Each call pairs the event's interval end time with the time kept from the previous call
 * and feeds both, with the raw coordinates, to the filter. The filtered distance increment, speed
 * and coordinates are packed with the passed-through elevation, accuracy and bearing. reset clears
 * the kept time and the filter together, so the next event starts a fresh sequence.
 */
package unnamed

import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Location
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.location.StudioLocation

class KalmanProcessor(
        private val uacfKalmanFilter: KalmanFilter,
        studioId: String,
) : TrackerBase() {

    /**
     * Zero means no previous point is held yet.
     */
    private var lastTimeStamp: Long = 0

    init {
        id = studioId
    }

    override fun reset() {
        lastTimeStamp = 0
        uacfKalmanFilter.reset()
    }

    /**
     * Events that are not StudioEvent are dropped, not forwarded.
     */
    override suspend fun process(event: DataEvent) {
        if (event !is StudioEvent) {
            return
        }
        val timestamp = event.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: 0L
        // An event at 1000 after none only stores 1000. The next event at 2000 is filtered over
        // 1000 to 2000. An event without an end time stores 0, so the one after it again only
        // primes.
        if (lastTimeStamp == 0L || timestamp == 0L) {
            lastTimeStamp = timestamp
            return
        }
        // Missing coordinates, accuracy or bearing default to zero.
        val inputLatitude =
                event.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value() ?: 0.0
        val inputLongitude =
                event.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value() ?: 0.0
        val horizontalAccuracy =
                event.getDataValueByType(SensorType.LOCATION, FieldName.HORIZONTAL_ACCURACY)?.getFloatValue() ?: 0.0f
        val bearing = event.getDataValueByField(GaitCoachingField.BEARING, CoachingType.STUDIO_LOCATION)?.getFloatValue() ?: 0.0f

        val filteredLocation = uacfKalmanFilter.filterStep(lastTimeStamp.toDouble(), timestamp.toDouble(), inputLatitude, inputLongitude)
        val outputDataPointMap = DataPointMap()
        // Elevation is copied unchanged when present and omitted otherwise.
        event.getDataPointByType(SensorType.ELEVATION)?.let { elevation ->
            outputDataPointMap.put(SensorType.ELEVATION.id, elevation)
        }

        val dp = Distance()
        dp.setDistance(filteredLocation.distanceIncrementFiltered.toFloat())
        outputDataPointMap.putByType(SensorType.DISTANCE, dp)

        val sp = Speed()
        sp.setSpeed(filteredLocation.speedFiltered.toFloat())
        outputDataPointMap.putByType(SensorType.SPEED, sp)

        val locTp = Location()
        // Each setter is skipped when the location has no value for that field.
        locTp.getValueForType(FieldName.LONGITUDE)?.setFloat64Value(filteredLocation.longitudeFiltered)
        locTp.getValueForType(FieldName.LATITUDE)?.setFloat64Value(filteredLocation.latitudeFiltered)
        locTp.getValueForType(FieldName.HORIZONTAL_ACCURACY)?.setFloatValue(horizontalAccuracy)
        outputDataPointMap.putByType(SensorType.LOCATION, locTp)

        outputDataPointMap.putByKey(CoachingType.INTERVAL, Interval(lastTimeStamp, timestamp))
        outputDataPointMap.putByKey(CoachingType.STUDIO_LOCATION, StudioLocation(bearing))

        // The new event keeps the input's sources and timestamp.
        val outputDataEvent = StudioEvent(event.getSources()?.toMutableList(), event.getTimestamp(), outputDataPointMap)
        emit(outputDataEvent)
        // The time advances only after a successful emit.
        lastTimeStamp = timestamp
    }
}
