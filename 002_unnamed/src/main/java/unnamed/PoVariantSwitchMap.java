/*
 * Builds a table, indexed by Variance ordinal, that gives each constant a case label starting at
 * 1. An entry left at 0 matches no case.
 */
package unnamed;

/**
 * Switch map from {@link Variance} ordinals to case labels.
 */
public abstract class PoVariantSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variance;

    static {
        // Sized from values() at run time, so any constant beyond index 2 keeps label 0.
        int[] map = new int[Variance.values().length];
        // Catching NoSuchFieldError lets the table still build if a referenced constant is absent
        // at run time.
        try {
            Variance variance = Variance.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variance = map;
    }
}
