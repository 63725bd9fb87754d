package com.dsi.ant.plugins.utility.log;

import android.content.Context;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * The plugin library's log level.
 */
public final class LogAnt {

    public enum DebugLevel { NONE, ERROR, WARNING, DEBUG, VERBOSE }

    private static DebugLevel debugLevel = DebugLevel.ERROR;

    private LogAnt() {
    }

    public static void setDebugLevel(DebugLevel level, Context context) {
        debugLevel = level;
    }

    public static DebugLevel getDebugLevel() {
        return debugLevel;
    }
}
