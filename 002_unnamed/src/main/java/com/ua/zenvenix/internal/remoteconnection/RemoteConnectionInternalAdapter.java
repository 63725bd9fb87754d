/*
 * Lets Gson handle the RemoteConnectionInternal interface: reading maps the JSON onto the concrete
 * RemoteConnectionInternalImpl class, and writing serializes the object by its runtime class.
 */
package com.ua.zenvenix.internal.remoteconnection;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Adapter to serialize and deserialize the RemoteConnectionInternal object from JSON using the
 * RemoteConnectionInternalImpl
 */
public class RemoteConnectionInternalAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Gson cannot create an interface, so the concrete class is named here; the cast only
        // narrows the declared result.
        return (RemoteConnectionInternal) context.deserialize(json, RemoteConnectionInternalImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        RemoteConnectionInternal model = (RemoteConnectionInternal) src;
        return context.serialize(model, model.getClass());
    }
}
