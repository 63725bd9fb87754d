/*
 * Callback pair reporting a calibration factor that was read or written, each with a possibly null
 * error.
 */
package unnamed;

public interface CalibrationFactorCallback {
    void onCalibrationFactorRead(double factor, Exception error);

    void onCalibrationFactorWritten(double factor, Exception error);
}
