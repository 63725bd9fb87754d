package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import androidx.annotation.Nullable;

import com.ua.dalnelia.DeviceLog;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Factory Class to get duration information for displaying records on the jump log
 * The start dates are returned as the start of that day (0:00 AM).
 * The end dates are returned as the start of the next day (0:00 AM).
 * To check for a date directly, make sure that the date is within the time that the log was recorded.
 * Try to avoid returning jump-logs recorded at say 12:00:00 PM of the endDate.
 */
public class AtlasJumpLogDurationHelper {

    /**
     * Seven days counted back from today rather than from the calendar week start: today minus 6
     * days.
     */
    private static final int DAYS_TO_SUBTRACT_FOR_START_OF_THIS_WEEK = 6; // Go back 6 days from the current date to fetch all dates rather than the week number
    /**
     * Zero days added, so the seven-day range ends at the start of today and excludes today
     * itself.
     */
    private static final int DAYS_TO_ADD_FOR_END_OF_CURRENT_WEEK = 0;
    private static final int DAYS_TO_ADD_FOR_END_OF_CURRENT_DAY = 1;

    /**
     * Construct a new AtlasJumpLogDuration object starting from a particular date.
     * Returned duration is start of the requested day until the next day (inclusive of start date and exclusive of end date)
     * Returns null if the provided date is null.
     *
     * @param date The start date required.
     * @return An AtlasJumpLogDuration object for looking up dates lying within the duration
     */
    public static AtlasJumpLogDuration createOneDayDurationForDate(@Nullable Date date) {
        if (date == null) {
            DeviceLog.error("Incoming date is null, cannot create AtlasJumpLogDuration object");
            return null;
        }

        // Dates are converted to the device's default zone so that day boundaries fall at local
        // midnight.
        DateTime startingDate = (new DateTime(date)).withZone(DateTimeZone.getDefault());
        DateTime startDateTime = startingDate.withTimeAtStartOfDay();
        // Adding a calendar day and then snapping to start of day gives the next local midnight
        // even on 23- or 25-hour days.
        DateTime endDateTime = startingDate.plusDays(DAYS_TO_ADD_FOR_END_OF_CURRENT_DAY).withTimeAtStartOfDay();
        return new AtlasJumpLogDuration(startDateTime.toDate(), endDateTime.toDate());
    }

    /**
     * Construct a new AtlasJumpLogDuration object ending at a particular date.
     * Returned duration is the start of the day 6 days before the requested day until the start of the requested day (inclusive of start date and exclusive of end date)
     * Returns null if the provided date is null.
     *
     * @param date The date required.
     * @return An AtlasJumpLogDuration object for looking up dates lying within the duration
     */
    public static AtlasJumpLogDuration createLastSevenDaysDurationForDate(@Nullable Date date) {
        if (date == null) {
            DeviceLog.error("Incoming date is null, cannot create AtlasJumpLogDuration object");
            return null;
        }

        // Joda Time api: Setting the time to "withTimeAtStartOfDay" is done
        // for both start and end dates since. Using withDurationAdded(someDay) will potentially be
        // dependent on a 24 hour duration, which may not be true for some jump test sessions on the
        // time change days (fall / spring).
        DateTime startingDate = new DateTime(date).withZone(DateTimeZone.getDefault());
        // Example: for Wed 15:00 the range is the previous Thu 00:00 up to Wed 00:00, i.e. six
        // full days before today.
        DateTime startDateTime = startingDate.withTimeAtStartOfDay().minusDays(DAYS_TO_SUBTRACT_FOR_START_OF_THIS_WEEK).withTimeAtStartOfDay();
        DateTime endDateTime = startingDate.plusDays(DAYS_TO_ADD_FOR_END_OF_CURRENT_WEEK).withTimeAtStartOfDay();
        return new AtlasJumpLogDuration(startDateTime.toDate(), endDateTime.toDate());
    }
}
