package com.ua.qualevel.ui.jumptest.debugtool.util;

import io.uacf.dataseries.sdk.datapoint.generated.JumpBaseline;

import java.util.Random;

/**
 * The ranges the jump test debug tool draws its made-up jumps from, in seconds.
 */
public class DebugToolUtil {

    private static final double LOWER_LIMIT_AIR_TIME = 0.2;
    private static final double UPPER_LIMIT_AIR_TIME = 1.0;

    private static final Random RANDOM = new Random();

    /** A normal ground contact time lies within one standard deviation of the baseline's average. */
    public static double getLowerBaselineLimitGct(JumpBaseline jumpBaseline) {
        return jumpBaseline.getGroundContactTimeAverage() - jumpBaseline.getGroundContactTimeStandardDeviation();
    }

    public static double getUpperBaseLineLimitGct(JumpBaseline jumpBaseline) {
        return jumpBaseline.getGroundContactTimeAverage() + jumpBaseline.getGroundContactTimeStandardDeviation();
    }

    public static double getLowerBaselineLimitAirTime() {
        return LOWER_LIMIT_AIR_TIME;
    }

    public static double getUpperBaselineLimitAirTime() {
        return UPPER_LIMIT_AIR_TIME;
    }

    /**
     * A random whole number of milliseconds between the two limits, given in seconds (both included).
     */
    public static int generateRandomNumberWithBounds(double lowerBound, double upperBound) {
        int lower = (int) Math.round(lowerBound * 1000);
        int upper = (int) Math.round(upperBound * 1000);
        return lower + RANDOM.nextInt(Math.max(upper - lower, 0) + 1);
    }
}
