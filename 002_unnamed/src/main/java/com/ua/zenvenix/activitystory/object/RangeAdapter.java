/*
 * Lets Gson handle fields declared with the Range interface type. Decoding always produces a
 * RangeImpl, and encoding writes each value according to its actual runtime class.
 */
package com.ua.zenvenix.activitystory.object;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;

public class RangeAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (Range) context.deserialize(json, RangeImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        Range range = (Range) src;
        // Serializing with range.getClass() rather than typeOfT makes Gson output the concrete min
        // and max fields.
        return context.serialize(range, range.getClass());
    }
}
