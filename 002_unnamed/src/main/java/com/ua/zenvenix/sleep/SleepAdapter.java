package com.ua.zenvenix.sleep;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

public class SleepAdapter implements JsonDeserializer, JsonSerializer
{
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        // Always deserializes into SleepImpl, whatever Sleep type is requested.
        Sleep sleep = (Sleep) ((GsonContext) context).deserialize(json, SleepImpl.class);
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
