package com.ua.qualevel.ui.calibration;

import com.ralrevio.common.datatypes.Distance;

/**
 * Util class to house calculation logic on calibration factors and their corresponding workout distances.
 * Uses {@link AtlasCalibrationPayload} containing the workout distance and
 * the minimum and maximum calibration factors.
 * Uses {@link Distance} as a general converter from meters to imperial/metric units.
 */
public class AtlasCalibrationUtil {
    /**
     * Converts from a percent based calibration value to its factor.
     *
     * @param percentValue  -A calibration value to convert.
     * @return              Factor of the calibration factor.
     */
    public static double convertToFactor(final double percentValue) {
        // For example, 104 percent becomes a factor of 1.04.
        return percentValue / 100;
    }

    public static double convertToPercent(final double factor) {
        return factor * 100;
    }

    /**
     * Returns a calibration factor from the relative progress value of a seek bar
     * and the payload.
     *
     * @param progress      -an Integer to map to a calibration factor.
     * @param calibration   -The {@link AtlasCalibrationPayload} containing max and min factor values.
     * @return              Calibration factor as a {@link Double}, or 0 if the progress is out of range.
     */
    public static double getFactorFromPosition(final int progress, final AtlasCalibrationPayload calibration) {
        // The bar position is an offset from the minimum factor, one unit per percent. With min 80
        // and max 120, progress 24 gives 104. Progress above 40 gives 0.
        if(progress <= calibration.getMaxFactor() - calibration.getMinFactor()) {
            return progress + calibration.getMinFactor();
        }

        return 0D;
    }

    /*
     *  Returns a distance based on the given calibration factor and the workout distance
     *  contained with the calibration payload.
     *
     *  @param factor       -The input factor value to cross reference with.
     *  @param calibration  -The payload object containing the workout distance and calibration factor.
     */
    public static double getFactoredDistance(final double factor, final AtlasCalibrationPayload calibration) {

        // A zero distance is the "no value" result that callers check for.
        if(calibration == null) {
            return 0D;
        }

        // factors outside the payload's min and max range give no distance
        if(!(calibration.getMinFactor() <= factor && factor <= calibration.getMaxFactor())) {
            return 0D;
        }

        final double calibrationFactor = convertToFactor(calibration.getCalibrationPercent());
        final double updatedFactor = convertToFactor(factor);

        // Divides out the calibration already applied to the stored distance. This yields the raw
        // distance in meters before the new factor is applied.
        final double factoredDistance = (calibration.getWorkoutDistance() / calibrationFactor);

        // convert the uncalibrated distance from meters to the user's units
        final double workoutDistance = calibration.isMetric() ?
                Distance.convertMetersToKilometers(factoredDistance) :
                Distance.convertMetersToMiles(factoredDistance);

        // Example: a 5000 m workout stored at 100 percent, metric, with factor 104. 5000 / 1.00 =
        // 5000 m, which is 5 km, and 5 × 1.04 gives 5.2 km.
        return workoutDistance * updatedFactor;
    }

    /**
     * Returns an integer representing the seekbar progress value corresponding to the given calibration factor.
     *
     * @param factor        -The calibration factor cross reference with.
     * @param calibration   -The payload object containing the max and min calibration factors.
     * @return              Integer representing the position on the seekbar.
     */
    public static int getPositionFromFactor(final double factor, final AtlasCalibrationPayload calibration) {

        // Zero is also the position of the minimum factor, so callers cannot tell an out-of-range
        // factor from the minimum by this result alone.
        if(calibration.getMinFactor() > factor || factor > calibration.getMaxFactor()) {
            return 0;
        }

        // The fraction is truncated. With min 80, a factor of 104.7 gives position 24.
        return (int) (factor - calibration.getMinFactor());
    }
}
