package com.ralrevio.common.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Logging system, to be used as an alternative to 
 * {@linkplain android.util.Log Android Log}.
 * Implements all functionality of Android Log, plus support for log files.
 *
 */
public class Logger {

    /** Provides log prefix */
    public interface Provider {
        String getLogPrefix();
    }
    
    private class PrefixProvider implements Provider {
        
        final String prefix;
        
        public PrefixProvider(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public String getLogPrefix() {
            return prefix;
        }
        
    }
    
    /**
     * Doubles and Floats print with two decimals. For example, 3.14159 becomes "3.14" and 2.0
     * becomes "2.00".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Shared by all Logger instances. Android levels ascend VERBOSE < DEBUG < INFO < WARN < ERROR,
     * so the default WARN suppresses v, d and i output.
     */
    private static int logLevel = Log.WARN;

    private static boolean threadIdShown = true;

    /**
     * Null means file logging is off. Every file operation checks this first.
     */
    private static FileLogger fileLogger;

    private Provider prefixProvider;

    private final String tag;

    /**
     * Create a Logger with the tag set to the simple name of the class.
     * @param clazz the class whose simple name will be used as the tag passed to Android Log 
     */
    @Deprecated
    public Logger(Class<?> clazz) {
        this.tag = clazz.getSimpleName();
    }

    /**
     * Create a Logger with the specified tag.
     * A Logger wraps functionality of {@linkplain android.util.Log Android Log}; spaces in the tag
     * are replaced by dashes.
     * @param tag the tag that will be passed to {@linkplain android.util.Log Android Log}
     * @throws NullPointerException if tag is null
     */
    public Logger(String tag) {
        // Spaces become dashes, so "My Tag" turns into "My-Tag". A null tag throws
        // NullPointerException.
        this.tag = tag.replaceAll(" ", "-");
    }

    /**
     * Send a {@link Log#DEBUG} log message. msgs will be passed to String.valueOf() 
     * @param msgs
     * @see Log#d(String, String)
     */
    public synchronized void d(Object... msgs) {
        // The level is checked before formatting, so a suppressed message costs no string building
        // and reaches neither logcat nor file.
        if (logLevel <= Log.DEBUG) {
            final String msg = formatMessage(prefixProvider, msgs);
            Log.d(tag, msg);
            final FileLogger currentFileLogger = fileLogger;
            if (currentFileLogger != null) {
                currentFileLogger.log(Log.DEBUG, tag, msg);
            }
        }
    }

    /**
     * Log a debug message if ok, otherwise an error
     * @param ok the success condition
     * @param objects optional message
     */
    public synchronized void de(boolean ok, Object... objects) {
        if (ok) {
            d(objects);
        } else {
            e(objects);
        }
    }

    /**
     * Send a {@link Log#ERROR} log message. msgs will be passed to String.valueOf() 
     * @param msgs
     * @see Log#e(String, String)
     */
    public synchronized void e(Object... msgs) {
        if (logLevel <= Log.ERROR) {
            final String msg = formatMessage(prefixProvider, msgs);
            Log.e(tag, msg);
            final FileLogger currentFileLogger = fileLogger;
            if (currentFileLogger != null) {
                currentFileLogger.log(Log.ERROR, tag, msg);
            }
        }
    }

