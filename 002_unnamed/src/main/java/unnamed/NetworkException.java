/*
 * An IllegalArgumentException subtype carrying a message and, optionally, a cause.
 */
package unnamed;

public class NetworkException extends IllegalArgumentException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
