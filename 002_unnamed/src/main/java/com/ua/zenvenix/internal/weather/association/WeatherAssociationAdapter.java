/*
 * Gson adapter that reads any JSON bound to it as WeatherAssociationImpl and writes an entity
 * using its runtime class, so fields typed by the interface round-trip through the concrete
 * class's own properties.
 */
package com.ua.zenvenix.internal.weather.association;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class WeatherAssociationAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, WeatherAssociationImpl.class);
    }

    @Override
    public final JsonElement serialize(Object entity, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(entity, entity.getClass());
    }
}
