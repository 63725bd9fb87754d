/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public final class InvalidStateException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;

    public InvalidStateException(String message) {
        super(message);
    }
}
