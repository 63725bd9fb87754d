/*
 * A Date type mapped to JSON through the ISO 8601 date-time format from DateTime.Format, with its
 * Serializer and Deserializer wired to the shared base. newInstance builds it empty, from
 * milliseconds, from a Date, or by parsing a string with the same format.
 */
package com.fennora.identity.internal.mapping;

import com.fennora.core.constants.DateTime;
import com.fennora.core.util.Ln;
import com.fennora.core.util.ReturningFunction1;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class GsonMappableIso8601Date extends GsonMappableDateBase {

    public static GsonMappableIso8601Date newInstance() {
        return new GsonMappableIso8601Date();
    }
    public static GsonMappableIso8601Date newInstance(long time) {
        GsonMappableIso8601Date ret = GsonMappableIso8601Date.newInstance();
        ret.setTime(time);
        return ret;
    }
    /**
     * Unlike the Deserializer, a string that fails to parse here is logged and then rethrown as a
     * RuntimeException instead of becoming null.
     */
    public static GsonMappableIso8601Date newInstance(String start) {
        try {
            // The formatter is fresh for this call, so the parse needs no lock.
            return newInstance(getFormatter().parse(start));
        } catch (ParseException e) {
            Ln.e(e);
            throw new RuntimeException(e);
        }
    }
    public static GsonMappableIso8601Date newInstance(Date start) {
        // A null Date gives null rather than an instance holding the current time.
        if (start != null) {
            return newInstance(start.getTime());
        }
        return null;
    }

    private static DateFormat getFormatter() {
        // Creates a new formatter on every call, so the Serializer, the Deserializer and the
        // string overload each use their own.
        return DateTime.Format.newIso8601DateTimeFormat();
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
                    return GsonMappableIso8601Date.newInstance(arg);
                }
            });
        }
    }
}
