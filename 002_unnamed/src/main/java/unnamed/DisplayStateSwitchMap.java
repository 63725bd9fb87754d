/*
 * Switch lookup table for DisplayState: slot 2 maps to case 1, others stay 0; a missing constant
 * is ignored.
 */
package unnamed;

public abstract class DisplayStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$DisplayState;

    static {
        int[] is = new int[DisplayState.values().length];
        try {
            DisplayState o = DisplayState.HIDDEN;
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DisplayState = is;
    }
}
