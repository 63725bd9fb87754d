/*
 * Exposes default mode 0 and constructs a discarded ModeHolder(0) when the class loads.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new ModeHolder(0);
    }
}
