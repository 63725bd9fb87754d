package unnamed;

/**
 * Failed checks of the library's state.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * A state check failed.
     */
    public static void k(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A call came on a thread it must not run on.
     */
    public static void p(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Reports a broken contract, such as a view declared in XML without a required attribute, and lets
     * the caller go on.
     */
    public static void fail(String message) {
        android.util.Log.e("Checks", message, new IllegalStateException(message));
    }
}
