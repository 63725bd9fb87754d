package com.velvadex.android.device.atlas.calibration;

import unnamed.JsonField;

/**
 * Wrapper for the calibration object. The Calibration is within a parent
 * object key called "calibration". Parseable using Gson.
 */
public class CalibrationWrapperClass {
    @JsonField("calibration")
    Calibration calibration;

    public Calibration getCalibration() {
        return calibration;
    }
}