    /**
     * Log an error and show StackTrace.
     * 
     * Same as e(msgs) + public instance method printStackTrace of (new Exception("Logger Stack Trace")) 
     * @param msgs
     * @see #e(Object...)
     */
    public synchronized void es(Object... msgs) {
        e(msgs);

        // The exception is thrown and caught only to capture the current stack. It is printed to
        // standard error regardless of logLevel.
        try {
            throw new Exception("Logger Stack Trace");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the tag of this instance
     */
    public synchronized String getTag() {
        return tag;
    }

    /**
     * Send a {@link Log#INFO} log message. msgs will be passed to String.valueOf() 
     * @param msgs
     * @see Log#i(String, String)
     */
    public synchronized void i(Object... msgs) {
        if (logLevel <= Log.INFO) {
            final String msg = formatMessage(prefixProvider, msgs);
            Log.i(tag, msg);
            final FileLogger currentFileLogger = fileLogger;
            if (currentFileLogger != null) {
                currentFileLogger.log(Log.INFO, tag, msg);
            }
        }
    }

    /**
     * Log an info message if ok, otherwise an error
     * @param ok the success condition
     * @param objects optional message
     */
    public synchronized void ie(boolean ok, Object... objects) {
        if (ok) {
            i(objects);
        } else {
            e(objects);
        }
    }

    /**
     * Provide a log prefix with every message - removes need for constructed strings like
     * "MyClass " + string
     * @param prefix
     * @return this Logger
     */
    public synchronized Logger setPrefix(String prefix) {
        this.prefixProvider = new PrefixProvider(prefix);
        return this;
    }
    
    /**
     * Provide a log prefix provider with every message - useful if prefixes change
     * @param prefixProvider
     * @return this Logger
     * @see Provider
     */
    public synchronized Logger setPrefix(Provider prefixProvider) {
        this.prefixProvider = prefixProvider;
        return this;
    }

    /**
     * Send a {@link Log#VERBOSE} log message. msgs will be passed to String.valueOf() 
     * @param msgs
     * @see Log#v(String, String)
     */
    public synchronized void v(Object... msgs) {
        if (logLevel <= Log.VERBOSE) {
            final String msg = formatMessage(prefixProvider, msgs);
            Log.v(tag, msg);
            final FileLogger currentFileLogger = fileLogger;
            if (currentFileLogger != null) {
                currentFileLogger.log(Log.VERBOSE, tag, msg);
            }
        }
    }

    /**
     * Log a verbose message if ok, otherwise an error
     * @param ok the success condition
     * @param objects optional message
     */
    public synchronized void ve(boolean ok, Object... objects) {
        if (ok) {
            v(objects);
        } else {
            e(objects);
        }
    }

    /**
     * Send a {@link Log#WARN} log message. msgs will be passed to String.valueOf()
     * @param msgs
     * @see Log#w(String, String)
     */
    public synchronized void w(Object... msgs) {
        if (logLevel <= Log.WARN) {
            final String msg = formatMessage(prefixProvider, msgs);
            Log.w(tag, msg);
            final FileLogger currentFileLogger = fileLogger;
            if (currentFileLogger != null) {
                currentFileLogger.log(Log.WARN, tag, msg);
            }
        }
    }
    
    /**
     * @return an array of all log files
     */
    public static synchronized File[] getAllLogFiles() {
        if (fileLogger != null) {
           return fileLogger.getAllLogFiles();
        } else {
            Log.e("Logger", "getAllLogFiles not logging to file");
            return new File[0];
        }
    }

    /**
     * @return the current logLevel
     * @see Log
     */
    public static synchronized int getLogLevel() {
        return logLevel;
    }

    /**
     * Forces the current log file to be saved
     */
    public static synchronized void saveLogFile() {
        if (fileLogger != null) {
            fileLogger.save();
        } else {
            Log.e("Logger", "saveLogFile not logging to file");
        }
    }

    /**
     * Change the default log level. Useful for suppressing low level logs.
     * @param logLevel {@link Log#DEBUG} / {@link Log#INFO} / ... 
     * @see Log
     */
    public static synchronized void setLogLevel(int logLevel) {
        Log.i("Logger", "setLogLevel " + logLevel);
        Logger.logLevel = logLevel;
    }

    /**
     * Change the log level that is logged to file. Useful for suppressing low level logs to file
     * @param logLevel {@link Log#DEBUG} / {@link Log#INFO} / ... 
     * @see Log
     */
    public static synchronized void setLogLevelFile(int logLevel) {
        Log.i("Logger", "setLogLevelFile " + logLevel);
        if (fileLogger != null) {
            fileLogger.setLogLevel(logLevel);
        } else {
            Log.e("Logger", "setLogLevelFile not logging to file");
        }
    }

    /**
     * @return the current file logLevel, or null if not logging to file
     * @see Log
     */
    public static synchronized Integer getLogLevelFile() {
        // Returns null rather than a level so callers can tell that file logging is off.
        if (fileLogger != null) {
            return fileLogger.getLogLevel();
        } else {
            Log.e("Logger", "getLogLevelFile not logging to file");
            return null;
        }
    }

    /**
     * Show/disable thread ID at start of log statements.
     * @param shown
     */
    public static synchronized void showThreadId(boolean shown) {
        Logger.threadIdShown = shown;
    }

    /**
     * Enables log file
     * @param level the level to log at
     * @param logFolderPath - public external storage directory type, see
     *        {@link Environment#getExternalStoragePublicDirectory(String)}
     * @param filenamePrefix
     */
    public static synchronized void startLoggingToFile(int level, String logFolderPath, String filenamePrefix) {
        // A second call while file logging is on is ignored. Call stopLoggingToFile first to
        // change the folder or prefix.
        if (fileLogger == null) {
            File logFolder = createLogFolder(logFolderPath);
            if (logFolder != null) {
                fileLogger = new FileLogger(level, logFolder, filenamePrefix);
                Log.i("Logger", "startLoggingToFile " + level + " " + logFolder + " " + filenamePrefix);
            } else {
                Log.e("Logger", "startLoggingToFile failed to create folder " + logFolderPath);
            }
        } else {
            Log.e("Logger", "startLoggingToFile already logging to file");
        }
    }

    public static synchronized void stopLoggingToFile() {
        if (fileLogger != null) {
            Log.i("Logger", "stopLoggingToFile");
            // Saves before dropping the reference so buffered output is written.
            fileLogger.save();
            fileLogger = null;
        } else {
            Log.e("Logger", "stopLoggingToFile not logging to file");
        }
    }

    /**
     * With thread id 12, prefix "Foo" and msgs ("x", 1.5, null), the result is "[12] [Foo] x 1.50
     * null". Trimming removes the last separator space, and with no msgs only the headers remain.
     */
    private static String formatMessage(Provider prefixProvider, Object... msgs) {
        final StringBuilder sb = new StringBuilder();

        if (threadIdShown) {
            sb.append("[").append(Thread.currentThread().getId()).append("] ");
        }

        if (prefixProvider != null) {
            sb.append("[").append(prefixProvider.getLogPrefix()).append("] ");
        }

        for (Object msg : msgs) {
            // Only Double and Float are rounded. Other Number types print in full through
            // String.valueOf.
            if (msg instanceof Double || msg instanceof Float) {
                synchronized (decimalFormat) {
                    sb.append(decimalFormat.format(msg)).append(" ");
                }
            } else {
                sb.append(String.valueOf(msg)).append(" ");
            }

        }

        return sb.toString().trim();
    }

    /**
     * Returns null when external storage isn't mounted or the folder doesn't exist after mkdirs.
     */
    private static File createLogFolder(String folderName) {
        File logFolder = null;

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            logFolder = Environment.getExternalStoragePublicDirectory(folderName);
            // The mkdirs result is ignored. The exists check covers both a new folder and one that
            // was already there.
            logFolder.mkdirs();
            if (!logFolder.exists()) {
                Log.e("Logger", "getLogFolder folder created but not found");
                logFolder = null;
            }
        } else {
            Log.e("Logger", "getLogFolder external storage not available");
        }

        return logFolder;
    }

}
