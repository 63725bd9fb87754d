/*
 * Gathers fixed time-unit conversions and date pattern strings, plus a helper that builds an
 * English-locale SimpleDateFormat for a given pattern.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeConstants {
    public static final int APPROXIMATE_DAYS_PER_MONTH = 30;
    public static final int HOURS_PER_DAY = 24;
    /**
     * These millisecond values fit in int, but an int product of more than 24 days overflows; for
     * example, 25 times 86,400,000 exceeds Integer.MAX_VALUE.
     */
    public static final int MILLISECONDS_PER_DAY = 86400000;
    public static final int MILLISECONDS_PER_HOUR = 3600000;
    public static final int MILLISECONDS_PER_MINUTE = 60000;
    public static final int MINUTES_PER_DAY = 1440;
    public static final int MINUTES_PER_HOUR = 60;
    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_MINUTE = 60;

    public static final class DateFormats {
        public static final String DATE = "d";
        public static final String HMS = "HH:mm:ss";
        /**
         * The Z is quoted, so it is printed as a literal letter and the formatter's own time zone
         * is applied unchanged.
         */
        public static final String ISO8601 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        public static final String ISO8601_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        public static final String YMD = "yyyy-MM-dd";
        public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

        public static SimpleDateFormat createFormat(String pattern) {
            return new SimpleDateFormat(pattern, Locale.ENGLISH);
        }
    }
}
