/*
 * Base for calendar systems. fromTemporal asks a temporal for its chronology and falls back to the
 * ISO singleton when there is none. checkAndPut records resolved field values in a map and rejects
 * a second, different value for the same field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CalendarSystem implements Comparable {
    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        // probes whether Locale supports Unicode locale types
        try {
            Locale.class.getMethod("getUnicodeLocaleType", String.class);
        } catch (Throwable unused) {
        }
    }

    public CalendarSystem() {
    }

    public static CalendarSystem fromTemporal(TemporalSource temporalSource) {
        ResultUtils.requireNonNull(temporalSource, "temporal");
        // A null query result means the temporal names no chronology, so
        // IsoCalendarSystem.INSTANCE is returned.
        CalendarSystem calendarSystem = (CalendarSystem) temporalSource.query(ColorConverter.chronologyQuery);
        return calendarSystem != null ? calendarSystem : IsoCalendarSystem.INSTANCE;
    }

    /**
     * A missing or equal prior value is simply overwritten. For example, if the map holds field→5,
     * putting 5 again changes nothing, while putting 6 throws CalendarException naming both
     * values.
     */
    public static void checkAndPut(HashMap hashMap, DateField dateField, long j) {
        Long l = (Long) hashMap.get(dateField);
        if (l != null && l.longValue() != j) {
            throw new CalendarException("Invalid state, field: " + dateField + " " + l + " conflicts with " + dateField + " " + j);
        }
        hashMap.put(dateField, Long.valueOf(j));
    }

    @Override
    public final int compareTo(Object obj) {
        ((CalendarSystem) obj).getClass();
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CalendarSystem);
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode() ^ 72805;
    }

    @Override
    public final String toString() {
        return "ISO";
    }

    public CalendarSystem(int i) {
    }
}
