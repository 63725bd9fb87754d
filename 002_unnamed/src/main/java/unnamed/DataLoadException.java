package unnamed;

/**
 * Checked exception, created bare or around a cause, with no additions.
 */
public final class DataLoadException extends Exception {
    public DataLoadException() {
    }

    public DataLoadException(Throwable cause) {
        super(cause);
    }
}
