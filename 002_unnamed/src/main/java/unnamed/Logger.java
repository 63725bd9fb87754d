package unnamed;

import android.util.Log;

/**
 * Log lines with String.format arguments.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
