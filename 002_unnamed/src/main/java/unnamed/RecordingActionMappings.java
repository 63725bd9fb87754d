/*
 * Maps each RecordingAction ordinal to a case number from 1 to 4 for switch statements; ordinals
 * not listed stay 0.
 */
package unnamed;

public abstract class RecordingActionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RecordingAction.values().length];
        // Each assignment is guarded separately, so a constant absent at run time skips only its
        // own entry instead of failing class initialisation.
        try {
            mapping[RecordingAction.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RecordingAction.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RecordingAction.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RecordingAction.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
