package com.velvadex.android.common;

import android.util.Log;

/**
 * The app's logger: static calls that write to the Android log, tagged with the calling class's
 * simple name when one is given.
 */
public final class MmfLogger {
    private static final String TAG = "MmfLogger";

    private MmfLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * An error worth reporting: written to the log under the sender's name.
     */
    public static void reportError(Class<?> sender, String message, Throwable throwable) {
        Log.e(tag(sender), message, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Class<?> sender, String message, Throwable throwable) {
        Log.e(tag(sender), message, throwable);
    }

    private static String tag(Class<?> sender) {
        return sender == null ? TAG : sender.getSimpleName();
    }
}
