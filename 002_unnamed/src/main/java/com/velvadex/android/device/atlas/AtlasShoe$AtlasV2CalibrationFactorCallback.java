package com.velvadex.android.device.atlas;

import com.ua.qualevel.control.calibration.AtlasCalibrationCallback;

import unnamed.CalibrationFactorCallback;

/**
 * Hears the shoe's answer to AtlasDeviceWrapper.writeCalibrationFactor: a written factor is kept in
 * the shoe's cache and reported as a success, an error as a failure.
 */
public final class AtlasShoe$AtlasV2CalibrationFactorCallback implements CalibrationFactorCallback {
    private final AtlasDeviceWrapper wrapper;
    private final AtlasCalibrationCallback callback;

    public AtlasShoe$AtlasV2CalibrationFactorCallback(AtlasDeviceWrapper wrapper, AtlasCalibrationCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void onCalibrationFactorRead(double factor, Exception error) {
        if (error == null) {
            wrapper.getDeviceWrapperCache().setCalibrationFactor(factor);
        }
    }

    @Override
    public void onCalibrationFactorWritten(double factor, Exception error) {
        if (error != null) {
            callback.onCalibrationFailure(error);
            return;
        }
        wrapper.getDeviceWrapperCache().setCalibrationFactor(factor);
        callback.onCalibrationSuccess();
    }
}
