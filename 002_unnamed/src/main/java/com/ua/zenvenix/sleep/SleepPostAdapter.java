package com.ua.zenvenix.sleep;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

public class SleepPostAdapter implements JsonDeserializer, JsonSerializer
{
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        // Always deserializes into SleepPostImpl, the shape used when posting a sleep.
        Sleep sleep = (Sleep) ((GsonContext) context).deserialize(json, SleepPostImpl.class);
        return sleep;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        Sleep sleep = (Sleep) src;
        // Serializes with the runtime class so that subclass fields are included.
        return ((GsonContext) context).serialize(sleep.getClass(), sleep);
    }
}
