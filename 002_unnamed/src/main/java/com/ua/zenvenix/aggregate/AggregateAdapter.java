/*
 * Lets Gson read values declared as the Aggregate interface, which it cannot instantiate, by
 * deserializing them as AggregateImpl.
 */
package com.ua.zenvenix.aggregate;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads Aggregate fields as AggregateImpl, and writes them by their own class.
 */
public class AggregateAdapter implements JsonSerializer<Aggregate>, JsonDeserializer<Aggregate> {

    @Override
    public JsonElement serialize(Aggregate src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing by the runtime class writes the concrete fields. Passing the Aggregate type
        // back would pick this serializer again and recurse without end.
        return context.serialize(src, src.getClass());
    }

    @Override
    public Aggregate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, AggregateImpl.class);
    }
}
