package unnamed;

import android.util.Log;

/**
 * The library's log.
 */
public final class AppLog {
    private static final String TAG = "UaSdk";

    private AppLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /** Logs the parts of one message, written one after the other. */
    public static void error(String... parts) {
        Log.e(TAG, String.join("", parts));
    }
}
