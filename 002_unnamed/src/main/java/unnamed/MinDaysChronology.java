/*
 * Chronology in which every year divisible by four is a leap year, with one shared instance per
 * zone and minimum days in the first week. getInstance fills a seven-slot array per zone on
 * demand, building zoned instances on top of the UTC one with the same minDays, and
 * deserialization goes back through it. Year start millis are counted from 1968 with a fixed
 * offset.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MinDaysChronology extends BaseYearChronology {
    private static final long serialVersionUID = -8731039522547897247L;
    /**
     * Per zone, an array of seven instances indexed by minDays - 1, filled lazily.
     */
    public static final ConcurrentHashMap CACHE;
    public static final MinDaysChronology DEFAULT_INSTANCE;

    public static MinDaysChronology getInstance(ZoneInfo zone, int minDays) {
        if (zone == null) {
            zone = ZoneInfo.getDefault();
        }

        // One slot per allowed value of minDays (1..7) for each zone.
        MinDaysChronology[] array = (MinDaysChronology[]) CACHE.get(zone);
        if (array == null) {
            array = new MinDaysChronology[7];
            // If another thread stored an array first, putIfAbsent returns it and that one is
            // used, so all threads share one set of slots.
            MinDaysChronology[] temp = (MinDaysChronology[]) CACHE.putIfAbsent(zone, array);
            if (temp != null) {
                array = temp;
            }
        }

        MinDaysChronology chrono;
        try {
            // minDays outside 1..7 misses the array, e.g. 0 reads index -1, and is reported as an
            // invalid argument.
            chrono = array[minDays - 1];
        } catch (ArrayIndexOutOfBoundsException ioe) {
            Checks.invalidArgument(StringHelper.concat(minDays, "Invalid min days in first week: "));
            return null;
        }
        if (chrono == null) {
            // Checked again under the array's lock so two threads do not both build an instance
            // for the same slot.
            synchronized (array) {
                chrono = array[minDays - 1];
                if (chrono == null) {
                    if (zone == ZoneInfo.UTC) {
                        chrono = new MinDaysChronology(null, minDays);

                    } else {
                        chrono = getInstance(ZoneInfo.UTC, minDays);
                        chrono = new MinDaysChronology(ZonedCalendarSystem.create(chrono, zone), minDays);
                    }
                    array[minDays - 1] = chrono;
                }
            }
        }
        return chrono;
    }

    public MinDaysChronology(ZonedCalendarSystem base, int minDays) {
        super(base, minDays);
    }

    private Object readResolve() {
        // A stored minDaysInFirstWeek of 0 is read as 4, and the zone comes from base, so
        // deserializing yields the cached instance.
        int minDays = minDaysInFirstWeek;
        if (minDays == 0) {
            minDays = 4;
        }
        CalendarSystem base = this.base;
        if (base == null) {
            return getInstance(ZoneInfo.UTC, minDays);
        } else {
            return getInstance(base.getZone(), minDays);
        }
    }

    @Override
    public final boolean isLeapYear(int year) {
        return (year & 3) == 0;
    }

    @Override
    public final CalendarSystem withUTC() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final CalendarSystem withZone(ZoneInfo zone) {
        if (zone == null) {
            zone = ZoneInfo.getDefault();
        }
        if (zone == getZone()) {
            return this;
        }
        // A different zone always gets minDays 4, whatever this instance uses.
        return getInstance(zone, 4);
    }

    @Override
    public final void assemble(LayoutSnapshot assembler) {
        // Only the base-less UTC instance builds fields here; with a base set nothing is
        // assembled, super included.
        if (base == null) {
            super.assemble(assembler);
            assembler.offsetStart = new NoZeroDateTimeField(this, assembler.offsetStart);
            assembler.radiusEnd = new NoZeroDateTimeField(this, assembler.radiusEnd);
        }
    }

    @Override
    public final long calculateFirstDayOfYearMillis(int y) {
        int leap;
        if (y > 1968) {
            leap = (y - 1968) >> 2;
            if (!isLeapYear(y)) {
                leap++;
            }
        } else {
            leap = (y - 1965) >> 2;
        }
        return ((y - 1968) * 365L + leap) * 86400000L - 62035200000L;
    }

    @Override
    public final long getApproxMillisAtEpochDividedByTwo() {
        return 31083663600000L;
    }

    @Override
    public final long getAverageMillisPerMonth() {
        return 2629800000L;
    }

    @Override
    public final long getAverageMillisPerYear() {
        return 31557600000L;
    }

    @Override
    public final long getAverageMillisPerYearDividedByTwo() {
        return 15778800000L;
    }

    @Override
    public final long getDateMidnightMillis(int year, int monthOfYear, int dayOfMonth) {
        // Year 0 throws, and negative years move up by one before the superclass computes, so -1
        // is passed on as 0.
        if (year <= 0) {
            if (year == 0) {
                throw new FieldValueException(DateFieldType.YEAR, Integer.valueOf(year), null, null);
            }
            year++;
        }
        return super.getDateMidnightMillis(year, monthOfYear, dayOfMonth);
    }

    @Override
    public final int getMaxYear() {
        return 292272992;
    }

    @Override
    public final int getMinYear() {
        return -292269054;
    }

    static {
        // CACHE must exist before getInstance runs for DEFAULT_INSTANCE, or class loading fails.
        CACHE = new ConcurrentHashMap();
        DEFAULT_INSTANCE = getInstance(ZoneInfo.UTC, 4);
    }
}
