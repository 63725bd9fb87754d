package com.velvadex.android.device.atlas.calibration;

import com.google.gson.annotations.SerializedName;

/**
 * A calibration object that houses information specific to each workout. Parseable
 * using Gson
 */
public class Calibration {

    @SerializedName("dist_factor")
    double distFactor;

    @SerializedName("dist_original")
    double distOriginal;

    public double getDistFactor() {
        return distFactor;
    }
}
