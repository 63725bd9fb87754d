/*
 * Gson adapter that maps the WeatherLocation interface to WeatherLocationImpl when reading, and
 * serializes the object's runtime class when writing. This lets interface-typed fields such as
 * WeatherImpl.location be filled and written.
 */
package com.ua.zenvenix.internal.weather;

import java.lang.reflect.Type;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class WeatherLocationAdapter implements JsonDeserializer, JsonSerializer {

    public WeatherLocationAdapter() {

    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Gson cannot instantiate an interface, so the concrete class is named here.
        return context.deserialize(json, WeatherLocationImpl.class);
    }

    @Override
    public final JsonElement serialize(Object weatherLocation, Type type, JsonSerializationContext context) {
        WeatherLocation entity = (WeatherLocation) weatherLocation;
        Class weatherLocationClass =  entity.getClass();
        return context.serialize(entity, weatherLocationClass);
    }

}
