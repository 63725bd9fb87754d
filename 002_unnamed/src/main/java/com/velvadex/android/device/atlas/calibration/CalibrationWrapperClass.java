package com.velvadex.android.device.atlas.calibration;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the calibration object. The Calibration is within a parent
 * object key called "calibration". Parseable using Gson.
 */
public class CalibrationWrapperClass {
    @SerializedName("calibration")
    Calibration calibration;

    public Calibration getCalibration() {
        return calibration;
    }
}
