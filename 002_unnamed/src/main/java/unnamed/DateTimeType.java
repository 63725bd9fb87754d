/*
 * Adapts four date-time representations (Calendar, Date, Long milliseconds and TimedValue) to one
 * converter interface, with the kind byte choosing the representation. getJavaType reports the
 * class handled, getTimestamp turns a value into epoch milliseconds, and toRange picks a
 * chronology object for the value. Each method switches on kind and casts its argument, so a value
 * of the wrong class throws ClassCastException.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

public final class DateTimeType extends FlowFactory implements TimedRangeConverter {
    /**
     * 0 is Calendar, 1 is Date, 2 is Long and 3 is TimedValue, matching the four constants below.
     */
    public final byte kind;

    public static final DateTimeType CALENDAR = new DateTimeType((byte) 0);
    public static final DateTimeType DATE = new DateTimeType((byte) 1);
    public static final DateTimeType LONG = new DateTimeType((byte) 2);
    public static final DateTimeType JAVA_TIME = new DateTimeType((byte) 3);

    public DateTimeType(byte kind) {
        super((byte) 14);
        this.kind = kind;
    }

    @Override
    public final Class getJavaType() {
        switch (this.kind) {
            case 0: return Calendar.class;
            case 1: return Date.class;
            case 2: return Long.class;
            default: return TimedValue.class;
        }
    }

    @Override
    public final long getTimestamp(Object value) {
        switch (this.kind) {
            case 0: return ((Calendar) value).getTime().getTime();
            case 1: return ((Date) value).getTime();
            case 2: {
                // A null Long fails with NullPointerException when it is unboxed.
                Long millis = (Long) value;
                return millis.longValue();
            }
            default: return ((TimedValue) value).getMillis();
        }
    }

    @Override
    public EnumEntriesFactory toRange(Object value) {
        switch (this.kind) {
            case 0: {
                Calendar cal = (Calendar) value;
                ZoneInfo zInfo;
                // If ZoneInfo.of rejects the calendar's time zone with IllegalArgumentException,
                // UTC is used instead of failing the conversion.
                try {
                    zInfo = ZoneInfo.of(cal.getTimeZone());
                } catch (IllegalArgumentException e) {
                    zInfo = ZoneInfo.utc();
                }
                BaseChronologyState chronology;
                // Buddhist calendars are recognised by class-name suffix, and this test runs
                // before the GregorianCalendar check.
                if (cal.getClass().getName().endsWith(".BuddhistCalendar")) {
                    chronology = BuddhistChronology.getInstance(zInfo);
                } else if (cal instanceof GregorianCalendar) {
                    long cutoverMillis = ((GregorianCalendar) cal).getGregorianChange().getTime();
                    // The value from getGregorianChange picks the chronology: Long.MIN_VALUE goes
                    // to GregorianChronology, Long.MAX_VALUE to MinDaysChronology, and anything
                    // else to GJChronology with that cutover.
                    if (cutoverMillis == Long.MIN_VALUE) {
                        chronology = GregorianChronology.getInstance(zInfo, 4);
                    } else if (cutoverMillis == Long.MAX_VALUE) {
                        chronology = MinDaysChronology.getInstance(zInfo, 4);
                    } else {
                        GregorianCutover cutover;
                        // This exact instant is passed as a null cutover, while any other instant
                        // is wrapped in a new GregorianCutover.
                        if (cutoverMillis == -12219292800000L) {
                            cutover = null;
                        } else {
                            GregorianCutover defaultCutover2 = GJChronology.DEFAULT_CUTOVER;
                            cutover = new GregorianCutover(cutoverMillis);
                        }
                        chronology = GJChronology.getInstance(zInfo, cutover, 4);
                    }
                } else {
                    chronology = IsoChronology2.getInstance(zInfo);
                }
                return chronology;
            }
            case 3: {
                EnumEntriesFactory chrono = ((TimedValue) value).getChronology();
                AtomicReference ref = DateFormatUtils.sharedRef;
                // A TimedValue with no chronology falls back to IsoChronology2.getDefault().
                if (chrono == null) {
                    chrono = IsoChronology2.getDefault();
                }
                return chrono;
            }
            // Date and Long values use the inherited conversion.
            default: return super.toRange(value);
        }
    }
}
