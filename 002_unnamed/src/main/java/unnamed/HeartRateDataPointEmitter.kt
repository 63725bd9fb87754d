/*
 * Converts a heart rate measurement into a timed data point for the producer. Measurements whose
 * type id differs from the producer's expected one are dropped. Otherwise the measurement's own
 * timestamp becomes a zero-length interval, and energy expended and heart rate go into new data
 * points.
 */
package unnamed

import io.uacf.datapoint.generated.EnergyExpended
import io.uacf.datapoint.generated.HeartRate
import io.uacf.studio.datapoint.base.Interval

internal class HeartRateDataPointEmitter(
    private val producer: HeartRateProducer
) {
    suspend fun emit(
        heartRateMeasurement: HeartRateDataMeasurement
    ) {
        if (heartRateMeasurement.typeId != producer.expectedTypeId) {
            // improper type, dropping message
            return
        }

        // The emitted point is stamped with the producer clock's current time, while the interval
        // keeps the measurement's timestamp.
        val timestamp = producer.clock.systemTime()

        val datapointMap = DataPointMap().apply {
            putByKey(CoachingType.INTERVAL, Interval(heartRateMeasurement.timestamp, heartRateMeasurement.timestamp))
            putByType(SensorType.ENERGY_EXPENDED, EnergyExpended().also { energy ->
                energy.getValueForType(FieldName.ENERGY_EXPENDED)?.setNumber(heartRateMeasurement.energyExpended)
            })
            putByType(SensorType.HEART_RATE, HeartRate().also { hr ->
                hr.getValueForType(FieldName.HEART_RATE)?.setNumber(heartRateMeasurement.heartRate)
            })
        }

        producer.emit(TimedDataPoint(timestamp, datapointMap))
    }
}
