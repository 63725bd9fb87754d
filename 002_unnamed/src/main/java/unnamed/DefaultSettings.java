/*
 * Creates the shared DEFAULT_CONFIG key once at class load, wrapping a FactorySupplier built with
 * kind 17.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final CompositionLocalKey DEFAULT_CONFIG;

    static {
        FactorySupplier factorySupplier = new FactorySupplier((byte) 17);
        DEFAULT_CONFIG = new CompositionLocalKey(factorySupplier, (byte) 0);
    }
}
