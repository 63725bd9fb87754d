/*
 * Holds one shared CompositionLocalKey whose default comes from a FactorySupplier of kind 8.
 */
package unnamed;

public abstract class DefaultConfig2 {
    public static final CompositionLocalKey DEFAULT_CONFIG = new CompositionLocalKey(new FactorySupplier((byte) 8), (byte) 1);
}
