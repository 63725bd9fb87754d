/*
 * Holds one heart rate reading with its timestamp, energy expended and type id.
 */
package unnamed

data class HeartRateDataMeasurement(
    val heartRate: Int,
    val timestamp: Long,
    val energyExpended: Long,
    val typeId: Int
)
