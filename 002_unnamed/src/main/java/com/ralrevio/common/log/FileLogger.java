/*
 * Keeps one open writer for the current day and replaces it with a new one when the day changes,
 * appending to any file already there. The methods that touch the writer or the folder are
 * synchronized on the logger.
 */
package com.ralrevio.common.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines at or above its level to a file "prefix_yyyyMMdd.log" in the log folder.
 */
class FileLogger {

    /**
     * Indexed by level, matching android.util.Log's VERBOSE (2) to ASSERT (7); a level above 7
     * throws an exception that the catch below does not handle.
     */
    private static final String[] LEVEL_NAMES = { "", "", "V", "D", "I", "W", "E", "A" };

    private final File logFolder;
    private final String filenamePrefix;
    private int logLevel;
    private PrintWriter writer;
    private String writerDay;

    FileLogger(int logLevel, File logFolder, String filenamePrefix) {
        this.logLevel = logLevel;
        this.logFolder = logFolder;
        this.filenamePrefix = filenamePrefix;
    }

    synchronized void log(int level, String tag, String msg) {
        if (level < logLevel) {
            return;
        }
        try {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            if (writer == null || !day.equals(writerDay)) {
                if (writer != null) {
                    writer.close();
                    writer = null;
                }
                // Append mode keeps earlier lines; if opening fails, the writer stays null and the
                // next line tries again.
                writer = new PrintWriter(new FileWriter(new File(logFolder, filenamePrefix + "_" + day + ".log"), true));
                writerDay = day;
            }
            String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
            // The writer does not flush by itself, so lines can wait in its buffer until save or
            // until the day's writer is closed.
            writer.println(time + " " + LEVEL_NAMES[level] + " " + tag + " " + msg);
        } catch (IOException e) {
            Log.e("FileLogger", "log " + e.getMessage());
        }
    }

    synchronized File[] getAllLogFiles() {
        // listFiles gives null for a missing or unreadable folder, and that becomes an empty
        // array.
        File[] files = logFolder.listFiles((dir, name) -> name.startsWith(filenamePrefix + "_"));
        return files != null ? files : new File[0];
    }

    synchronized void save() {
        if (writer != null) {
            writer.flush();
        }
    }

    int getLogLevel() {
        return logLevel;
    }

    void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
