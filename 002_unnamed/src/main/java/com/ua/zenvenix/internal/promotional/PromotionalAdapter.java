/*
 * Gson serializer and deserializer pair for the promotional preference type: reading always builds
 * a PromotionalImpl, whatever type is asked for, and writing hands the object back to Gson under
 * its own runtime class.
 */
package com.ua.zenvenix.internal.promotional;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;

public class PromotionalAdapter implements JsonSerializer, JsonDeserializer
{
	/** {@inheritDoc} */
    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
    {
        return context.deserialize(json, PromotionalImpl.class);
    }

	/** {@inheritDoc} */
    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context)
    {
        // A value that is not a Promotional fails here with a ClassCastException.
        Class<? extends Promotional> targetClass = ((Promotional)src).getClass();
        return context.serialize(src, targetClass);
    }
}
