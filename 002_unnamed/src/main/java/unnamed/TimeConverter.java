/*
 * Converts between SQL Time and LocalTime as an attribute converter, with LocalTime as the mapped
 * type, Time as the persisted type and no persisted size. Both directions pass null through. The
 * instance methods cast their argument, so a value of any other type fails with
 * ClassCastException.
 */
package unnamed;

import java.sql.Time;
import java.time.LocalTime;

public final class TimeConverter implements AttributeConverter {
    public static LocalTime toLocalTime(Time time) {
        if (time == null) {
            return null;
        }

        return time.toLocalTime();
    }

    public static Time toSqlTime(LocalTime time) {
        if (time == null) {
            return null;
        }

        // Time.valueOf drops fractions of a second; for example 10:15:30.5 is stored as 10:15:30.
        return Time.valueOf(time);
    }

    @Override
    public final Object convertToMapped(Class targetType, Object value) {
        Time sqlTime = (Time) value;
        return toLocalTime(sqlTime);
    }

    @Override
    public final Object convertToPersisted(Object value) {
        LocalTime localTime = (LocalTime) value;
        return toSqlTime(localTime);
    }

    @Override
    public final Class getMappedType() {
        return LocalTime.class;
    }

    @Override
    public final Integer getPersistedSize() {
        return null;
    }

    @Override
    public final Class getPersistedType() {
        return Time.class;
    }
}
