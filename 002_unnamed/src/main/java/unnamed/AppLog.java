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
}
