/*
 * Static helpers that throw unconditionally, one an IllegalArgumentException and one an
 * IllegalStateException, each carrying the given message.
 */
package unnamed;

public abstract class ErrorThrower {
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
