/*
 * Two static keys are built once at class load; the primary wraps a fresh ObjectFactory.
 */
package unnamed;

public abstract class CodecRegistry {
    public static final CompositionLocalKey primary;
    public static final cz1 secondary;

    static {
        ObjectFactory objectFactory = new ObjectFactory((byte) 10);
        primary = new CompositionLocalKey(objectFactory, (byte) 1);
        secondary = new cz1((byte) 8);
    }
}
