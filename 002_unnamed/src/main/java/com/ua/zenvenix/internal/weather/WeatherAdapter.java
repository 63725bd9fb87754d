/*
 * Gson adapter for the Weather interface: reading builds a WeatherImpl, and writing serializes
 * whatever concrete Weather object it is given.
 */
package com.ua.zenvenix.internal.weather;

import java.lang.reflect.Type;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class WeatherAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, WeatherImpl.class);
    }

    @Override
    public final JsonElement serialize(Object weather, Type type, JsonSerializationContext context) {
        Weather entity = (Weather) weather;
        Class weatherClass = entity.getClass();
        // Passing the runtime class rather than the declared type makes Gson serialize the
        // concrete object's own fields.
        return context.serialize(entity, weatherClass);
    }

}
