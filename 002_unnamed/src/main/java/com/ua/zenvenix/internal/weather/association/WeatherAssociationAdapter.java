package com.ua.zenvenix.internal.weather.association;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Gson adapter that lets the WeatherAssociation interface be read and written by always mapping it
 * onto WeatherAssociationImpl.
 */
public class WeatherAssociationAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Deserialization always builds WeatherAssociationImpl, whatever typeOfT asks for.
        return ((GsonContext) context).fromJson(json, WeatherAssociationImpl.class);
    }

    @Override
    public final JsonElement serialize(Object entity, Type typeOfSrc, JsonSerializationContext context) {
        // Serializes by the runtime class, so the fields of the concrete type are written.
        return ((GsonContext) context).toJsonTree(entity.getClass(), entity);
    }
}
