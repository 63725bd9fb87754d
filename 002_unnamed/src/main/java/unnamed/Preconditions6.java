/*
 * Holds throw helpers. Each method throws unconditionally, an IllegalArgumentException or an
 * IllegalStateException with the given message, and tests nothing.
 */
package unnamed;

public abstract class Preconditions6 {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
