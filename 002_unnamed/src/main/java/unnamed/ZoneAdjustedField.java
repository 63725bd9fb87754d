/*
 * Wraps a base date-time field so it works on instants in a zone. Reads convert the instant with
 * zone.c and query the base there; changes convert the base's result back with zone.a, which also
 * receives the original instant. When the duration unit is under 12 hours, adds and rounding
 * instead add one offset from zoneOffset and subtract it again. z and t only return the range and
 * leap fields.
 */
package unnamed;

import java.util.Locale;

public final class ZoneAdjustedField extends ar0 {

    public final DateTimeFieldBase base;
    /**
     * True only for a non-null duration field; a null one sends every method down the
     * zone-conversion path.
     */
    public final boolean fixOffset;
    public final ZoneInfo zone;
    public final DurationField durationField;
    public final DurationField rangeDurationField;
    public final DurationField leapDurationField;

    public ZoneAdjustedField(DateTimeFieldBase base, ZoneInfo zone, DurationField baseField, DurationField rangeDurationField, DurationField leapDurationField) {
        super(base.A());
        // The base field must pass C. If MultiTypeHandler.throwIllegalArgument ever returned,
        // throw null would still stop construction with a NullPointerException.
        if (!base.C()) {
            MultiTypeHandler.throwIllegalArgument();
            throw null;
        }
        this.base = base;
        this.zone = zone;
        this.durationField = baseField;
        // The offset can be applied directly when the duration unit is shorter than 12 hours.
        this.fixOffset = baseField != null && baseField.getUnitMillis() < 43200000L;
        this.rangeDurationField = rangeDurationField;
        this.leapDurationField = leapDurationField;
    }

    @Override
    public final boolean B(long instant) {
        // Read-only queries convert first: B, D, d, h and l all delegate with zone.c(instant).
        return this.base.B(this.zone.c(instant));
    }

    @Override
    public final long D(long instant) {
        return base.D(zone.c(instant));
    }

    @Override
    public final long E(long instant) {
        if (fixOffset) {
            int offset = zoneOffset(instant);
            // Example: offset 3600000 turns instant 0 into 3600000, the base rounds that value,
            // and the same offset is subtracted, so the zone offset at the input instant is used
            // on both ways.
            return base.E(instant + offset) - offset;
        }
        return zone.a(base.E(zone.c(instant)), instant);
    }

    @Override
    public final long F(long instant) {
        if (fixOffset) {
            int offset = zoneOffset(instant);
            return base.F(instant + offset) - offset;
        }
        return zone.a(base.F(zone.c(instant)), instant);
    }

    @Override
    public final long G(int value, long instant) {
        long localInstant = zone.c(instant);
        localInstant = base.G(value, localInstant);
        instant = zone.a(localInstant, instant);

        // Verify that time was properly set without any side-effect.
        if (d(instant) != value) {
            // d of the result must equal value; otherwise s16 is thrown with base.A, the value and
            // a message from a t16 built from the local instant and zone.a, which becomes its
            // cause.
            t16 cause = new t16(localInstant, zone.a);
            s16 ex = new s16(base.A(), Integer.valueOf(value), cause.getMessage());
            ex.initCause(cause);
            throw ex;
        }
        return instant;
    }

    @Override
    public final long H(long instant, String text, Locale locale) {
        long localInstant = zone.c(instant);
        localInstant = base.H(localInstant, text, locale);
        return zone.a(localInstant, instant);
    }

    public final int zoneOffset(long instant) {
        int offset = zone.m(instant);
        long sum = instant + offset;
        // The sum overflowed when its sign differs from instant while instant and offset share a
        // sign. Example: Long.MAX_VALUE plus offset 1 wraps negative and throws.
        if (((sum ^ instant) < 0) && ((instant ^ offset) >= 0)) {
            // Only overflows if millis is near Long.MIN_VALUE or Long.MAX_VALUE,
            // which is a non resolvable value anyway.
            throw new ArithmeticException("Adding time zone offset caused overflow");
        }
        return offset;
    }

    @Override
    public final long a(int amount, long instant) {
        if (fixOffset) {
            int offset = zoneOffset(instant);
            return base.a(amount, instant + offset) - offset;
        }
        return zone.a(base.a(amount, zone.c(instant)), instant);
    }

    @Override
    public final long c(long instant, long duration) {
        if (fixOffset) {
            int offset = zoneOffset(instant);
            return base.c(instant + offset, duration) - offset;
        }
        return zone.a(base.c(zone.c(instant), duration), instant);
    }

    @Override
    public final int d(long instant) {
        return base.d(zone.c(instant));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZoneAdjustedField) {
            ZoneAdjustedField other = (ZoneAdjustedField) obj;
            // The leap field is ignored here, and hashCode mixes only base and zone, which equal
            // objects always share.
            return base.equals(other.base)
                    && zone.equals(other.zone)
                    && durationField.equals(other.durationField)
                    && rangeDurationField.equals(other.rangeDurationField);
        }
        return false;
    }

    @Override
    public final String f(int field, Locale locale) {
        // Text for a bare field value needs no instant, so f and k delegate unchanged, as do u, v
        // and y.
        return base.f(field, locale);
    }

    @Override
    public final String h(long instant, Locale locale) {
        return base.h(zone.c(instant), locale);
    }

    @Override
    public final int hashCode() {
        return base.hashCode() ^ zone.hashCode();
    }

    @Override
    public final String k(int field, Locale locale) {
        return base.k(field, locale);
    }

    @Override
    public final String l(long instant, Locale locale) {
        return base.l(zone.c(instant), locale);
    }

    @Override
    public final int o(long minuendInstant, long subtrahendInstant) {
        // Both instants are shifted before the base measures their difference; with fixOffset the
        // subtrahend's offset is reused for the minuend, otherwise each instant uses its own
        // offset.
        int offset = zoneOffset(subtrahendInstant);
        return base.o(minuendInstant
                        + (fixOffset ? offset : zoneOffset(minuendInstant)),
                subtrahendInstant + offset);

    }

    @Override
    public final long p(long minuendInstant, long subtrahendInstant) {
        // Same offset rule as o, with a long result.
        int offset = zoneOffset(subtrahendInstant);
        return base.p(minuendInstant
                        + (fixOffset ? offset : zoneOffset(minuendInstant)),
                subtrahendInstant + offset);

    }

    @Override
    public final DurationField r() {
        return durationField;
    }

    @Override
    public final DurationField t() {
        return leapDurationField;
    }

    @Override
    public final int u(Locale locale) {
        return base.u(locale);
    }

    @Override
    public final int v() {
        return base.v();
    }

    @Override
    public final int y() {
        return base.y();
    }

    @Override
    public final DurationField z() {
        return rangeDurationField;
    }
}
