/*
 * Lets Gson read and write the ModerationAction interface, which it cannot build on its own, by
 * handing each value on to the context under a concrete class.
 */
package com.ua.zenvenix.moderation;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the ModerationAction interface to ModerationActionImpl when reading, and writes an action by its runtime class.
 */
public class ModerationActionAdapter implements JsonDeserializer<ModerationAction>, JsonSerializer<ModerationAction> {

    @Override
    public ModerationAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Asking for the concrete class rather than the interface keeps Gson from calling this
        // deserializer again.
        return context.deserialize(json, ModerationActionImpl.class);
    }

    @Override
    public JsonElement serialize(ModerationAction src, Type typeOfSrc, JsonSerializationContext context) {
        // Passing the runtime class, not the declared interface type, makes Gson write the
        // object's own fields.
        return context.serialize(src, src.getClass());
    }
}
