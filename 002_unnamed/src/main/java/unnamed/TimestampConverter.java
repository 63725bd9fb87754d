/*
 * Converts between LocalDateTime in the model and java.sql.Timestamp in storage, passing null
 * through both ways and reporting no persisted size.
 */
package unnamed;

import java.sql.Timestamp;
import java.time.LocalDateTime;

public final class TimestampConverter implements AttributeConverter {
    @Override
    public final Class getMappedType() {
        return LocalDateTime.class;
    }

    @Override
    public final Class getPersistedType() {
        return Timestamp.class;
    }

    @Override
    public final Integer getPersistedSize() {
        return null;
    }

    @Override
    public final Object convertToPersisted(Object value) {
        // Timestamp.valueOf reads the date-time in the JVM's default time zone and toLocalDateTime
        // reverses that, so wall-clock fields round-trip unchanged.
        return toTimestamp((LocalDateTime) value);
    }

    @Override
    public final Object convertToMapped(Class type, Object value) {
        // The type argument is not consulted; value must be a Timestamp or null.
        return toLocalDateTime((Timestamp) value);
    }

    public static LocalDateTime toLocalDateTime(Timestamp timestamp) {
        if (timestamp == null) {
            return null;
        }
        return timestamp.toLocalDateTime();
    }

    public static Timestamp toTimestamp(LocalDateTime ldt) {
        if (ldt == null) {
            return null;
        }
        return Timestamp.valueOf(ldt);
    }
}
