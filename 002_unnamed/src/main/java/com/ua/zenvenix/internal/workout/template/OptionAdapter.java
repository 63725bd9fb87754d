/*
 * Lets Gson read and write the Option interface, which it cannot build directly: incoming JSON is
 * always read as OptionImpl, and outgoing values are written using their own runtime class.
 */
package com.ua.zenvenix.internal.workout.template;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OptionAdapter implements JsonDeserializer<Option>, JsonSerializer<Option> {

    @Override
    public Option deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        return context.deserialize(json, OptionImpl.class);
    }

    @Override
    public JsonElement serialize(final Option src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Passing the runtime class instead of the declared interface lets Gson pick a serializer
        // for the concrete implementation and emit its fields.
        return context.serialize(src, src.getClass());
    }
}
