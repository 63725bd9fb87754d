package com.ua.zenvenix.place;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

public class PlaceAdapter implements ValueDeserializer<Place>, ValueSerializer<Place> {

    @Override
    public final Place deserialize(JsonElement json, Type typeOfT, DeserializationContext context) {
        // Incoming JSON always becomes a PlaceImpl. The context must be a WrappedAdapter, or the
        // cast throws.
        return (Place) ((WrappedAdapter) context).fromJson(json, PlaceImpl.class);
    }

    @Override
    public final JsonElement serialize(Place src, Type typeOfSrc, SerializationContext context) {
        // Serializes by runtime class, so the implementation's fields are written and not only the
        // interface's.
        return ((WrappedAdapter) context).toJsonElement(src.getClass(), src);
    }

}
