package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} signalling an I/O failure.
 */
@SuppressWarnings("serial")
public class IoFailureException3 extends IOException
{
    /**
     * Constructs an {@code IoFailureException3} with {@code null} as its error detail message.
     */
    public IoFailureException3() {
    }
    /**
     * Constructs an {@code IoFailureException3} with the specified detail message.
     *
     * @param message The detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method)
     */
    public IoFailureException3(String message) {
        // This is a checked exception, so methods that throw it must declare it or IOException.
        super(message);
    }
    /**
     * Constructs an {@code IoFailureException3} with the specified detail message
     * and cause.
     *
     * @param message The detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method)
     *
     * @param cause   The cause (which is saved for later retrieval by the
     *                {@link #getCause()} method).
     */
    public IoFailureException3(String message, Throwable cause) {
        // The message is kept as given. It is not derived from cause.
        super(message, cause);
    }

    /**
     * Constructs an {@code IoFailureException3} with the specified cause.
     *
     * @param cause The cause (which is saved for later retrieval by the
     *		{@link #getCause()} method).
     */
    public IoFailureException3(Throwable cause) {
        // The detail message becomes cause.toString(), or null when cause is null.
        super(cause);
    }
}
