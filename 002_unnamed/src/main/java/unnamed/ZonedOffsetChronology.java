/*
 * Wraps a DurationField so that arithmetic happens in local wall time for one zone. Each operation
 * shifts the instant by the zone offset, delegates to the wrapped field, and shifts back. Fields
 * whose unit is under 12 hours reuse the first offset, while longer ones re-read the offset at the
 * result. Both offset helpers throw ArithmeticException instead of letting the shift overflow a
 * long.
 */
package unnamed;

public final class ZonedOffsetChronology extends BaseDurationField {

    private static final long serialVersionUID = -485345310999208286L;

    public final DurationField iField;

    public final boolean iTimeField;
    public final ZoneInfo iZone;

    public ZonedOffsetChronology(final DurationField field, final ZoneInfo zone) {
        super(field.getType());
        boolean timeField;
        // An unsupported field never gets past this check; if the helper call returns, throw null
        // raises a NullPointerException.
        if (!field.isSupported()) {
            MultiTypeHandler.throwIllegalArgument();
            throw null;
        }
        iField = field;
        // 43200000 ms is 12 hours. An hour unit of 3600000 gives true, while a day unit of
        // 86400000 gives false.
        timeField = field.getUnitMillis() < 43200000;
        iTimeField = timeField;
        iZone = zone;
    }

    @Override
    public final long addValue(int i, long j) {
        // Example: with a +1 hour offset, instant 0 becomes 3600000 before the field adds, and an
        // offset is subtracted again afterwards.
        int iOffsetToAdd = getOffsetFromLocal(j);
        j = iField.addValue(i, j + iOffsetToAdd);
        // Longer units re-read the zone offset at the result, so the local wall time carries
        // across an offset change.
        int offset = iTimeField ? iOffsetToAdd : getZoneOffset(j);
        return j - offset;
    }

    @Override
    public final long add(long j, long j2) {
        int iOffsetToAdd = getOffsetFromLocal(j);
        j = iField.add(j + iOffsetToAdd, j2);
        int offset = iTimeField ? iOffsetToAdd : getZoneOffset(j);
        return j - offset;
    }

    @Override
    public final int getDifference(long j, long j2) {
        // Both instants are shifted before the wrapped field measures the gap. Short units use the
        // offset of j2 for both instants, so both move by the same amount.
        int iOffsetToAdd = getOffsetFromLocal(j2);
        int iOffsetToAdd2 = iTimeField ? iOffsetToAdd : getOffsetFromLocal(j);
        return iField.getDifference(j + iOffsetToAdd2, j2 + iOffsetToAdd);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ZonedOffsetChronology) {
            ZonedOffsetChronology other = (ZonedOffsetChronology) obj;
            if (iField.equals(other.iField) && iZone.equals(other.iZone)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getDifferenceAsLong(long j, long j2) {
        int iOffsetToAdd = getOffsetFromLocal(j2);
        int iOffsetToAdd2 = iTimeField ? iOffsetToAdd : getOffsetFromLocal(j);
        return iField.getDifferenceAsLong(j + iOffsetToAdd2, j2 + iOffsetToAdd);
    }

    @Override
    public final int hashCode() {
        return iZone.hashCode() ^ iField.hashCode();
    }

    @Override
    public final long getUnitMillis() {
        return iField.getUnitMillis();
    }

    @Override
    public final boolean isPrecise() {
        // Short units are precise whenever the wrapped field is. Longer units also need a fixed
        // zone, because their offset is re-read and can differ between start and result.
        if (iTimeField) {
            return iField.isPrecise();
        }
        return iField.isPrecise() && iZone.isFixed();
    }

    public final int getZoneOffset(long instant) {
        int offset = iZone.getOffsetFromLocal(instant);
        // Subtraction can overflow only when instant and offset differ in sign, and it has
        // overflowed exactly when the result's sign differs from the instant's; the two XOR tests
        // check those signs.
        if (((instant - ((long) offset)) ^ instant) < 0 && (instant ^ ((long) offset)) < 0) {
            throw new ArithmeticException("Subtracting time zone offset caused overflow");
        }
        return offset;
    }

    public final int getOffsetFromLocal(long instant) {
        int offset = iZone.getOffset(instant);
        // Addition can overflow only when instant and offset share a sign, so the offset is
        // returned whenever the sum keeps the instant's sign or the signs differ. For example,
        // Long.MAX_VALUE plus 3600000 wraps negative and throws.
        if (((instant + ((long) offset)) ^ instant) >= 0 || (instant ^ ((long) offset)) < 0) {
            return offset;
        }
        throw new ArithmeticException("Adding time zone offset caused overflow");
    }
}
