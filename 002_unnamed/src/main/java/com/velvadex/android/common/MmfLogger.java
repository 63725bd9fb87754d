package com.velvadex.android.common;

import android.util.Log;

import com.ua.logging.tags.UaLogTags;

/**
 * The app's logger: static calls that write to the Android log, tagged with the calling class's
 * simple name when one is given, the log tags of an area written in front of the message.
 * reportError is for failures that must not happen: they are logged as errors with their cause.
 */
public final class MmfLogger {
    private static final String TAG = "MmfLogger";

    public enum Level {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private MmfLogger() {
    }

    /** Whether a message of this level reaches the log (the platform's setting for the app's tag). */
    public static boolean isLoggable(Level level) {
        return Log.isLoggable(TAG, level.priority);
    }

    public static void verbose(String message) {
        write(Level.VERBOSE, null, message, null, null);
    }

    public static void verbose(Class<?> sender, String message, UaLogTags... tags) {
        write(Level.VERBOSE, sender, message, null, tags);
    }

    public static void debug(String message) {
        write(Level.DEBUG, null, message, null, null);
    }

    public static void debug(String message, Throwable throwable) {
        write(Level.DEBUG, null, message, throwable, null);
    }

    public static void debug(Class<?> sender, String message, UaLogTags... tags) {
        write(Level.DEBUG, sender, message, null, tags);
    }

    public static void debug(Class<?> sender, String message, Throwable throwable, UaLogTags... tags) {
        write(Level.DEBUG, sender, message, throwable, tags);
    }

    /** The flag is the callers' (always false); the message is logged as the other forms log it. */
    public static void debug(Class<?> sender, String message, boolean flag, UaLogTags... tags) {
        write(Level.DEBUG, sender, message, null, tags);
    }

    public static void info(String message) {
        write(Level.INFO, null, message, null, null);
    }

    public static void info(String message, Throwable throwable) {
        write(Level.INFO, null, message, throwable, null);
    }

    public static void info(Class<?> sender, String message, UaLogTags... tags) {
        write(Level.INFO, sender, message, null, tags);
    }

    public static void info(Class<?> sender, String message, Throwable throwable, UaLogTags... tags) {
        write(Level.INFO, sender, message, throwable, tags);
    }

    public static void warn(String message) {
        write(Level.WARN, null, message, null, null);
    }

    public static void warn(String message, Throwable throwable) {
        write(Level.WARN, null, message, throwable, null);
    }

    public static void warn(Class<?> sender, String message, UaLogTags... tags) {
        write(Level.WARN, sender, message, null, tags);
    }

    public static void warn(Class<?> sender, String message, Throwable throwable, UaLogTags... tags) {
        write(Level.WARN, sender, message, throwable, tags);
    }

    public static void error(String message) {
        write(Level.ERROR, null, message, null, null);
    }

    public static void error(String message, Throwable throwable) {
        write(Level.ERROR, null, message, throwable, null);
    }

    public static void error(Class<?> sender, String message, UaLogTags... tags) {
        write(Level.ERROR, sender, message, null, tags);
    }

    public static void error(Class<?> sender, String message, Throwable throwable, UaLogTags... tags) {
        write(Level.ERROR, sender, message, throwable, tags);
    }

    public static void reportError(String message, Throwable throwable) {
        write(Level.ERROR, null, message, throwable, null);
    }

    public static void reportError(Class<?> sender, String message, UaLogTags... tags) {
        write(Level.ERROR, sender, message, null, tags);
    }

    public static void reportError(Class<?> sender, String message, Throwable throwable, UaLogTags... tags) {
        write(Level.ERROR, sender, message, throwable, tags);
    }

    private static void write(Level level, Class<?> sender, String message, Throwable throwable, UaLogTags[] tags) {
        StringBuilder text = new StringBuilder();
        if (tags != null) {
            for (UaLogTags tag : tags) {
                text.append('[').append(tag).append(']');
            }
            if (text.length() > 0) {
                text.append(' ');
            }
        }
        text.append(message);
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(level.priority, sender == null ? TAG : sender.getSimpleName(), text.toString());
    }

    // The folder of the app's log files, which the support form uploads (ZendeskCreateTicketProcess) and the hidden
    // settings list: this logger writes to the Android log only, so it keeps no log files and names no folder (null).
    private static final MmfLogger INSTANCE = new MmfLogger();

    public static MmfLogger getInstance() {
        return INSTANCE;
    }

    public String getLogDir() {
        return null;
    }
}
