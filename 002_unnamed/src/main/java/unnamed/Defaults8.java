/*
 * Holds one shared default CompositionLocalKey, built from FactorySupplier(7) and the byte 1.
 */
package unnamed;

public abstract class Defaults8 {
    public static final CompositionLocalKey DEFAULT_FORMAT = new CompositionLocalKey(new FactorySupplier((byte)7), (byte)1);
}
