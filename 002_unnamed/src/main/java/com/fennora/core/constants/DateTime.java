/*
 * Hands out DateFormat objects for five fixed patterns, each built by
 * TimeConstants.DateFormats.createFormat. Only the two ISO 8601 date-time variants go through utc.
 * The date-only, database date-time and time formats keep whatever time zone createFormat gives
 * them.
 */
package com.fennora.core.constants;

import java.text.DateFormat;
import java.util.TimeZone;

import unnamed.TimeConstants;

/**
 * New formatters for the date formats the server and database use; the ISO 8601 ones read and
 * write UTC, since their 'Z' is literal.
 */
public final class DateTime {
    private DateTime() {}

    public static final class Format {
        private Format() {}

        public static DateFormat newIso8601DateTimeFormat() {
            return utc(TimeConstants.DateFormats.ISO8601);
        }

        public static DateFormat newIso8601DateTimeFormatWithMs() {
            return utc(TimeConstants.DateFormats.ISO8601_WITH_MS);
        }

        /**
         * The date-only pattern gets no UTC zone here, unlike the two date-time variants above.
         */
        public static DateFormat newIso8601DateFormat() {
            return TimeConstants.DateFormats.createFormat(TimeConstants.DateFormats.YMD);
        }

        public static DateFormat newDatabaseDateTimeFormat() {
            return TimeConstants.DateFormats.createFormat(TimeConstants.DateFormats.YMDHMS);
        }

        public static DateFormat newDatabaseTimeFormat() {
            return TimeConstants.DateFormats.createFormat(TimeConstants.DateFormats.HMS);
        }

        private static DateFormat utc(String pattern) {
            DateFormat format = TimeConstants.DateFormats.createFormat(pattern);
            // The zone is set after creation so the literal Z in the pattern matches the zone that
            // values are really parsed and printed in; without it they would use whatever zone
            // createFormat left.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    }
}
