/*
 * Maps SchemaType ordinals to fixed case numbers for a switch: INT32 1, FLOAT32 2, BOOL 3, FLOAT64
 * 4, STRING 5. A constant that is not listed keeps slot value 0, as does one absent at runtime,
 * whose lookup throws NoSuchFieldError.
 */
package io.uacf.studio.datapoint.base;

import unnamed.SchemaType;

public abstract class DataPointTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[SchemaType.values().length];

    static {
        try {
            $EnumSwitchMapping$0[SchemaType.INT32.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[SchemaType.FLOAT32.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $EnumSwitchMapping$0[SchemaType.BOOL.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $EnumSwitchMapping$0[SchemaType.FLOAT64.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $EnumSwitchMapping$0[SchemaType.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
