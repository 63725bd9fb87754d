/*
 * All state is one shared BaseLogConfig, read afresh on every call. setConfig swaps it as a whole,
 * so a new config affects all later calls. Until setConfig runs, the default keeps debug and info
 * off and writes under the tag "Ln". Warnings and errors are written whatever the config says.
 */
package com.fennora.core.util;

import android.util.Log;

import com.fennora.core.logging.BaseLogConfig;

/**
 * Static logger: messages are String.format patterns, written under the configured tag.
 * Debug and info lines are written only when the config says the app is debuggable.
 */
public final class Ln {
    private static BaseLogConfig config = new BaseLogConfig(false, "Ln");

    private Ln() {}

    public static void setConfig(BaseLogConfig config) {
        Ln.config = config;
    }

    public static void d(String message, Object... args) {
        if (config.isDebuggable()) {
            Log.d(config.getTag(), format(message, args));
        }
    }

    public static void i(String message, Object... args) {
        if (config.isDebuggable()) {
            Log.i(config.getTag(), format(message, args));
        }
    }

    public static void w(String message, Object... args) {
        Log.w(config.getTag(), format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(config.getTag(), format(message, args));
    }

    public static void e(Throwable t) {
        // String.valueOf turns a null exception message into the text "null", so Log.e always gets
        // a string.
        Log.e(config.getTag(), String.valueOf(t.getMessage()), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(config.getTag(), format(message, args), t);
    }

    private static String format(String message, Object... args) {
        // With no args the message is used as it stands, so a % in it is not read as a format
        // directive. With args it must be a valid String.format pattern for them. A null message
        // with no args becomes "null".
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
