/*
 * Gson adapter that reads any JSON for a Sleep into a SleepImpl. It writes a Sleep using its
 * runtime class, so fields declared on subclasses are included rather than only those of the
 * declared type.
 */
package com.ua.zenvenix.sleep;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class SleepAdapter implements JsonDeserializer, JsonSerializer
{
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        Sleep sleep = (Sleep) context.deserialize(json, SleepImpl.class);
        return sleep;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        Sleep sleep = (Sleep) src;
        // Using getClass instead of typeOfSrc makes Gson serialize the concrete subclass's fields.
        return context.serialize(sleep, sleep.getClass());
    }
}
