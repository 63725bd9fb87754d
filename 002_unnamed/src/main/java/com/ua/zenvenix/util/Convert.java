package com.ua.zenvenix.util;

/** Unit conversions of the web API's values. */
public final class Convert {

    private static final double JOULES_PER_KCAL = 4184.0;

    private Convert() {
    }

    /** Joules as (kilo)calories, or null when there are none. */
    public static Double joulesToCalories(Double joules) {
        return joules == null ? null : joules / JOULES_PER_KCAL;
    }
}
