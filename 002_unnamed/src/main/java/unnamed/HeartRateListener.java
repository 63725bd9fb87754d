/*
 * Callback interface that receives a HeartRateMeasurement when the measurement changes.
 */
package unnamed;

public interface HeartRateListener {
    void onHeartRateMeasurementChanged(HeartRateMeasurement heartRateMeasurement);
}
