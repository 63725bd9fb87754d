/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public class ApiException extends Exception {

    public ApiException(String s, Exception exception) {
        super(s, exception);
    }

    public ApiException(String s) {
        super(s);
    }
}
