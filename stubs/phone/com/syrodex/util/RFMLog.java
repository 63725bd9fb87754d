// Stand-in for the ad SDK's logger (com.syrodex.util.RFMLog), which no file holds: the members its classes call,
// written to android.util.Log. The ad network itself is not rebuilt.
package com.syrodex.util;

import android.util.Log;

import java.util.Map;

public final class RFMLog {
    public static final int ERROR = 0;
    public static final int DEBUG = 1;

    private RFMLog() {
    }

    public static boolean canLogErr() {
        return true;
    }

    public static boolean canLogInfo() {
        return Log.isLoggable("RFM", Log.INFO);
    }

    public static boolean canLogDebug() {
        return Log.isLoggable("RFM", Log.DEBUG);
    }

    public static boolean canLogVerbose() {
        return Log.isLoggable("RFM", Log.VERBOSE);
    }

    public static void v(String tag, String type, String message) {
        Log.v(tag, type + ": " + message);
    }

    public static void d(String tag, String type, String message) {
        Log.d(tag, type + ": " + message);
    }

    public static void i(String tag, String type, String message) {
        Log.i(tag, type + ": " + message);
    }

    public static void e(String tag, String type, String message) {
        Log.e(tag, type + ": " + message);
    }

    /** Logs the fields at the given level: ERROR (0) as an error, anything else as debug. */
    public static void formatLog(String tag, String type, Map<String, String> fields, int level) {
        String message = type + ": " + fields;
        if (level == ERROR) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
