package com.velvadex.android.device.atlas.calibration;

import com.google.gson.Gson;

import unnamed.Logger3;

/**
 * Wrapper to create a calibration extension for the Atlas
 */
public class AtlasCalibrationExtensionHelper {
    private static final String TAG = AtlasCalibrationExtensionHelper.class.getSimpleName();

    /**
     * Shared by all instances; setGson replaces it for every helper, not only the one it is called
     * on.
     */
    private static Gson gson = new Gson();

    /**
     * Generates the string extension data for assigning a calibration factor. If the distance or the
     * factor are null or less than 0, null will be returned. A factor of 0 is treated as 1.
     * @return the calibration extension JSON, or null if the input is invalid
     */
    public String getCalibrationExtensionData(Double distance, Double factor) {
        if(distance == null) {
            Logger3.info(TAG + "- getCalibrationExtensionData: distance was null");
            return null;
        }

        if(distance < 0) {
            Logger3.info(TAG + "- getCalibrationExtensionData: distance was less than 0");
            return null;
        }

        if(factor == null) {
            Logger3.info(TAG + "- getCalibrationExtensionData: calibration factor was null");
            return null;
        }

        if(factor < 0) {
            Logger3.info(TAG + "- getCalibrationExtensionData: calibration factor was less than 0");
            return null;
        }

        // Zero is rewritten to 1.0 to avoid division by zero below, so a zero factor records the
        // distance unchanged.
        if(factor == 0) {
            Logger3.info(TAG + "- getCalibrationExtensionData: calibration factor was 0");
            factor = 1.0;
        }

        CalibrationWrapperClass calibrationWrapperClass = new CalibrationWrapperClass();
        // Recovers the pre-calibration distance, e.g. distance 1100 with factor 1.1 gives 1000.
        double originalDistance = (distance / factor);
        Calibration calibration = new Calibration();
        calibration.distFactor = factor;
        calibration.distOriginal = originalDistance;
        calibrationWrapperClass.calibration = calibration;
        Logger3.debug(TAG + "Writing calibration data- factor: %s original distance: %s", factor, originalDistance);

        // Produces an object nested under "calibration" with "dist_factor" and "dist_original"
        // keys.
        return gson.toJson(calibrationWrapperClass);
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }
}
