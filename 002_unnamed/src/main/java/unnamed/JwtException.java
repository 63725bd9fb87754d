/*
 * Checked exception whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package unnamed;

public final class JwtException extends Exception {
    public JwtException() {
    }

    public JwtException(String message) {
        super(message);
    }

    public JwtException(Throwable cause) {
        super(cause);
    }

    public JwtException(String message, Throwable cause) {
        super(message, cause);
    }
}
