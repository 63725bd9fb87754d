package com.ua.zenvenix.activitystory.object;

import java.lang.reflect.Type;

import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.GsonContext;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.JsonElement;

/**
 * Maps the Rating interface to RatingImpl when reading a product's rating.
 */
public class RatingAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (Rating) ((GsonContext) context).fromJson(json, RatingImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        Rating rating = (Rating) src;
        // Serializes by the runtime class so count and average are emitted.
        return ((GsonContext) context).toJsonTree(rating.getClass(), rating);
    }
}
