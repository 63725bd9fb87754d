/*
 * Mutable box for one boolean flag, with no logic of its own.
 */
package unnamed;

public final class FlagHolder {
    public boolean enabled;
}
