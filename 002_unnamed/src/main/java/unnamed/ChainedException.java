package unnamed;

/**
 * Checked exception with a message and an optional cause.
 */
public class ChainedException extends Exception {
    private static final long serialVersionUID = 1;

    public ChainedException(String str) {
        super(str);
    }

    public ChainedException(String str, Throwable th) {
        super(str, th);
    }
}
