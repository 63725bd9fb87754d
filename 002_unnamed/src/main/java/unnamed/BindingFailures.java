package unnamed;

import android.util.Log;

/**
 * Failed checks of the arguments a caller gives.
 */
public final class BindingFailures {
    private BindingFailures() {
    }

    /**
     * A required argument is null or empty.
     */
    public static void s(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Logs what a caller got wrong, without throwing.
     */
    public static void logError(String message) {
        Log.e("UaSdk", message);
    }

    /**
     * What a builder was given cannot make a valid request.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
