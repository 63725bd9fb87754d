/*
 * Holds a composition local key built at class load from the unset-local node constructor.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final CompositionLocalKey DEFAULT_INSTANCE;

    static {
        NodeConstructor defaultFactory = NodeConstructor.unsetLocalG;
        DEFAULT_INSTANCE = new CompositionLocalKey(defaultFactory, (byte) 0);
    }
}
