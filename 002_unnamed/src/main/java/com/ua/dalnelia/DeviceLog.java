/*
 * Every public method goes through write, which formats the message, adds the optional prefix and
 * the stack trace, and passes the text to Android's Log under one fixed tag. The untagged forms
 * pass a null prefix, and log and info both write at INFO priority. The overload that takes a
 * throwable appends it to the arguments, so write finds it in the last slot.
 */
package com.ua.dalnelia;

import android.util.Log;

import com.ua.logging.tags.UaLogTags;

import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

/**
 * Log of the device library. A message with arguments is a format string; a Throwable as the last
 * argument is logged with its stack trace. The tagged forms write their tags and the caller's tag first.
 */
public final class DeviceLog {
    private static final String TAG = "DeviceLog";

    private DeviceLog() {
    }

    public static void log(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void debug(List<UaLogTags> tags, String tag, String message, Object... args) {
        write(Log.DEBUG, prefix(tags, tag), message, args);
    }

    public static void info(List<UaLogTags> tags, String tag, String message, Object... args) {
        write(Log.INFO, prefix(tags, tag), message, args);
    }

    public static void warn(List<UaLogTags> tags, String tag, String message, Object... args) {
        write(Log.WARN, prefix(tags, tag), message, args);
    }

    public static void error(List<UaLogTags> tags, String tag, String message, Object... args) {
        write(Log.ERROR, prefix(tags, tag), message, args);
    }

    public static void error(List<UaLogTags> tags, String tag, Throwable throwable, String message, Object... args) {
        write(Log.ERROR, prefix(tags, tag), message, appended(args, throwable));
    }

    private static Object[] appended(Object[] args, Object last) {
        // Null args become an empty array, so the result is then just the one appended value.
        Object[] all = java.util.Arrays.copyOf(args == null ? new Object[0] : args, (args == null ? 0 : args.length) + 1);
        all[all.length - 1] = last;
        return all;
    }

    private static String prefix(List<UaLogTags> tags, String tag) {
        // The list is written through its toString, so two tags give something like "[A, B] tag:
        // "; a null list or tag prints as null.
        return tags + " " + tag + ": ";
    }

    private static void write(int priority, String prefix, String message, Object... args) {
        // A null message becomes the text null instead of throwing.
        String text = String.valueOf(message);
        Throwable throwable = null;
        if (args != null && args.length > 0) {
            // The trailing Throwable also stays among the format arguments; String.format ignores
            // surplus arguments, so it only shows in the stack trace unless the format uses it.
            if (args[args.length - 1] instanceof Throwable) {
                throwable = (Throwable) args[args.length - 1];
            }
            // Formatting runs only when there are arguments, so a message with a stray % and no
            // arguments is printed untouched.
            try {
                text = String.format(Locale.US, text, args);
            } catch (IllegalFormatException e) {
                // The message is not a format string: it is written as it is.
            }
        }
        if (prefix != null) {
            text = prefix + text;
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, TAG, text);
    }
}
