package unnamed

import android.location.Location
import io.uacf.datapoint.generated.Speed

/**
 * Works out the speed between each location fix and the one before it: the distance between the
 * two fixes over the time between their events.
 */
class SpeedProcessor(studioId: String) : TrackerBase() {
    private var lastLatitude: Double? = null
    private var lastLongitude: Double? = null
    private var lastTimestamp = 0L

    init {
        id = studioId
    }

    override fun reset() {
        lastLatitude = null
        lastLongitude = null
        lastTimestamp = 0L
    }

    override suspend fun process(event: DataEvent) {
        // Events without a whole fix (filtered events too) are neither passed on nor remembered.
        val studioEvent = event as? StudioEvent ?: return
        val latitude = studioEvent.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value() ?: return
        val longitude = studioEvent.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value() ?: return
        val timestamp = studioEvent.getTimestamp()

        val previousLatitude = lastLatitude
        val previousLongitude = lastLongitude
        val previousTimestamp = lastTimestamp
        lastLatitude = latitude
        lastLongitude = longitude
        lastTimestamp = timestamp
        // The first fix only gives the starting point.
        if (previousLatitude == null || previousLongitude == null) return

        val distance = FloatArray(1)
        Location.distanceBetween(previousLatitude, previousLongitude, latitude, longitude, distance)
        val seconds = (timestamp - previousTimestamp) / 1000f
        // Fixes at the same time give speed 0 instead of dividing by zero.
        val speed = if (seconds > 0f) distance[0] / seconds else 0f

        emit(StudioEvent(studioEvent, SensorType.SPEED, Speed().apply { setSpeed(speed) }))
    }
}
