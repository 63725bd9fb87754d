/*
 * Base for date-only values defined by a day count from the epoch: subclasses supply toEpochDay,
 * local-date queries are answered from it, and time, zone and offset queries yield null.
 */
package unnamed;

public abstract class AbstractEpochDate extends DefaultTemporalAccessor implements Comparable {
    public AbstractEpochDate() {
        super(0);
    }

    @Override
    public Object query(ResultMapper query) {
        if (query == DateQueries.CHRONOLOGY) {
            return LeapYearAwareEra.INSTANCE;
        }
        if (query == DateQueries.PRECISION) {
            return DateUnit.DAYS;
        }
        if (query == DateQueries.LOCAL_DATE) {
            return CalendarDate.ofEpochDay(toEpochDay());
        }
        if (query == DateQueries.LOCAL_TIME || query == DateQueries.ZONE || query == DateQueries.ZONE_ID || query == DateQueries.OFFSET) {
            return null;
        }
        return super.query(query);
    }

    public abstract long toEpochDay();

    @Override
    public boolean isSupported(TimeField field) {
        // Calendar fields count only if date-based; other fields decide through isSupportedBy, and
        // a null field is unsupported.
        if (field instanceof CalendarField) {
            return ((CalendarField) field).isDateBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    public AbstractEpochDate(int unused) {
        super(0);
    }
}
