/*
 * Holds a static int table sized by IntEnums.values(2), with slot 0 mapped to 1.
 */
package unnamed;

public abstract class ActionIndexMappings {
    public static final int[] switchMap = new int[IntEnums.values(2).length];

    static {
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
