/*
 * Builds a table from each MvpMode ordinal to a case number from 1 to 3 for switch statements. A
 * constant absent at runtime raises NoSuchFieldError, which is caught, leaving its slot at 0.
 */
package unnamed;

public abstract class PresenterModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MvpMode.values().length];
        try {
            mapping[MvpMode.MVP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MvpMode.MVP_AGNOSTIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MvpMode.NON_MVP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
