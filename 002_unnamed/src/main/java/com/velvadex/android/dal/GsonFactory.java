/*
 * Builds and caches one shared Gson instance with three custom adapters: Date values go to and
 * from server date strings, WorkoutPrivacy to and from its integer id, and
 * WorkoutActivityTypeGroup to and from its name. getInstance builds the Gson only while the cached
 * field is null, and later calls return the same object. The date adapter reads several day and
 * time layouts into a Calendar. Its time zone comes from a suffix in the string, or falls back to
 * US/Central.
 */
package com.velvadex.android.dal;

import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velvadex.android.api.data.WorkoutPrivacy;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup;
import com.fennora.core.util.Strings;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DESCRIPTION: Singleton for connections to JSON and back.
 * This is a lazy instantiation starting the GSON instance on the first request.
 */
public abstract class GsonFactory {

    /** The shared instance. Do NOT use this directly. Use {@link #getInstance()} */
    private static Gson gsonDefault; // NOSONAR


    /**
     * Any type not registered below gets Gson's default handling from this same instance.
     */
    public static Gson getInstance() {
        if (gsonDefault == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(WorkoutPrivacy.class, new WorkoutPrivacyTypeAdapter());
            builder.registerTypeAdapter(Date.class, new ServerDateTypeAdapter());
            builder.registerTypeAdapter(WorkoutActivityTypeGroup.class, new WorkoutActivityTypeGroupTypeAdapter());
            gsonDefault = builder.create();
        }
        return gsonDefault;
    }

