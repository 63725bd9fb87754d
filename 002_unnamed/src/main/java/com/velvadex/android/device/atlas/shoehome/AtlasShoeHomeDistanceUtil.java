package com.velvadex.android.device.atlas.shoehome;

/**
 * The shoe home's lifetime distance from what the shoe reports (AtlasDeviceWrapper.getTotalDistance).
 */
public final class AtlasShoeHomeDistanceUtil {

    /** Step length as a share of the wearer's height, the usual pedometer estimate. */
    private static final double STEP_LENGTH_PER_HEIGHT_MALE = 0.415;
    private static final double STEP_LENGTH_PER_HEIGHT_FEMALE = 0.413;

    private AtlasShoeHomeDistanceUtil() {
    }

    /**
     * The distance in metres: the shoe's own measure when it has one; otherwise its steps times a
     * step length estimated from the wearer's height (metres, 0 when unknown, which gives 0).
     *
     * @param totalSteps    the steps the shoe counted
     * @param totalDistance the distance in metres the shoe measured
     * @param totalTime     the time the shoe counted them over (the caller's form; the estimate needs none)
     */
    public static double getTotalDistance(double totalSteps, double totalDistance, double totalTime, double height, boolean isFemale) {
        if (totalDistance > 0) {
            return totalDistance;
        }
        double stepLength = height * (isFemale ? STEP_LENGTH_PER_HEIGHT_FEMALE : STEP_LENGTH_PER_HEIGHT_MALE);
        return totalSteps * stepLength;
    }
}
