/*
 * Unchecked IllegalStateException subtype with only a message constructor.
 */
package unnamed;

public final class SessionStateException extends IllegalStateException {
    public SessionStateException(String message) {
        super(message);
    }
}
