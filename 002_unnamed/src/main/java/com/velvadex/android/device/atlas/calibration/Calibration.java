package com.velvadex.android.device.atlas.calibration;

import unnamed.JsonField;

/**
 * A calibration object that houses information specific to each workout. Parseable
 * using Gson
 */
public class Calibration {

    @JsonField("dist_factor")
    double distFactor;

    @JsonField("dist_original")
    double distOriginal;

    public double getDistFactor() {
        return distFactor;
    }
}
