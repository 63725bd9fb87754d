package unnamed;

/**
 * Failed checks.
 */
public final class Checks {

    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
