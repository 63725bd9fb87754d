/*
 * Lets Gson read and write the GearBrand interface: reading always builds a GearBrandImpl, and
 * writing passes the value back to the context under its concrete runtime class.
 */
package com.ua.zenvenix.gear.brand;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GearBrandAdapter implements JsonDeserializer<GearBrand>, JsonSerializer<GearBrand>
{
    @Override
    public final GearBrand deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
    {
        return context.deserialize(json, GearBrandImpl.class);
    }

    @Override
    public final JsonElement serialize(final GearBrand src, final Type srcType, final JsonSerializationContext context)
    {
        // Using the runtime class rather than GearBrand keeps Gson from resolving back to this
        // adapter for the same value.
        final Class<?> iface = src.getClass();
        return context.serialize(src, iface);
    }
}
