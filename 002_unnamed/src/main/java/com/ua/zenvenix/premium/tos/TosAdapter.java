package com.ua.zenvenix.premium.tos;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializer;

/**
 * A type builder that creates a new Tos object from json.
 */
public class TosAdapter implements JsonDeserializer {

    /**
     * Maps the Tos interface to TosImpl. The context must be a WrappedAdapter, or the cast throws
     * ClassCastException.
     */
    @Override
    public Tos deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        Tos tos = context.deserialize(jsonElement, TosImpl.class);
        return tos;
    }
}
