/*
 * Maps each PauseStateMonitor.State ordinal to a 1-based switch case number from 1 to 4. States
 * that are not listed stay 0, and a constant missing at runtime is skipped through the
 * NoSuchFieldError catch.
 */
package unnamed;

public abstract class PlaybackStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PauseStateMonitor.State.values().length];
        try {
            mapping[PauseStateMonitor.State.FAST_UNPAUSED_STATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PauseStateMonitor.State.SLOW_UNPAUSED_STATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PauseStateMonitor.State.SLOW_PAUSED_STATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PauseStateMonitor.State.FAST_PAUSED_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
