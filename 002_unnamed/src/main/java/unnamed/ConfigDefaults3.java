/*
 * Holds one shared default ScopeState, constructed with the byte value 2.
 */
package unnamed;

public abstract class ConfigDefaults3 {
    public static final ScopeState DEFAULT = new ScopeState((byte) 2);
}
