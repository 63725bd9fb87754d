/*
 * Checked exception taking its cause's message and recording a non-null ErrorSource origin.
 */
package unnamed;

public final class WrappedException extends Exception {

    public final ErrorSource origin;

    public WrappedException(final ErrorSource origin, final Throwable cause) {
        super(cause.getMessage(), cause);
        origin.getClass();
        this.origin = origin;
    }
}
