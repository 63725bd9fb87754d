package unnamed

import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Location
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.location.StudioLocation

class KalmanFilterDataPointProcessor(
        private val uacfKalmanFilter: KalmanLocationFilter,
        studioId: String,
) : TrackerBase() {

    private var lastTimeStamp: Long = 0

    init {
        setStudioId(studioId)
    }

    /**
     * After reset the next event is treated as the first one again.
     */
    override suspend fun reset() {
        lastTimeStamp = 0
        uacfKalmanFilter.reset()
    }

    /**
     * Events that are not StudioEvent2 are dropped, not forwarded.
     */
    override suspend fun process(event: DataEvent) {
        if (event !is StudioEvent2) {
            return
        }
        // A missing END_TIME gives 0, which leaves the processor waiting for a first timestamp
        // again.
        val timestamp = event[CoachingField.END_TIME, CoachingType.INTERVAL]?.longValue ?: 0L
        // The first event only records its timestamp and emits nothing, since the filter needs a
        // previous time.
        if (lastTimeStamp == 0L) {
            lastTimeStamp = timestamp
            return
        }
        // A missing latitude, longitude, accuracy or bearing becomes zero.
        val inputLatitude =
                event.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.float64Value ?: 0.0
        val inputLongitude =
                event.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.float64Value ?: 0.0
        val horizontalAccuracy =
                event.getDataValueByType(SensorType.LOCATION, FieldName.HORIZONTAL_ACCURACY)?.floatValue ?: 0.0f
        val bearing = event[CoachingField.BEARING, CoachingType.STUDIO_LOCATION]?.floatValue ?: 0.0f

        // For events at 1000 and 2000, this filters over (1000, 2000) and emits Interval(1000,
        // 2000).
        val filteredLocation = uacfKalmanFilter.filterStep(lastTimeStamp, timestamp, inputLatitude, inputLongitude)
        val outputDataPointMap = DataPointMap()
        // Elevation, accuracy and bearing pass through unfiltered.
        event.getDataPointByType(SensorType.ELEVATION)?.let { elevation ->
            outputDataPointMap.put(SensorType.ELEVATION.id, elevation)
        }

        val dp = Distance()
        dp.distance = filteredLocation.distanceIncrementFiltered.toFloat()
        outputDataPointMap.putByType(SensorType.DISTANCE, dp)

        val sp = Speed()
        sp.speed = filteredLocation.speedFiltered.toFloat()
        outputDataPointMap.putByType(SensorType.SPEED, sp)

        val locTp = Location()
        locTp.getValueForType(FieldName.LONGITUDE).float64Value = filteredLocation.longitudeFiltered
        locTp.getValueForType(FieldName.LATITUDE).float64Value = filteredLocation.latitudeFiltered
        locTp.getValueForType(FieldName.HORIZONTAL_ACCURACY).floatValue = horizontalAccuracy
        outputDataPointMap.putByType(SensorType.LOCATION, locTp)

        outputDataPointMap.putByKey(CoachingType.INTERVAL, Interval(lastTimeStamp, timestamp))
        outputDataPointMap.putByKey(CoachingType.STUDIO_LOCATION, StudioLocation(bearing))

        val outputDataEvent = StudioEvent2(event.sources, event.timestamp, outputDataPointMap)
        emit(outputDataEvent)
        // Updated only after emitting, so the next step starts from this event's time.
        lastTimeStamp = timestamp
    }
}
