/*
 * Gson adapter that reads any JSON for a Sleep into a SleepPostImpl. It writes a Sleep using its
 * runtime class, so subclass fields such as post aggregates are included.
 */
package com.ua.zenvenix.sleep;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class SleepPostAdapter implements JsonDeserializer, JsonSerializer
{
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        Sleep sleep = (Sleep) context.deserialize(json, SleepPostImpl.class);
        return sleep;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        Sleep sleep = (Sleep) src;
        // Passing the runtime class makes Gson include the concrete subclass's fields.
        return context.serialize(sleep, sleep.getClass());
    }
}
