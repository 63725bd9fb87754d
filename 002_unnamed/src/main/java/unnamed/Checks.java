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
     * Something the library cannot go on with.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A call came on a thread it must not run on.
     */
    public static void p(String message) {
        throw new IllegalStateException(message);
    }


    /**
     * A misuse that the caller recovers from: logged, not thrown.
     */
    public static void report(String message) {
        android.util.Log.e("Checks", message);
    }
}
