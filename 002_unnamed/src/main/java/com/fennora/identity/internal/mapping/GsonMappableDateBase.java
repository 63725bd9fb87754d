/*
 * A Date subclass that Gson maps through a chosen DateFormat. Subclasses supply the formatter, and
 * for reading also a factory that builds their own type. The Serializer writes the formatted
 * string. The Deserializer parses the JSON string and wraps the parsed Date in the subclass type
 * through the factory. A string the formatter cannot parse is logged and yields null rather than
 * an exception.
 */
package com.fennora.identity.internal.mapping;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fennora.core.util.Ln;
import com.fennora.core.util.ReturningFunction1;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public abstract class GsonMappableDateBase extends Date {
    public GsonMappableDateBase() {
    }
    public GsonMappableDateBase(long time) {
        super(time);
    }
    /**
     * A null start leaves the time set by Date's no-argument constructor, which is the current
     * time.
     */
    public GsonMappableDateBase(Date start) {
        if (start != null) {
            setTime(start.getTime());
        }
    }

    protected static class Serializer implements JsonSerializer<GsonMappableDateBase> {
        private final DateFormat formatter;

        public Serializer(DateFormat formatter) {
            this.formatter = formatter;
        }

        @Override
        public JsonElement serialize(GsonMappableDateBase src, Type typeOfSrc, JsonSerializationContext context) {
            // The output string depends wholly on the formatter's pattern and time zone.
            JsonElement dateElement = new JsonPrimitive(formatter.format(src));
            return dateElement;
        }
    }

    protected static class Deserializer implements JsonDeserializer<GsonMappableDateBase> {
        private final DateFormat formatter;
        private final ReturningFunction1<GsonMappableDateBase, Date> factory;

        public Deserializer(DateFormat formatter, ReturningFunction1<GsonMappableDateBase, Date> factory) {
            this.formatter = formatter;
            this.factory = factory;
        }

        @Override
        public GsonMappableDateBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString throws for a JSON object or array, so only primitive values reach the
            // parser.
            String dateString = json.getAsString();
            GsonMappableDateBase result = null;
            try {
                Date parsed;
                // DateFormat is not thread-safe, so parsing locks the one formatter this
                // deserializer holds.
                synchronized (formatter) {
                    parsed = formatter.parse(dateString);
                }
                result = factory.execute(parsed);
            } catch (ParseException e) {
                Ln.e(e);
            }

            return result;
        }
    }
}
