/*
 * Holds the shared default ComponentConfig, built once in a static initializer.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ComponentConfig defaults;

    static {
        defaults = new ComponentConfig(-1548712596, false, DefaultStrategy.INSTANCE);
    }
}
