/*
 * Gives date types that Gson reads and writes as formatted strings a shared base and the two
 * adapters that do the work. Deserializer parses the JSON string with the DateFormat it is given,
 * then hands the resulting Date to a Transform that builds the concrete subclass. Serializer
 * formats a subclass instance back to a string. Each subclass supplies its own pattern and its own
 * factory.
 */
package com.fennora.core.mapping;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import com.fennora.core.util.Ln;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import unnamed.Transform;

/**
 * Base class for date types mapped by Gson
 */
public abstract class GsonMappableDateBase extends Date {

    public GsonMappableDateBase(long time) {
        super(time);
    }

    /**
     * Java runs the implicit no-argument Date constructor first, so a null date leaves the current
     * time in place instead of failing.
     */
    public GsonMappableDateBase(Date date) {
        if (date != null) {
            this.setTime(date.getTime());
        }
    }

    public GsonMappableDateBase() {
        super();
    }

    public static class Deserializer implements JsonDeserializer<Object> {

        private final Transform<GsonMappableDateBase, Date> factory;
        private final DateFormat formatter;

        public Deserializer(DateFormat formatter, Transform<GsonMappableDateBase, Date> factory) {
            this.formatter = formatter;
            this.factory = factory;
        }

        public Date parse(String date) throws ParseException {
            // The DateFormat is shared by every call on this adapter and is not synchronized
            // itself, so calls are serialized on it.
            synchronized (formatter) {
                return formatter.parse(date);
            }
        }

        @Override
        public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            final String date = json.getAsString();
            try {
                final Date parsedDate = parse(date);
                return factory.apply(parsedDate);
            } catch (ParseException e) {
                Ln.e(e);
                return null;
            }
        }
    }

    public static class Serializer implements JsonSerializer<Object> {

        private final DateFormat formatter;

        public Serializer(DateFormat formatter) {
            this.formatter = formatter;
        }

        @Override
        public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            // The cast limits this adapter to GsonMappableDateBase values; any other object throws
            // ClassCastException here.
            GsonMappableDateBase date = (GsonMappableDateBase) src;
            return new JsonPrimitive(formatter.format(date));
        }
    }
}
