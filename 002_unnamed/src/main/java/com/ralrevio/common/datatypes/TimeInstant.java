package com.ralrevio.common.datatypes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Class representing a instant in time.
 */
public class TimeInstant implements Comparable<TimeInstant> {

    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------
    
    private final long millisecondsSinceRef;
  
    //-----------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------
    
    /**
     * Create an instant in time. 
     * 
     * @param millisecondsSinceRef - the number of milliseconds since January 1st, 1970 GMT
     */
    private TimeInstant(long millisecondsSinceRef) {
        super();
        this.millisecondsSinceRef = millisecondsSinceRef;
    }
    
    //-----------------------------------------------------------------
    // Time Methods
    //-----------------------------------------------------------------
    
    public TimeInstant add(TimePeriod timePeriod) {
        // No overflow check is made. Because TimePeriod is never negative, add() always moves
        // forward in time and subtract() always moves backward.
        return TimeInstant.fromMs(millisecondsSinceRef + timePeriod.asMs());
    }
    
    public TimeInstant addMs(long durationMs) {
        return TimeInstant.fromMs(millisecondsSinceRef + durationMs);
    }
    
    public TimeInstant subtract(TimePeriod timePeriod) {
        return TimeInstant.fromMillisecondsSinceRef(asMillisecondsSinceRef() - timePeriod.asMilliseconds());
    }
    
    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------
    
    public Calendar asCalandar() {
        return convertTimeInstantToCalendar(this);
    }
    
    public double asDaysSinceRef() {
        // The cast to double happens after the int product. 1000*60*60*24 is 86,400,000, which
        // still fits in an int.
        return millisecondsSinceRef / (double)(1000 * 60 * 60 * 24);
    }
    
    public double asHoursSinceRef() {
        return millisecondsSinceRef / (double)(1000 * 60 * 60);
    }
    
    public long asMillisecondsSinceRef() {
        return millisecondsSinceRef;
    }
    
    public long asMs() {
        return millisecondsSinceRef;
    }

    public double asMinutesSinceRef() {
        return millisecondsSinceRef / (double)(1000 * 60);
    }
    
    public double asSecondsSinceRef() {
        return millisecondsSinceRef / (double)1000;
    }

    //-----------------------------------------------------------------
    // Comparison 
    //-----------------------------------------------------------------

    @Override
    public int compareTo(TimeInstant another) {
        // Explicit comparisons are used instead of subtraction, which could overflow for instants
        // far apart.
        if (millisecondsSinceRef < another.millisecondsSinceRef) {
            return -1;
        } else if (millisecondsSinceRef > another.millisecondsSinceRef) {
            return 1;
        } else {
            return 0;
        }
    }

    //-----------------------------------------------------------------
    // Object Override 
    //-----------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        TimeInstant other = (TimeInstant) obj;
        if (millisecondsSinceRef != other.millisecondsSinceRef)
            return false;
        
