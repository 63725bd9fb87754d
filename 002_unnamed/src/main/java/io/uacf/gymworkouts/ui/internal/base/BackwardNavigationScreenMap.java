/*
 * Lookup table that turns BackwardNavigationHelper.Screen ordinals into fixed case numbers 1 to 3,
 * so a switch keeps working if the enum's constants are reordered.
 */
package io.uacf.gymworkouts.ui.internal.base;

public abstract class BackwardNavigationScreenMap {
    // ordinal-to-case table for switches over BackwardNavigationHelper.Screen
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BackwardNavigationHelper.Screen.values().length];
        // A constant missing at runtime throws NoSuchFieldError; catching it leaves that slot 0,
        // as for any unlisted screen.
        try {
            mapping[BackwardNavigationHelper.Screen.HOST_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackwardNavigationHelper.Screen.ROUTINES_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackwardNavigationHelper.Screen.EXPLORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
