package com.ua.zenvenix.autocomplete;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the Mention interface to MentionImpl when reading, and writes a mention by its runtime class.
 */
public class MentionGsonAdapter implements JsonDeserializer<Mention>, JsonSerializer<Mention> {

    @Override
    public Mention deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, MentionImpl.class);
    }

    @Override
    public JsonElement serialize(Mention src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
