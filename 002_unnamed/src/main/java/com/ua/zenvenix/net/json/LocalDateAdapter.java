/*
 * Maps LocalDate to and from a JSON string, relying on LocalDate.fromString accepting the text
 * that toString produces, so that a written date reads back unchanged.
 */
package com.ua.zenvenix.net.json;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.LocalDate;

/**
 * Reads and writes a LocalDate as its yyyy-MM-dd text.
 */
public class LocalDateAdapter implements JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON object or array here makes getAsString throw instead of yielding a date.
        return LocalDate.fromString(json.getAsString());
    }

    @Override
    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
