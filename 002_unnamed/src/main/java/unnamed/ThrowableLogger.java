/*
 * Debug-logs under the tag sdk while debugEnabled is true, which it is from class load. It writes
 * a fixed fallback message, then the exception's message, then each stack frame on its own
 * tab-indented line.
 */
package unnamed;

import android.util.Log;

public final class ThrowableLogger {
    private static final String LOG_TAG = "sdk";
    private static boolean debugEnabled = true;

    private ThrowableLogger() {
    }

    public static void logFetchFailure(ActivityTypeException activityTypeException) {
        if (!debugEnabled) {
            return;
        }
        Log.d(LOG_TAG, "Failed to fetch page with normal cache policy, falling back to a cache only call\n");
        Log.d(LOG_TAG, activityTypeException.getMessage());
        for (StackTraceElement stackTraceEl : activityTypeException.getStackTrace()) {
            Log.d(LOG_TAG, "\t" + stackTraceEl.toString());
        }
    }
}
