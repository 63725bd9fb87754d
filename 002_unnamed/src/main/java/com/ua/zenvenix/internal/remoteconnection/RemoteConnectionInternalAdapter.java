package com.ua.zenvenix.internal.remoteconnection;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * Adapter to serialize and deserialize the RemoteConnectionInternal object from JSON using the
 * RemoteConnectionInternalImpl
 */
public class RemoteConnectionInternalAdapter implements ValueDeserializer, ValueSerializer {

    /**
     * Reads the JSON into the concrete RemoteConnectionInternalImpl, because the interface cannot
     * be built directly. The context must be a WrappedAdapter, or the cast fails.
     */
    @Override
    public final Object deserialize(JsonElement json, Type type, DeserializationContext context) {
        return (RemoteConnectionInternal) ((WrappedAdapter) context).fromJson(json, RemoteConnectionInternalImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, SerializationContext context) {
        RemoteConnectionInternal model = (RemoteConnectionInternal) src;
        // Uses the runtime class, so the fields of the concrete implementation are written.
        return ((WrappedAdapter) context).toJsonElement(model.getClass(), model);
    }
}
