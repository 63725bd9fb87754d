package unnamed;

/**
 * Unchecked, as an IllegalArgumentException, so callers need not declare it.
 */
public class NetworkException extends IllegalArgumentException {
    public NetworkException(String str) {
        super(str);
    }

    public NetworkException(String str, Throwable th) {
        super(str, th);
    }
}
