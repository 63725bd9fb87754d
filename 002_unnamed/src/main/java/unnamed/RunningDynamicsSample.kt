package unnamed

/**
 * This class is to keep the Running Dynamic data points from the sensors.
 */
class RunningDynamicsSample(
    val instantaneousSpeed: Double,
    val instantaneousCadence: Int,
    val instantaneousStride: Double,
    val totalDistance: Double,
    val groundContactTime: Int,
    val footStrikeValue: Int,
    val totalStrides: Long,
    val exerciseType: String?,
    val timeStamp: Long,
    val totalDistancePresent: Boolean,
    val footStrikePresent: Boolean,
    val isStudioPlayback: Boolean = false,
    val sensorId: Int,
)
