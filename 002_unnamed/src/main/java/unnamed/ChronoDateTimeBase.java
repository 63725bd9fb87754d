/*
 * Base for a date-time value that casts itself to DateTimeValue to reach its date and time parts,
 * so every concrete subclass must be a DateTimeValue or each method throws ClassCastException. It
 * converts to epoch seconds under an offset and answers temporal queries, returning null for zone
 * and offset queries.
 */
package unnamed;

public abstract class ChronoDateTimeBase extends ChronoBase implements Comparable {
    public ChronoDateTimeBase() {
        super(0);
    }

    public final long toEpochSecondWithOffset(ZoneOffset2 offset) {
        ResultUtils.checkNotNullParam(offset, "offset");
        DateTimeValue dateTime = (DateTimeValue) this;
        // Whole days become seconds, nanos of day are truncated to whole seconds, then the offset
        // is subtracted: epoch day 1 at 01:00 with offset +3600 gives 86400 + 3600 - 3600 = 86400.
        return dateTime.date.toEpochDay() * 86400L + dateTime.time.toNanoOfDay() / 1000000000L - offset.totalSeconds;
    }

    @Override
    public Object query(ResultMapper query) {
        if (query == SpacingModifiers.CHRONO) {
            ((DateTimeValue) this).date.getClass();
            return LeapYearAwareEra.INSTANCE;
        } else if (query == SpacingModifiers.PRECISION) {
            return ChronoUnit.NANOS;
        } else if (query == SpacingModifiers.LOCAL_DATE) {
            return TemporalVisitor.ofEpochDay(((DateTimeValue) this).date.toEpochDay());
        } else if (query == SpacingModifiers.LOCAL_TIME) {
            return ((DateTimeValue) this).time;
        } else {
            // Zone, zone id and offset queries yield null because this value carries no zone;
            // every other query falls through to the parent.
            return query != SpacingModifiers.ZONE_ID && query != SpacingModifiers.ZONE && query != SpacingModifiers.OFFSET ? super.query(query) : null;
        }
    }

    public ChronoDateTimeBase(int i) {
        super(0);
    }
}
