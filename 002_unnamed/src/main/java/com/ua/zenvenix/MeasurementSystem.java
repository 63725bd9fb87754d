package com.ua.zenvenix;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * The units a user reads distances and weights in.
 */
public enum MeasurementSystem {
    METRIC,
    IMPERIAL,
    HYBRID;

    /**
     * Reads and writes a measurement system by its name in lower case ("metric" ...).
     */
    public static class MeasurementSystemAdapter implements JsonDeserializer<MeasurementSystem>, JsonSerializer<MeasurementSystem> {

        @Override
        public MeasurementSystem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return MeasurementSystem.valueOf(json.getAsString().toUpperCase(Locale.US));
        }

        @Override
        public JsonElement serialize(MeasurementSystem src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.name().toLowerCase(Locale.US));
        }
    }
}
