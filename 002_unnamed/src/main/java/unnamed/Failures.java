/*
 * Helpers that throw IllegalArgumentException or IllegalStateException with the given message.
 */
package unnamed;

public abstract class Failures {
    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The Void variants never return normally; the declared return type lets callers use them as
     * expressions.
     */
    public static final Void failArgumentNothing(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void failStateNothing(String message) {
        throw new IllegalStateException(message);
    }
}
