package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import androidx.annotation.Nullable;

import com.ua.dalnelia.DeviceLog;

import java.util.Date;

/**
 * Half-open time range [start, end). A rejected construction leaves both dates null, and every
 * lookup then returns false.
 */
public class AtlasJumpLogDuration {

    private Date durationStartDate = null;
    private Date durationEndDate = null;

    /**
     * Construct a new AtlasJumpLogDuration object with a start and end date.
     * If an invalid start/end date is provided for the object, the (de)initialized object will be invalid at runtime
     * NOTE: All comparisons that you perform with this object's methods are inclusive of start-date and exclusive of end date. i.e.
     * lies within start date = what you expect, lies within end date = NOT what you expect.
     *
     * @param startDate The startDate of the duration
     * @param endDate   The endDate of the duration
     */
    public AtlasJumpLogDuration(@Nullable Date startDate, @Nullable Date endDate) {
        if ((startDate == null) || (endDate == null)) {
            DeviceLog.error("startDate or endDate cannot be null");
            return;
        }
        // A zero-length range could contain nothing except its start instant, so it is refused.
        if (startDate.equals(endDate)) {
            DeviceLog.error("startDate cannot be equal to endDate");
            return;
        }
        if (startDate.after(endDate)) {
            DeviceLog.error("Start date passed in is after end date. Cannot create object.");
            return;
        }
        this.durationStartDate = startDate;
        this.durationEndDate = endDate;
    }

    /**
     * Get the start date for this jumplog duration.
     *
     * @return The start date of this jumplog duration
     */
    @Nullable
    public Date getDurationStartDate() {
        return this.durationStartDate;
    }

    /**
     * Get the end date for this jumplog duration.
     *
     * @return The end date of this jumplog duration
     */
    @Nullable
    public Date getDurationEndDate() {
        return this.durationEndDate;
    }

    /**
     * @param date The Date object to be compared to the internal duration start/end dates
     * @return true if the incoming date lies within the start+end date (lies inclusively within start date and exclusively within end date)
     */
    public boolean dateLiesWithinDuration(@Nullable Date date) {
        if (date == null) {
            DeviceLog.error("Need a valid date to validate it's inclusiveness.");
            return false;
        }
        if ((this.durationStartDate == null) || (this.durationEndDate == null)) {
            DeviceLog.error("Start date or End date is null, this object was possibly constructed with invalid data.");
            return false;
        }
        // Start is included by the equals check, end is excluded because after() is strict, so a
        // date exactly at end returns false.
        return ((this.durationStartDate.equals(date)) || (this.durationStartDate.before(date) && this.durationEndDate.after(date)));
    }
}
