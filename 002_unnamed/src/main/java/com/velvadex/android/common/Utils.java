package com.velvadex.android.common;

/**
 * The app's static helpers: unit conversions of the stored values.
 */
public final class Utils {
    private static final double METERS_PER_MILE = 1609.344;
    private static final double METERS_PER_FOOT = 0.3048;
    private static final double METERS_PER_INCH = 0.0254;

    private Utils() {
    }

    public static double milesToMeters(double miles) {
        return miles * METERS_PER_MILE;
    }

    public static double metersToMiles(double meters) {
        return meters / METERS_PER_MILE;
    }

    public static double minPerMileToSecondsPerMeter(double minutesPerMile) {
        return minutesPerMile * 60.0 / METERS_PER_MILE;
    }

    public static double secondsPerMeterToMetersPerSecond(double secondsPerMeter) {
        return 1.0 / secondsPerMeter;
    }

    public static double metersToKM(double meters) {
        return meters / 1000.0;
    }

    public static double metersToFt(double meters) {
        return meters / METERS_PER_FOOT;
    }

    public static double metersToInches(double meters) {
        return meters / METERS_PER_INCH;
    }
}
