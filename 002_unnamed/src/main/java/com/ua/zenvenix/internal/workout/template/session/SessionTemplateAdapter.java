package com.ua.zenvenix.internal.workout.template.session;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Gson adapter that maps SessionTemplate onto SessionTemplateImpl.
 */
public class SessionTemplateAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (SessionTemplate) ((GsonContext) context).fromJson(json, SessionTemplateImpl.class);
    }

    @Override
    public final JsonElement serialize(Object template, Type typeOfSrc, JsonSerializationContext context) {
        SessionTemplate sessionTemplate = (SessionTemplate) template;
        // Serializes by the concrete runtime class.
        return ((GsonContext) context).toJsonTree(sessionTemplate.getClass(), template);
    }
}
