/*
 * Checked exception that carries a message and an optional underlying cause.
 */
package unnamed;

public class DataException extends Exception {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataException(String message) {
        super(message);
    }
}
