package unnamed;

/** Checked exception wrapping a cause. */
public final class ValidationException2 extends Exception {

    /**
     * The constructor never uses this; the exception holds only its cause.
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    public ValidationException2(final Throwable cause) {
        super(cause);
    }
}
