/*
 * Maps TimeZone to and from its id string for Gson, so zones travel as plain text.
 */
package com.ua.zenvenix.net.json;

import java.lang.reflect.Type;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Reads and writes a TimeZone as its id, such as "America/Chicago".
 */
public class TimeZoneTypeAdapter implements JsonDeserializer<TimeZone>, JsonSerializer<TimeZone> {

    @Override
    public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // TimeZone.getTimeZone does not fail on an unknown id; it returns the GMT zone, so a
        // misspelt id silently reads back as GMT.
        return TimeZone.getTimeZone(json.getAsString());
    }

    @Override
    public JsonElement serialize(TimeZone src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getID());
    }
}
