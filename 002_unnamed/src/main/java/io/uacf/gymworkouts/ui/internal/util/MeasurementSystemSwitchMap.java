/*
 * Maps each MeasurementSystem constant's ordinal to a fixed case number (METRIC 1, IMPERIAL 2,
 * HYBRID 3) so a switch can branch on a stable int; a constant that is unlisted or missing at
 * runtime keeps slot value 0.
 */
package io.uacf.gymworkouts.ui.internal.util;

import com.ua.zenvenix.MeasurementSystem;

public abstract class MeasurementSystemSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[MeasurementSystem.values().length];

    static {
        try {
            $EnumSwitchMapping$0[MeasurementSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[MeasurementSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $EnumSwitchMapping$0[MeasurementSystem.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
