package com.ua.zenvenix.internal.workout.template.activity;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Gson adapter that maps ActivityTemplate onto ActivityTemplateImpl.
 */
public class ActivityTemplateAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return ((GsonContext) context).fromJson(json, ActivityTemplateImpl.class);
    }

    @Override
    public final JsonElement serialize(Object activity, Type typeOfSrc, JsonSerializationContext context) {
        // Serializes by the runtime class of the object.
        return ((GsonContext) context).toJsonTree(activity.getClass(), activity);
    }
}