        return true;
    }
    
    
    /**
     * @param formatString a SimpleDateFormat pattern
     * @return formatted string for this TimeInstant in the default time zone
     */
    public String format(String formatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.US);
        // The pattern is parsed on every call, and the formatter uses the JVM default time zone.
        // Locale.US fixes month and day names.
        return sdf.format(new Date(millisecondsSinceRef));               
    }

    
    /**
     * @param formatString a SimpleDateFormat pattern
     * @return formatted string for this TimeInstant in the given time zone
     */
    public String format(String formatString, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.US);
        sdf.setTimeZone(timeZone);
        return sdf.format(new Date(millisecondsSinceRef));
    }
    
    /**
     * @return time since this instant
     */
    public TimePeriod getAge() {
        return TimePeriod.fromMilliseconds(getAgeMs());
    }
    
    /**
     * This is used to compare the day number of this TimeInstant vs now(). This method is intentionally
     * done in days, because TimePeriods can cause accumulated roundoff errors. For example, if you find 
     * the Age in TimePeriods and convert to days, you can get a result of 4 days when now() vs this 
     * TimeInstants are 5 days apart.
     * 
     * @return the total number of midnights that have passed since this TimeInstant
     */
    public long getAgeInMidnights() {
        return getAgeInMidnights(TimeInstant.now());
    }
    
    /**
     * This is used to compare the day number of this TimeInstant vs a passed in TimeInstant. 
     * This method is intentionally done in days, because TimePeriods can cause accumulated roundoff 
     * errors. For example, if you find the Age in TimePeriods and convert to days, you can get a result 
     * of 4 days when now() vs this TimeInstants are 5 days apart.
     * 
     * @param timeNow. Use TimeInstant.now() if timeNow is for the time of now().
     * @return the total number of midnights that have passed since this TimeInstant
     */
    public long getAgeInMidnights(TimeInstant timeNow) {
        // Each instant gets its own offset from the zone, so a daylight-saving change between the
        // two still counts whole local days.
        long tzOffsetMs = TimeZone.getDefault().getOffset(timeNow.asMillisecondsSinceRef());      
        // Shifts UTC days into local days before truncating. Casting to long truncates toward
        // zero, so instants before 1970 round the wrong way.
        long nowDays = (long)((timeNow.asDaysSinceRef() + (tzOffsetMs/(double)(1000 * 60 * 60 * 24))));
        
        tzOffsetMs = TimeZone.getDefault().getOffset(asMillisecondsSinceRef());      
        long inputDays = (long)(asDaysSinceRef() + (tzOffsetMs/(double)(1000 * 60 * 60 * 24)));
        
        return nowDays - inputDays;
    }
    
    /**
     * Use getAge() for a TimePeriod
     * 
     * @return time since this instant in milliseconds
     */
    public long getAgeMs() {
        // This is negative for instants in the future.
        return System.currentTimeMillis() - millisecondsSinceRef;
    }

    /**
     * @return millisecondsSinceRef
     * @deprecated Use asMillisecondsSinceRef() instead
     */ 
    @Deprecated
    public long getMillisecondsSinceRef() {
        return millisecondsSinceRef;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (millisecondsSinceRef ^ (millisecondsSinceRef >>> 32));
        return result;
    }

    public TimeInstant nearestSecond() {
        // Rounds half up to whole seconds. For example, 1500 ms becomes 2000 ms and 1499 ms
        // becomes 1000 ms.
        return TimeInstant.fromSecondsSinceRef(Math.round(asSecondsSinceRef()));
    }    
    
    @Override
    public String toString() {
        return this.format("yyyy/MM/dd HH:mm:ss") + " (" + millisecondsSinceRef + ")"; 
    }
    
    //-----------------------------------------------------------------
    // Conversion 
    //-----------------------------------------------------------------

    public static Calendar convertTimeInstantToCalendar(TimeInstant instant) {
        // The Calendar uses the default zone and locale; only its instant comes from this object.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(instant.asMillisecondsSinceRef());
        return calendar;
    }
    
    //-----------------------------------------------------------------
    // Factories 
    //-----------------------------------------------------------------

    public static TimeInstant fromCalendar(Calendar calendar) {
        return TimeInstant.fromMillisecondsSinceRef(calendar.getTimeInMillis());
    }

    public static TimeInstant fromMillisecondsSinceRef(long millisecondsSinceRef) {
        return new TimeInstant(millisecondsSinceRef);
    }

    public static TimeInstant fromMs(long millisecondsSinceRef) {
        return new TimeInstant(millisecondsSinceRef);
    }

    public static TimeInstant fromSecondsSinceRef(double secondsSinceRef) {
        // Truncates toward zero. For example, 1.9999 s becomes 1999 ms.
        final long millisecondsSinceRef = (long)(secondsSinceRef * 1000);
        return new TimeInstant(millisecondsSinceRef);
    }
    
    public static TimeInstant fromSecondsSinceRef(long secondsSinceRef) {
        final long millisecondsSinceRef = 1000 * secondsSinceRef;
        return new TimeInstant(millisecondsSinceRef);
    }

    public static TimeInstant now() {
        return new TimeInstant(System.currentTimeMillis());
    }
    
}
