package com.velvadex.android.activity.format;

import android.text.format.DateUtils;

import java.util.Date;

import javax.inject.Inject;

/**
 * The dates a workout is shown with, in the device's locale.
 */
public class DateTimeFormat extends BaseFormat {

    @Inject
    public DateTimeFormat() {
    }

    /**
     * Weekday, date and time: "Sunday, December 13, 2026, 2:30 PM"; empty without a date.
     */
    public String formatWorkoutDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.formatDateTime(applicationContext, date.getTime(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * "Dec 13, 2026"; empty without a date.
     */
    public String formatAbbreviatedDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.formatDateTime(applicationContext, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Month, day and year in numbers, in the locale's order: "12/13/2026"; empty without a date.
     */
    public String formatDateByMonthDayYear(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.formatDateTime(applicationContext, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * When a connection last synced: "Dec 13, 2026, 2:30 PM"; empty without a date.
     */
    public String formatLastSyncDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.formatDateTime(applicationContext, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_TIME);
    }
}
