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
