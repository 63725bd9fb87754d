/*
 * Lets Gson read and write highlights typed only by their interface. Gson cannot construct an
 * interface, so each read is handed back to Gson against the single concrete class.
 */
package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the ActivityStoryHighlight interface to ActivityStoryHighlightImpl when reading, and writes a highlight by its runtime class.
 */
public class ActivityStoryHighlightAdapter implements JsonDeserializer<ActivityStoryHighlight>, JsonSerializer<ActivityStoryHighlight> {

    @Override
    public ActivityStoryHighlight deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, ActivityStoryHighlightImpl.class);
    }

    @Override
    public JsonElement serialize(ActivityStoryHighlight src, Type typeOfSrc, JsonSerializationContext context) {
        // Passes the runtime class rather than typeOfSrc, so Gson maps the object's own fields
        // instead of calling this serializer again.
        return context.serialize(src, src.getClass());
    }
}
