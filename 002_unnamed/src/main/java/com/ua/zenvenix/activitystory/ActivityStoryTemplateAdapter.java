/*
 * Gson calls this for fields typed as the template interface, which it cannot build itself, so
 * each read is handed back to Gson against the one concrete class.
 */
package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the ActivityStoryTemplate interface to ActivityStoryTemplateImpl when reading, and writes a template by its runtime class.
 */
public class ActivityStoryTemplateAdapter implements JsonDeserializer<ActivityStoryTemplate>, JsonSerializer<ActivityStoryTemplate> {

    @Override
    public ActivityStoryTemplate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, ActivityStoryTemplateImpl.class);
    }

    @Override
    public JsonElement serialize(ActivityStoryTemplate src, Type typeOfSrc, JsonSerializationContext context) {
        // Passes the runtime class rather than typeOfSrc, so Gson writes the object's own fields
        // instead of coming back here.
        return context.serialize(src, src.getClass());
    }
}
