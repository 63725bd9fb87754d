/*
 * A Date type mapped to JSON through the database time format from DateTime.Format. The
 * newInstance overloads create it empty, from milliseconds or from a Date. The nested Serializer
 * and Deserializer pass that formatter, and a factory producing this type, to the base classes.
 */
package com.fennora.identity.internal.mapping;

import com.fennora.core.constants.DateTime;
import com.fennora.core.util.ReturningFunction1;

import java.text.DateFormat;
import java.util.Date;

public class GsonMappableHmsDate extends GsonMappableDateBase {

    public static GsonMappableHmsDate newInstance() {
        return new GsonMappableHmsDate();
    }
    public static GsonMappableHmsDate newInstance(long time) {
        GsonMappableHmsDate ret = GsonMappableHmsDate.newInstance();
        ret.setTime(time);
        return ret;
    }
    public static GsonMappableHmsDate newInstance(Date start) {
        // A null Date gives null rather than an instance holding the current time.
        if (start != null) {
            return newInstance(start.getTime());
        }
        return null;
    }

    private static DateFormat getFormatter() {
        // Each call creates a new formatter, so every Serializer and Deserializer owns its own
        // instance.
        return DateTime.Format.newDatabaseTimeFormat();
    }

    public static class Serializer extends GsonMappableDateBase.Serializer {
        public Serializer() {
            super(getFormatter());
        }
    }

    public static class Deserializer extends GsonMappableDateBase.Deserializer {
        public Deserializer() {
            super(getFormatter(), new ReturningFunction1<GsonMappableDateBase, Date>() {
                @Override
                public GsonMappableDateBase execute(Date arg) {
                    return GsonMappableHmsDate.newInstance(arg);
                }
            });
        }
    }
}
