package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * A story's object (the workout, route, comment ... the story is about). No file holds a model
 * class for any object type, so an object reads as null; one that is set is written by its runtime
 * class.
 */
public class ActivityStoryObjectAdapter implements JsonDeserializer<ActivityStoryObject>, JsonSerializer<ActivityStoryObject> {

    @Override
    public ActivityStoryObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return null;
    }

    @Override
    public JsonElement serialize(ActivityStoryObject src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
