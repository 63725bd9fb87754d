/*
 * Builds a lookup table sized to Orientation's value count: index 1 gets 1 and index 0 gets 2, any
 * other index stays 0, and a NoSuchFieldError while reading a constant skips that entry.
 */
package unnamed;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$unnamed$Orientation;

    static {
        int[] mapping = new int[Orientation.values().length];
        try {
            Orientation orientation = Orientation.Vertical;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Orientation orientation = Orientation.Vertical;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Orientation = mapping;
    }
}
