/*
 * Singleton that reports the default time zone as an ID string and gives its current UTC offset in
 * seconds.
 */
package unnamed;

import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeZoneHelper {
    public static final TimeZoneHelper INSTANCE = new TimeZoneHelper();

    private TimeZoneHelper() {
    }

    public final String getTimeZoneId() {
        String id = ZoneId.systemDefault().getId();
        id.getClass();
        return id;
    }

    public final int getTimeZoneOffset() {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        int rawOffset = timeZone.getRawOffset();
        // Adds the DST saving only while daylight time is in effect now. For example, a raw offset
        // of 3600000 ms plus 3600000 ms gives 7200 seconds.
        if (timeZone.inDaylightTime(new Date())) {
            rawOffset += timeZone.getDSTSavings();
        }
        return rawOffset / 1000;
    }
}
