/*
 * Reads and writes UTC timestamps in ISO 8601 form with a literal trailing Z. The Serializer
 * always writes whole seconds. The Deserializer first tries that form and falls back to a second
 * form with fractional seconds. The base class's deserialize then wraps the result in a
 * GsonMappableIso8601Date.
 */
package com.fennora.core.mapping;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import unnamed.TimeConstants;
import unnamed.Transform;

/**
 * A Date class with a UTC ISO 8601 format and its Gson serializer and deserializer
 */
public class GsonMappableIso8601Date extends GsonMappableDateBase {

    public GsonMappableIso8601Date() {
        super();
    }

    public static class Serializer extends GsonMappableDateBase.Serializer {

        public Serializer() {
            super(createUtcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        }
    }

    public static class Deserializer extends GsonMappableDateBase.Deserializer {

        /**
         * Static, so every Deserializer instance shares this one fallback formatter, which is why
         * parse locks on it.
         */
        private static DateFormat altFormat = createUtcFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");

        public Deserializer() {
            super(createUtcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), new Transform<GsonMappableDateBase, Date>() {
                @Override
                public final Object apply(Object a) {
                    Date d = (Date) a;
                    if (d != null) {
                        GsonMappableIso8601Date gsonDate = new GsonMappableIso8601Date();
                        gsonDate.setTime(d.getTime());
                        return gsonDate;
                    } else {
                        return null;
                    }
                }
            });
        }

        /**
         * Overridden base method to catch exceptions and try an alternative format.
         * <p/>
         * {@inheritDoc}
         */
        @Override
        public Date parse(String date) throws ParseException {
            // An empty string yields null without trying either format, and the factory then turns
            // that null into a null field.
            if(date.isEmpty()) {
                return null;
            }

            try {
                // A string with fractional seconds fails here at the '.' where the literal Z is
                // expected, and falls through to the second format.
                return super.parse(date);
            }catch (ParseException e) {
                // fall back to the format with fractional seconds
            }

            synchronized (altFormat) {
                // If this also fails, the exception reaches deserialize, which logs it and yields
                // null.
                return altFormat.parse(date);
            }
        }
    }

    private static DateFormat createUtcFormat(String format) {
        // The Z in both patterns is quoted text, not a zone field, so the zone is set to UTC here
        // for the numbers to be read and written as UTC.
        DateFormat fmt = TimeConstants.DateFormats.createFormat(format);
        //noinspection ConstantConditions
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return fmt;
    }

}
