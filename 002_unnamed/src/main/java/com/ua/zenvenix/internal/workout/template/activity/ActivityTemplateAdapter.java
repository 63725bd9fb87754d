/*
 * Gson adapter that reads JSON for an activity template as ActivityTemplateImpl and writes one by
 * its runtime class, so its concrete fields are serialized.
 */
package com.ua.zenvenix.internal.workout.template.activity;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class ActivityTemplateAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, ActivityTemplateImpl.class);
    }

    @Override
    public final JsonElement serialize(Object activity, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(activity, activity.getClass());
    }
}
