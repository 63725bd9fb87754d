/*
 * Exposes the shared DefaultConfig.INSTANCE singleton as the constant DEFAULT.
 */
package unnamed;

public abstract class ConfigDefaults2 {
    public static final DefaultConfig DEFAULT = DefaultConfig.INSTANCE;
}
