package com.ua.zenvenix.activitystory.object;

import java.lang.reflect.Type;

import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.GsonContext;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.JsonElement;

/**
 * Maps the Range interface to RangeImpl on read so nested base and msrp values can be built.
 */
public class RangeAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (Range) ((GsonContext) context).fromJson(json, RangeImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        Range range = (Range) src;
        // Uses the runtime class so the implementation's min and max fields are serialized.
        return ((GsonContext) context).toJsonTree(range.getClass(), range);
    }
}
