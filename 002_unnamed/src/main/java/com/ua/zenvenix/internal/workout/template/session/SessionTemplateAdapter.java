/*
 * Gson adapter that maps JSON for a SessionTemplate onto SessionTemplateImpl when reading, and
 * writes a template by its runtime class so its name and lists are serialized.
 */
package com.ua.zenvenix.internal.workout.template.session;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class SessionTemplateAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (SessionTemplate) context.deserialize(json, SessionTemplateImpl.class);
    }

    @Override
    public final JsonElement serialize(Object template, Type typeOfSrc, JsonSerializationContext context) {
        // An object that is not a SessionTemplate makes this cast throw ClassCastException.
        SessionTemplate sessionTemplate = (SessionTemplate) template;
        return context.serialize(template, sessionTemplate.getClass());
    }
}
