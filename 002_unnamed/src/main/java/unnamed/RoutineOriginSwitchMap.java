/*
 * Maps RoutineOrigin ordinals to branch numbers 1 to 6 in the order listed; constants not listed
 * keep 0.
 */
package unnamed;

public abstract class RoutineOriginSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the constants present at runtime, so every ordinal indexes safely.
        int[] iArr = new int[RoutineOrigin.values().length];
        // Each entry has its own try, so a missing constant skips only its own mapping.
        try {
            iArr[RoutineOrigin.FROM_BUILD_NEW_ROUTINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RoutineOrigin.FROM_EXISTING_ROUTINE_DUPLICATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RoutineOrigin.FROM_EXISTING_ROUTINE_EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RoutineOrigin.FROM_UNAUTH_FLOW_BROWSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RoutineOrigin.FROM_EXISTING_ROUTINE_LOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RoutineOrigin.ROUTINE_DETAILS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
