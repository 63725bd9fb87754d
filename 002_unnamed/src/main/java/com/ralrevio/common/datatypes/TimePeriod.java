package com.ralrevio.common.datatypes;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Immutable, non-negative duration in milliseconds. Its text form is computed once, when it is
 * constructed.
 */
public class TimePeriod {
    
    /**
     * These constants are plain instances, so comparisons against them go through milliseconds
     * rather than identity.
     */
    public static final TimePeriod DAY = TimePeriod.fromDays(1);
    public static final TimePeriod HOUR = TimePeriod.fromHours(1);
    public static final TimePeriod MINUTE = TimePeriod.fromMinutes(1);
    public static final TimePeriod SECOND = TimePeriod.fromSeconds(1);
    public static final TimePeriod ZERO = TimePeriod.fromMilliseconds(0);

    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------

    private final long milliseconds;
    /**
     * Cached because toString() may be called often and the value cannot change.
     */
    private final String humanReadable;

    //-----------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------

    private TimePeriod(long milliseconds) {
        super();
        // Math.abs makes every period non-negative, so subtract(small, big) yields the gap rather
        // than a negative value. Long.MIN_VALUE stays negative.
        this.milliseconds = Math.abs(milliseconds);
        this.humanReadable = convertMillisecondsToHumanReadable(this.milliseconds);
    }

    public TimePeriod add(long milliseconds) {
        // A negative argument shortens the period. If it goes past zero, the result is the
        // absolute difference.
        return fromMilliseconds(this.milliseconds + milliseconds);
    }
    
    public TimePeriod add(TimePeriod timePeriod) {
        return fromMilliseconds(this.milliseconds + timePeriod.milliseconds);
    }
    
    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------

    public double asDays() {
        return milliseconds / (double) TimeUnit.DAYS.toMillis(1);
    }
    
    public double asHours() {
        return milliseconds / (double) TimeUnit.HOURS.toMillis(1);
    }

    /**
     * @return this time period expressed as milliseconds
     */
    public long asMilliseconds() {
        return milliseconds;
    }

    public long asMs() {
        return milliseconds;
    }

    public double asMinutes() {
        return milliseconds / 60000.0d;
    }

    /**
     * @return this time period expressed as seconds
     */
    public double asSeconds() {
        return milliseconds / 1000.0d;
    }

    
    public int compare(TimePeriod other) {
        return compare(this, other);
    }

    
    //-----------------------------------------------------------------
    // Object Overrides
    //-----------------------------------------------------------------

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        TimePeriod other = (TimePeriod) obj;
        if (milliseconds != other.milliseconds)
            return false;
        
