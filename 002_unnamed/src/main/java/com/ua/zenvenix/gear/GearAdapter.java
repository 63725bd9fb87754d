/*
 * Lets Gson read and write the Gear interface: reading always builds a GearImpl, and writing hands
 * the value back to the context under its concrete runtime class.
 */
package com.ua.zenvenix.gear;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GearAdapter implements JsonDeserializer<Gear>, JsonSerializer<Gear>
{
    @Override
    public final Gear deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
    {
        return context.deserialize(json, GearImpl.class);
    }

    @Override
    public final JsonElement serialize(final Gear src, final Type srcType, final JsonSerializationContext context)
    {
        // Serializing as the runtime class rather than as Gear keeps Gson from resolving back to
        // this adapter for the same value.
        final Class<?> iface = src.getClass();
        return context.serialize(src, iface);
    }
}
