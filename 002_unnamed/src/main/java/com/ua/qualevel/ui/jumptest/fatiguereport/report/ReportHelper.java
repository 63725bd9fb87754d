package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ReportHelper {

    private static final String DATE_PICKER_FORMAT = "MMM d";

    /**
     * A jump score is the average air time in seconds, shown in whole milliseconds.
     */
    public static String formatScore(float score) {
        return String.format(Locale.getDefault(), "%.0f", score * 1000.0F);
    }

    /**
     * Whether the date falls on today's calendar day or later, in the default time zone.
     */
    public static boolean isDateTodayOrFuture(Date date) {
        return !new DateTime(date).toLocalDate().isBefore(LocalDate.now());
    }

    /**
     * The report window as the date picker shows it, e.g. "Mar 7 - Mar 20".
     */
    public static String formatDateForDatePicker(Context context, Date startDate, Date endDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PICKER_FORMAT, Locale.getDefault());
        return format.format(startDate) + " - " + format.format(endDate);
    }
}
