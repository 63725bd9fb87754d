package unnamed;

/**
 * Checked exception whose constructors mirror the four standard Exception constructors.
 */
public final class JwtException extends Exception {
    public JwtException() {
    }

    public JwtException(String str) {
        super(str);
    }

    public JwtException(Throwable th) {
        super(th);
    }

    public JwtException(String str, Throwable th) {
        super(str, th);
    }
}
