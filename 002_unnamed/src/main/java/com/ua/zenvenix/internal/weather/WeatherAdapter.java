package com.ua.zenvenix.internal.weather;

import java.lang.reflect.Type;

import unnamed.SerializationContext;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;
import unnamed.DeserializationContext;
import unnamed.ValueDeserializer;
import unnamed.JsonTreeNode;

/**
 * Both directions delegate to the context, which must be a WrappedAdapter or the casts throw
 * ClassCastException.
 */
public class WeatherAdapter implements ValueDeserializer, ValueSerializer {

    @Override
    public final Object deserialize(JsonTreeNode json, Type typeOfT, DeserializationContext context) {
        // Always builds a WeatherImpl, whatever type typeOfT names.
        return ((WrappedAdapter) context).fromJson(json, WeatherImpl.class);
    }

    @Override
    public final JsonTreeNode serialize(Object weather, Type type, SerializationContext context) {
        Weather entity = (Weather) weather;
        Class weatherClass = entity.getClass();
        return ((WrappedAdapter) context).toJsonElement(weatherClass, entity);
    }

}
