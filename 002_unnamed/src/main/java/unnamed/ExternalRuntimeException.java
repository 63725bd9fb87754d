/*
 * Wraps a throwable from outside code in a runtime exception with a fixed non-Glide message.
 */
package unnamed;

public final class ExternalRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public ExternalRuntimeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
