/*
 * Lets Gson read and write fields declared with the PriceRange interface type. Incoming JSON is
 * always built as a PriceRangeImpl, and outgoing values are written using their own runtime class.
 */
package com.ua.zenvenix.activitystory.object;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;

public class PriceRangeAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (PriceRange) context.deserialize(json, PriceRangeImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        PriceRange range = (PriceRange) src;
        // Passing the value's runtime class instead of typeOfT makes Gson write the concrete
        // fields.
        return context.serialize(range, range.getClass());
    }
}
