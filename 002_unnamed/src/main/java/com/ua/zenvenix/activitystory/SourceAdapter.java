package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.Source;

/**
 * Binds the Source interface to SourceImpl when reading, and writes a source by its runtime class.
 */
public class SourceAdapter implements JsonDeserializer<Source>, JsonSerializer<Source> {

    @Override
    public Source deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, SourceImpl.class);
    }

    @Override
    public JsonElement serialize(Source src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
