/*
 * Holds a date-time with a fixed UTC offset, both required to be non-null, and answers the field,
 * query, arithmetic and comparison calls of the temporal framework. For standard fields,
 * OFFSET_SECONDS is answered by the offset and every other field by the local date-time.
 * Non-standard fields and units act on this value themselves. Updates return new instances, or
 * this one when nothing changes. Serialization writes a SerializedForm delegate, and direct
 * deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

public final class TimeWithOffset
        extends TemporalAccessorBase
        implements TemporalValue, Comparable, Serializable {

    private static final long serialVersionUID = 7264499704384272492L;

    public static final int ZERO = 0;

    public final LocalDateTime2 dateTime;

    public final ZoneOffset2 offset;

    static {
        // The bounds are built here but not kept
        new TimeWithOffset(LocalDateTime2.MIN, ZoneOffset2.MIN);
        new TimeWithOffset(LocalDateTime2.MAX, ZoneOffset2.MAX);
    }

    public TimeWithOffset(LocalDateTime2 dateTime, ZoneOffset2 offset) {
        super(0);
        ResultUtils.checkNotNullParam(dateTime, "time");
        this.dateTime = dateTime;
        ResultUtils.checkNotNullParam(offset, "offset");
        this.offset = offset;
    }

    private Object readResolve() throws ObjectStreamException {
        // Rejects any stream that carries this class directly. Instances are only rebuilt through
        // the delegate written by writeReplace.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        // Writes a compact delegate in place of this object's fields.
        return new SerializedForm((byte) 66, this);
    }

    @Override
    public final TemporalValue adjustInto(TemporalVisitor visitor) {
        // The visitor chooses the result, which must be a TimeWithOffset; anything else throws
        // ClassCastException.
        return (TimeWithOffset) visitor.visitOffsetDateTime(this);
    }

    @Override
    public final long getLong(DateTimeField field) {
        if (field instanceof StandardField) {
            if (field == StandardField.OFFSET_SECONDS) {
                // The offset is reported in total seconds, so +02:00 gives 7200.
                return offset.totalSeconds;
            } else {
                return dateTime.getLong(field);
            }
        } else {
            return field.getValueOf(this);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        TimeWithOffset a = (TimeWithOffset)obj;
        ZoneOffset2 o = a.offset;
        LocalDateTime2 d = a.dateTime;
        boolean equals = offset.equals(o);
        LocalDateTime2 d2 = dateTime;
        if (equals) {
            // With the same offset, the local date-times order directly.
            return d2.compareTo(d);
        }
        // With different offsets, values are compared by instant: the local epoch seconds minus
        // the offset. For example, 10:00+02:00 and 09:00+01:00 are both 08:00 UTC, so the tie is
        // broken on local time and 10:00 sorts after.
        int compareLongs = ResultUtils.compareLongs(d2.toEpochSecond() - ((long)offset.totalSeconds), d.toEpochSecond() - ((long)a.offset.totalSeconds));
        if (compareLongs == 0) {
            compareLongs = d2.compareTo(d);
        }
        return compareLongs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimeWithOffset) {
            TimeWithOffset timeWithOffset = (TimeWithOffset) obj;
            // Both parts must match, so the same instant written with two different offsets is not
            // equal.
            if (dateTime.equals(timeWithOffset.dateTime) && offset.equals(timeWithOffset.offset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isSupported(DateTimeField field) {
        boolean z;
        if (field instanceof StandardField) {
            StandardField standardField = (StandardField) field;
            // Standard fields are supported only if they are date-based or OFFSET_SECONDS.
            // Non-standard fields are asked through isSupportedBy, and a null field gives false.
            if (!standardField.isDateBased() && field != StandardField.OFFSET_SECONDS) {
                z = false;
            } else {
                z = true;
            }
        } else {
            if (field == null || !field.isSupportedBy(this)) {
                z = false;
            } else {
                z = true;
            }
        }
        if (z) {
            return true;
        }
        return false;
    }


    public final TimeWithOffset withDateTime(LocalDateTime2 dateTime, ZoneOffset2 offset) {
        // The dateTime check is by identity, so an equal but distinct date-time still builds a new
        // instance.
        if (this.dateTime == dateTime && this.offset.equals(offset)) {
            return this;
        }
        return new TimeWithOffset(dateTime, offset);
    }

    @Override
    public final TemporalValue with(long newValue, DateTimeField field) {
        if (field instanceof StandardField) {
            StandardField f = (StandardField) field;
            StandardField w = StandardField.OFFSET_SECONDS;
            LocalDateTime2 d = dateTime;
            if (field == w) {
                // A new offset is range-checked as an int first. The local date-time is kept, so
                // the instant shifts.
                return withDateTime(d, ZoneOffset2.ofTotalSeconds(f.range.checkValidIntValue(newValue, f)));
            }
            return withDateTime(d.with(newValue, field), offset);
        }
        // Other field types apply the value themselves, and the result is cast back.
        return (TimeWithOffset) field.adjustInto(this, newValue);
    }

    @Override
    public final int hashCode() {
        // Combines both parts that equals compares, keeping hashCode consistent with it.
        return dateTime.hashCode() ^ offset.totalSeconds;
    }

    @Override
    public final FieldRange range(DateTimeField field) {
        if (field instanceof StandardField) {
            if (field == StandardField.OFFSET_SECONDS) {
                return ((StandardField) field).range;
            }
            return dateTime.range(field);
        }
        return field.rangeOf(this);
    }

    @Override
    public final TemporalValue plus(long amount, AmountUnit unit) {
        if (unit instanceof StandardUnit) {
            return withDateTime(dateTime.plus(amount, unit), offset);
        }
        return (TimeWithOffset) unit.addTo(this, amount);
    }

    @Override
    public final Object query(AccessorQuery temporalQuery) {
        // Precision is nanoseconds. Zone-id and offset queries both yield the offset, and
        // LOCAL_DATE yields the whole date-time.
        if (temporalQuery == ColorConverter.PRECISION) {
            return StandardUnit.NANOS;
        }
        if (temporalQuery == ColorConverter.ZONE_ID || temporalQuery == ColorConverter.OFFSET) {
            return offset;
        }
        if (temporalQuery == ColorConverter.LOCAL_DATE) {
            return dateTime;
        }
        if (temporalQuery == ColorConverter.CHRONO || temporalQuery == ColorConverter.LOCAL_TIME || temporalQuery == ColorConverter.ZONE) {
            return null;
        }
        return super.query(temporalQuery);
    }

    @Override
    public final String toString() {
        // The offset id is appended directly after the date-time text.
        return dateTime.toString() + offset.id;
    }
}
