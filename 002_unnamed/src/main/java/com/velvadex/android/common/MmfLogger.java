package com.velvadex.android.common;

import android.util.Log;

import unnamed.LogTag2;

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

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(Class<?> sender, String message, LogTag2 logTag) {
        Log.i(tag(sender), withTag(message, logTag));
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(Class<?> sender, String message) {
        Log.d(tag(sender), message);
    }

    public static void error(Class<?> sender, String message, Throwable throwable) {
        Log.e(tag(sender), message, throwable);
    }

    public static void error(Class<?> sender, String message, LogTag2 logTag) {
        Log.e(tag(sender), withTag(message, logTag));
    }

    public static void reportError(Class<?> sender, String message, Throwable throwable) {
        reportError(sender, message, throwable, null);
    }

    /**
     * An error worth reporting: no crash reporting service runs here, so it is logged with its cause.
     */
    public static void reportError(Class<?> sender, String message, Throwable throwable, LogTag2 logTag) {
        Log.e(tag(sender), withTag(message, logTag), throwable);
    }

    private static String withTag(String message, LogTag2 logTag) {
        return logTag == null ? message : "[" + logTag + "] " + message;
    }

    private static String tag(Class<?> sender) {
        return sender == null ? TAG : sender.getSimpleName();
    }
}
