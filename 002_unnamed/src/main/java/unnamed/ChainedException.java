/*
 * Checked exception that carries a message and, when given, the cause behind it.
 */
package unnamed;

public class ChainedException extends Exception {
    private static final long serialVersionUID = 1;

    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
