/*
 * Lets Gson read and write fields typed with the Rating interface. JSON is always decoded into a
 * RatingImpl, and a value being written is serialized by its runtime class.
 */
package com.ua.zenvenix.activitystory.object;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;

public class RatingAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (Rating) context.deserialize(json, RatingImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        Rating rating = (Rating) src;
        // Passing the runtime class rather than typeOfT makes Gson emit the concrete count and
        // average fields.
        return context.serialize(rating, rating.getClass());
    }
}
