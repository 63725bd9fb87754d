package com.ua.zenvenix.internal.weather;

import java.lang.reflect.Type;

import unnamed.SerializationContext;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;
import unnamed.DeserializationContext;
import unnamed.ValueDeserializer;
import unnamed.JsonTreeNode;

/**
 * Delegates like WeatherAdapter: the context must be a WrappedAdapter, and reads always produce
 * WeatherLocationImpl.
 */
public class WeatherLocationAdapter implements ValueDeserializer, ValueSerializer {

    public WeatherLocationAdapter() {

    }

    @Override
    public final Object deserialize(JsonTreeNode json, Type typeOfT, DeserializationContext context) {
        return ((WrappedAdapter) context).fromJson(json, WeatherLocationImpl.class);
    }

    @Override
    public final JsonTreeNode serialize(Object weatherLocation, Type type, SerializationContext context) {
        WeatherLocation entity = (WeatherLocation) weatherLocation;
        // Uses the object's runtime class, not the declared type argument.
        Class weatherLocationClass =  entity.getClass();
        return ((WrappedAdapter) context).toJsonElement(weatherLocationClass, entity);
    }

}
