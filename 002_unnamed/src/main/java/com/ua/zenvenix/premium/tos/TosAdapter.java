package com.ua.zenvenix.premium.tos;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.ValueDeserializer;
import unnamed.WrappedAdapter;

/**
 * A type builder that creates a new Tos object from json.
 */
public class TosAdapter implements ValueDeserializer {

    /**
     * Maps the Tos interface to TosImpl. The context must be a WrappedAdapter, or the cast throws
     * ClassCastException.
     */
    @Override
    public Tos deserialize(JsonElement jsonElement, Type typeOfT, DeserializationContext context) {
        Tos tos = ((WrappedAdapter)context).fromJson(jsonElement, TosImpl.class);
        return tos;
    }
}
