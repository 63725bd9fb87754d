/*
 * Holds a fixed year and month for the training plan calendar and gives the neighbouring months,
 * carrying the year across the December–January boundary.
 */
package com.velvadex.android.trainingplan;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A month of the training plan calendar; the month counts from 0, as in java.util.Calendar.
 */
public class TrainingPlanCalendarYearMonth {
    public final int year;
    public final int month;

    /**
     * The current month.
     */
    public TrainingPlanCalendarYearMonth() {
        // The current month comes from the device's date in its default time zone.
        this(new GregorianCalendar());
    }

    public TrainingPlanCalendarYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    private TrainingPlanCalendarYearMonth(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    public TrainingPlanCalendarYearMonth getNextYearMonth() {
        // Month 11 of year 10 becomes month 0 of year 11; every other month just adds one.
        return month == Calendar.DECEMBER ? new TrainingPlanCalendarYearMonth(year + 1, Calendar.JANUARY) : new TrainingPlanCalendarYearMonth(year, month + 1);
    }

    public TrainingPlanCalendarYearMonth getPrevYearMonth() {
        // Month 0 of year 10 becomes month 11 of year 9.
        return month == Calendar.JANUARY ? new TrainingPlanCalendarYearMonth(year - 1, Calendar.DECEMBER) : new TrainingPlanCalendarYearMonth(year, month - 1);
    }
}
