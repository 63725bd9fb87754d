package com.ua.zenvenix.activitystory.object;

import java.lang.reflect.Type;

import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.GsonContext;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.JsonElement;

/**
 * Maps the PriceRange interface to PriceRangeImpl for JSON, since an interface cannot be
 * instantiated when reading.
 */
public class PriceRangeAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (PriceRange) ((GsonContext) context).fromJson(json, PriceRangeImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        PriceRange range = (PriceRange) src;
        // Serializes by the runtime class so the concrete fields are written, not just the
        // declared interface.
        return ((GsonContext) context).toJsonTree(range.getClass(), range);
    }
}
