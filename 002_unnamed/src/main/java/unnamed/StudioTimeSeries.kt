/*
 * Holds one sample of a time series. timestamp and timeOffset default to 0, and each measurement
 * from distance to altitude is nullable and defaults to null when not given.
 */
package unnamed

public data class StudioTimeSeries(
    val timestamp: Long = 0L,
    val timeOffset: Long = 0L,

    val distance: Double? = null,
    val speed: Double? = null,
    val heartRate: Int? = null,
    val cyclingCadence: Double? = null,
    val strideCadence: Double? = null,
    val strideLength: Double? = null,
    val groundContactTime: Int? = null,
    val footStrikeAngle: Int? = null,
    val power: Double? = null,
    val steps: Int? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val altitude: Double? = null,
)
