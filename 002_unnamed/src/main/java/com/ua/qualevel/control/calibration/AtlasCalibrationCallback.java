package com.ua.qualevel.control.calibration;

/**
 * Tells whether a calibration factor was written to the shoe.
 */
public interface AtlasCalibrationCallback {

    void onCalibrationSuccess();

    void onCalibrationFailure(Exception e);
}
