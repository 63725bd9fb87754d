package com.ua.zenvenix;

import android.util.Log;

import java.util.Locale;

/**
 * The SDK's log: messages go to android.util.Log under one tag, formatted only when that level is on.
 */
public final class UaLog {

    private static final String TAG = "UaSdk";

    private static final Logger LOGGER = new Logger();

    private UaLog() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static void info(String format, Object... args) {
        if (LOGGER.isLoggable(Log.INFO)) {
            Log.i(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void debug(String format, Object... args) {
        if (LOGGER.isLoggable(Log.DEBUG)) {
            Log.d(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * Tells whether a level is logged, so callers can skip building costly messages.
     */
    public static final class Logger {
        public boolean isLoggable(int level) {
            return Log.isLoggable(TAG, level);
        }
    }
}
