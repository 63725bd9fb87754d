package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import java.util.Locale;

public class ReportHelper {

    /**
     * A jump score is the average air time in seconds, shown in whole milliseconds.
     */
    public static String formatScore(float score) {
        return String.format(Locale.getDefault(), "%.0f", score * 1000.0F);
    }
}
