/*
 * Unchecked exception built from a message alone, or from a message plus its cause.
 */
package unnamed;

public final class DataProcessingException extends RuntimeException {
    public DataProcessingException(String message) {
        super(message);
    }

    public DataProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