    /**
     * Registered for Date in getInstance, so every Date field read or written through the shared
     * Gson passes through these two methods.
     */
    public static class ServerDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            String dateValue = json.getAsString();
            Date returnDate = null;
            // clear() zeroes every field, so any part the string leaves out stays at zero. A
            // string with no time therefore means midnight.
            Calendar cal = Calendar.getInstance(Locale.US);
            cal.clear();
            if(dateValue != null) {
                String day = null;
                String time = null;
                boolean timeWasZulu = false;

                // first, look for whitespace between the day and time
                if(dateValue.contains(" ")) {
                    // The part before the first space is the day and the part after it is the
                    // time; anything after a second space is ignored.
                    String[] tokens = dateValue.split(" ");
                    day = tokens[0];
                    time = tokens[1];
                    // next, see if the string uses the 'T' character to represent the whitespace
                } else if(dateValue.contains("T")) {
                    String[] tokens = dateValue.split("T");
                    day = tokens[0];
                    time = tokens[1];
                    // Marks the 'T' form so that a time with no zone suffix is read as UTC rather
                    // than US/Central.
                    timeWasZulu = true;
                    // otherwise - there is no time
                } else {
                    day = dateValue;
                }

                // the day can use hyphens ...
                if(day.contains("-")) {
                    String[] tokens = day.split("-");
                    if(tokens.length == 3) {
                        // Calendar months are zero-based. For example, "2015-03-07" gives year
                        // 2015, month index 2 and day 7. If there are not exactly three parts, the
                        // date fields stay cleared.
                        cal.set(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]) - 1, Integer.parseInt(tokens[2]));
                    }
                    // ... or slashes
                } else if(day.contains("/")) {
                    String[] tokens = day.split("/");
                    if(tokens.length == 3) {
                        // The slash form is read as month/day/year. For example, "03/07/2015"
                        // gives year 2015, month index 2 and day 7.
                        cal.set(Integer.parseInt(tokens[2]), Integer.parseInt(tokens[0]) - 1, Integer.parseInt(tokens[1]));
                    }
                }

                if(!Strings.isEmpty(time)) {
                    // identify the timezone, if any
                    String timezone = "US/Central";
                    // The day has already been split off, so a hyphen here can only come from a
                    // zone offset. For example, "10:30:00-05:00" leaves time "10:30:00" with zone
                    // "GMT-05:00".
                    if(time.contains("Z")) {
                        String[] tokens = time.split("Z");
                        time = tokens[0];
                        timezone = "GMT";
                    } else if(time.contains("-")) {
                        String[] tokens = time.split("-");
                        time = tokens[0];
                        timezone = "GMT-" + tokens[1];
                    } else if(time.contains("+")) {
                        // The plus sign is escaped because split takes a regular expression.
                        String[] tokens = time.split("\\+");
                        time = tokens[0];
                        timezone = "GMT+" + tokens[1];
                    } else if(timeWasZulu) {
                        timezone = "UTC";
                    }

                    // set the timezone
                    cal.setTimeZone(TimeZone.getTimeZone(timezone));

                    // identify the hours, minutes and seconds
                    String[] tokens = time.split(":");
                    // A time with fewer than two or more than three colon-separated parts leaves
                    // hours and minutes at zero.
                    if(tokens.length == 2 || tokens.length == 3) {
                        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(tokens[0]));
                        cal.set(Calendar.MINUTE, Integer.parseInt(tokens[1]));
                        if(tokens.length == 3) {
                            // The seconds part may be fractional. For example, "45.5" becomes
                            // 45500 ms, which sets 45 seconds and 500 milliseconds.
                            int millis = (int)(Float.parseFloat(tokens[2])*1000.0f);
                            int secs = millis / 1000;
                            millis = millis % 1000;
                            cal.set(Calendar.SECOND, secs);
                            cal.set(Calendar.MILLISECOND, millis);
                        }
                    }
                } else {
                    // Setting the zone before getTime makes the date fields mean midnight in
                    // US/Central.
                    cal.setTimeZone(TimeZone.getTimeZone("US/Central"));
                }
                returnDate = cal.getTime();
            }
            // This is reached with null only when the JSON value gave a null string.
            if (returnDate == null) {
                MmfLogger.error("Could not parse '" + dateValue + "' as a valid date");
            }
            return returnDate;
        }

        @Override
        public JsonElement serialize(Date dateValue, Type type, JsonSerializationContext context) {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("US/Central"));
            cal.setTimeInMillis(dateValue.getTime());
            // Only the calendar date is written, in US/Central, so time of day is lost and a
            // round trip reads the date back as US/Central midnight.
            String dateStr = DateFormat.format("yyyy-MM-dd", cal).toString();
            return new JsonPrimitive(dateStr);
        }

    }

    public static class WorkoutPrivacyTypeAdapter implements JsonSerializer<WorkoutPrivacy>,JsonDeserializer<WorkoutPrivacy> {

        /**
         * The constructor is private, so instances are created by getInstance in the enclosing
         * class.
         */
        private WorkoutPrivacyTypeAdapter() {
        }

        @Override
        public WorkoutPrivacy deserialize(JsonElement json, Type type, JsonDeserializationContext context)
                throws JsonParseException {
            // The JSON value must be a number; it is looked up through fromId.
            return WorkoutPrivacy.fromId(json.getAsInt());
        }

        @Override
        public JsonElement serialize(WorkoutPrivacy src, Type type, JsonSerializationContext context) {
            // Writes the same integer id that deserialize reads back.
            return new JsonPrimitive(src.getId());
        }

    }

    public static class WorkoutActivityTypeGroupTypeAdapter implements JsonSerializer<WorkoutActivityTypeGroup>,JsonDeserializer<WorkoutActivityTypeGroup> {

        private WorkoutActivityTypeGroupTypeAdapter() {
        }

        @Override
        public WorkoutActivityTypeGroup deserialize(JsonElement json, Type type, JsonDeserializationContext context)
                throws JsonParseException {
            // The JSON value is taken as a string and looked up through fromName; serialize writes
            // getName, so the two must match for a round trip.
            return WorkoutActivityTypeGroup.fromName(json.getAsString());
        }

        @Override
        public JsonElement serialize(WorkoutActivityTypeGroup src, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(src.getName());
        }

    }

}
