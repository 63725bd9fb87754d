package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

import unnamed.ActivityStoryVerb;

/**
 * A story's verb as the API writes it, in lower case ("like", "post" ...). A verb this SDK does not
 * know reads as null.
 */
public class ActivityStoryVerbAdapter implements JsonDeserializer<ActivityStoryVerb>, JsonSerializer<ActivityStoryVerb> {

    @Override
    public ActivityStoryVerb deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return ActivityStoryVerb.valueOf(json.getAsString().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public JsonElement serialize(ActivityStoryVerb src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.name().toLowerCase(Locale.US));
    }
}
