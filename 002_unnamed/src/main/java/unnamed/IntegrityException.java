package unnamed;

/**
 * Checked exception, and final, so it cannot be subclassed.
 */
public final class IntegrityException extends Exception {

    /**
     * Creates a new integrity exception with the specified message.
     *
     * @param message The exception message. May be {@code null}.
     */
    public IntegrityException(final String message) {
        super(message);
    }
}