        return true;
    }

    /**
     * Formats this time period by replacing the following tokens in the format string:
     * 
     *         [D]                 days
     *         [HH] / [H]          total hours
     *         [hh] / [h]          hours of the day
     *         [MM] / [M]          total minutes
     *         [mm] / [m]          minutes of the hour
     *         [SS] / [S]          total seconds
     *         [ss] / [s]          seconds of the minute
     *         [xxx]               milliseconds of the second
     *         [xx]                hundredths of the second
     *         [x]                 tenths of the second
     *
     * @param format
     * @return a formatted string, see above
     */
    public String format(String format) {
        return formatMilliseconds(asMilliseconds(), format);
    }
    
    /**
     * Returns a formatted string for minutes and seconds
     * 
     * @param minutesFormat
     * @param secondsFormat
     * @return minutesFormat if timePeriod is at least 1 minute
     * @see #format(String) for formatting strings
     */
    public String format(String minutesFormat, String secondsFormat) {
        // Exactly 60,000 ms already selects the minutes format.
        if (compare(TimePeriod.MINUTE) >= 0) {
            return format(minutesFormat);
        } else {
            return format(secondsFormat);
        }
    }
    
    /**
     * Returns a formatted string for hours, minutes and seconds
     * 
     * @param hoursFormat
     * @param minutesFormat
     * @param secondsFormat
     * @return hoursFormat if timePeriod is at least 1 hour, 
     *         minutesFormat if timePeriod is at least 1 minute
     * @see #format(String) for formatting strings
     */
    public String format(String hoursFormat, String minutesFormat, String secondsFormat) {
        if (compare(TimePeriod.HOUR) >= 0) {
            return format(hoursFormat);
        } else if (compare(TimePeriod.MINUTE) >= 0) {
            return format(minutesFormat);
        } else {
            return format(secondsFormat);
        }
    }
    
    /**
     * Returns a formatted string for days, hours, minutes and seconds
     * 
     * @param daysFormat
     * @param hoursFormat
     * @param minutesFormat
     * @param secondsFormat
     * @return daysFormat if timePeriod is at least 1 day, 
     *         hoursFormat if timePeriod is at least 1 hour, 
     *         minutesFormat if timePeriod is at least 1 minute
     * @see #format(String) for formatting strings
     */
    public String format(String daysFormat, String hoursFormat, String minutesFormat, String secondsFormat) {
        if (compare(TimePeriod.DAY) >= 0) {
            return format(daysFormat);
        } else if (compare(TimePeriod.HOUR) >= 0) {
            return format(hoursFormat);
        } else if (compare(TimePeriod.MINUTE) >= 0) {
            return format(minutesFormat);
        } else {
            return format(secondsFormat);
        }
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (milliseconds ^ (milliseconds >>> 32));
        return result;
    }
    

    /**
     * @return true if this time period is above zero
     */
    public boolean isPositive() {
        return milliseconds > 0;
    }
    
    /**
     * @return true if this time period is exactly zero
     */
    public boolean isZero() {
        return milliseconds == 0;
    }

    public TimePeriod nearestSecond() {
        return TimePeriod.fromSeconds(Math.round(asSeconds()));
    }
    
    @Override
    public String toString() {
        return humanReadable;
    }

    //-----------------------------------------------------------------
    // Between
    //-----------------------------------------------------------------

    public static TimePeriod between(TimeInstant earlier, TimeInstant later) {
        // The order of the two arguments does not matter, because the difference is taken as an
        // absolute value.
        final long milliseconds = Math.abs(earlier.asMillisecondsSinceRef() - later.asMillisecondsSinceRef());
        return TimePeriod.fromMilliseconds(milliseconds);
    }

    public static TimePeriod betweenMilliseconds(long earlier, long later) {
        final long milliseconds = Math.abs(earlier - later);
        return TimePeriod.fromMilliseconds(milliseconds);
    }

    //-----------------------------------------------------------------
    // Conversion
    //-----------------------------------------------------------------

    /**
     * Compare two time periods
     * 
     * @param tp1
     * @param tp2
     * @return -1 if tp1 < tp2, 0 if equal, 1 if tp1 > tp2
     */
    public static int compare(final TimePeriod tp1, final TimePeriod tp2) {
        if (tp1.milliseconds < tp2.milliseconds) { 
            return -1;
        } else if (tp1.milliseconds > tp2.milliseconds) {
            return 1;            
        } else { 
            return 0;  
        }
    }
    
    /**
     * @param milliseconds
     * @return humanReadable from milliseconds
     */
    public static String convertMillisecondsToHumanReadable(long milliseconds) {
        // For example, 3,723,004 ms gives "1h 2m 3s 4ms". Zero units are skipped, except that 0 ms
        // prints as "0ms" so the result is never empty.
        milliseconds = Math.abs(milliseconds);
        
        final StringBuilder sb = new StringBuilder();
        if (milliseconds >= 3600000) {
            long hours = milliseconds / 3600000;
            milliseconds %= 3600000;
            sb.append(hours).append("h ");            
        } 
        
        if (milliseconds >= 60000) {
            long mins = milliseconds / 60000;
            milliseconds %= 60000;
            sb.append(mins).append("m ");
        } 
        
        if (milliseconds >= 1000) {
            long secs = milliseconds / 1000;
            milliseconds %= 1000;
            sb.append(secs).append("s ");
        } 
        
        if (milliseconds > 0 || sb.length() == 0) {
            sb.append(milliseconds).append("ms ");
        }
        
        return sb.toString().trim();        
    }
    
    /**
     * Formats the given milliseconds with the tokens described in {@link #format(String)}.
     * 
     * @return time string formated to matching formatString
     */
    public static String formatMilliseconds(final long milliseconds, String formatString) {
        long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
        // This is the total number of hours, not wrapped at 24. The "MOD" variants below supply
        // the within-unit parts.
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long hoursMOD24 = TimeUnit.MILLISECONDS.toHours(milliseconds) % 24;
        long mins = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long minsMOD60 = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60;
        long secs = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
        long secsMOD60 = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60;

        long msecs = milliseconds % 1000;
        long hundreths = (milliseconds % 1000) / 10;
        long tenths = (milliseconds % 1000) / 100;
        
        formatString =  formatString.replace("[D]", String.format(Locale.US, "%01d", days));
        // The order matters because replace() works on literal text. "[HH]" must be replaced
        // before "[H]"; the brackets keep "[H]" from matching inside "[HH]".
        formatString =  formatString.replace("[HH]", String.format(Locale.US, "%02d", hours));
        formatString =  formatString.replace("[H]", String.format(Locale.US, "%01d", hours));
        
        formatString =  formatString.replace("[hh]", String.format(Locale.US, "%02d", hoursMOD24));
        formatString =  formatString.replace("[h]", String.format(Locale.US, "%01d", hoursMOD24));
        
        formatString =  formatString.replace("[MM]", String.format(Locale.US, "%02d", mins));
        formatString =  formatString.replace("[M]", String.format(Locale.US, "%01d", mins));
        formatString =  formatString.replace("[mm]", String.format(Locale.US, "%02d", minsMOD60));
        formatString =  formatString.replace("[m]", String.format(Locale.US, "%01d", minsMOD60));
        
        formatString =  formatString.replace("[SS]", String.format(Locale.US, "%02d", secs));
        formatString =  formatString.replace("[S]", String.format(Locale.US, "%01d", secs));
        formatString =  formatString.replace("[ss]", String.format(Locale.US, "%02d", secsMOD60));
        formatString =  formatString.replace("[s]", String.format(Locale.US, "%01d", secsMOD60));
        
        // The three fractional tokens draw on the same remainder. With 1234 ms, [xxx] gives 234,
        // [xx] gives 23 and [x] gives 2.
        formatString =  formatString.replace("[xxx]", String.format(Locale.US, "%03d", msecs));
        formatString =  formatString.replace("[xx]", String.format(Locale.US, "%02d", hundreths));
        formatString =  formatString.replace("[x]", String.format(Locale.US, "%01d", tenths));
        
        return formatString;
    }
        
    //-----------------------------------------------------------------
    // Factories
    //-----------------------------------------------------------------

    public static TimePeriod fromAdditionOf(TimePeriod... timePeriods) {
        // Overflow of the sum is not checked. Because each part is already non-negative, the total
        // can only grow.
        long milliseconds = 0;
        for (TimePeriod timePeriod : timePeriods) {
            milliseconds += timePeriod.asMilliseconds();
        }
        return new TimePeriod(milliseconds);
    }

    public static TimePeriod fromDays(double days) {
        // The fractional part is truncated after scaling. For example, 1.5 days gives 129,600,000
        // ms.
        final long milliseconds = (long) (days * TimeUnit.DAYS.toMillis(1));
        return new TimePeriod(milliseconds);
    }

    public static TimePeriod fromHours(double hours) {
        final long milliseconds = (long) (hours * TimeUnit.HOURS.toMillis(1));
        return new TimePeriod(milliseconds);
    }

    /**
     * @param milliseconds
     * @return new TimePeriod of this many milliseconds
     */
    public static TimePeriod fromMilliseconds(long milliseconds) {
        return new TimePeriod(milliseconds);
    }
    
    /**
     * @param milliseconds
     * @return new TimePeriod of this many milliseconds
     */
    public static TimePeriod fromMs(long milliseconds) {
        return new TimePeriod(milliseconds);
    }

    public static TimePeriod fromMinutes(double minutes) {
        final long milliseconds = (long) (minutes * TimeUnit.MINUTES.toMillis(1));
        return new TimePeriod(milliseconds);
    }

    public static TimePeriod fromSeconds(double seconds) {
        // Negative seconds become positive through the constructor's Math.abs.
        final long milliseconds = (long) (seconds * 1000);
        return new TimePeriod(milliseconds);
    }

    public static TimePeriod subtract(TimePeriod tp1, TimePeriod tp2) {
        // The result is made non-negative, so this always returns the absolute gap between the two
        // periods.
        final long milliseconds = tp1.milliseconds - tp2.milliseconds;
        return new TimePeriod(milliseconds);
    }

}
