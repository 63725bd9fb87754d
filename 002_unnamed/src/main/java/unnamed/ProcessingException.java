package unnamed;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class ProcessingException extends Exception {

    /**
     * Creates a new processing exception with the specified message.
     *
     * @param message The exception message. May be {@code null}.
     */
    public ProcessingException(final String message) {
        super(message);
    }
}
