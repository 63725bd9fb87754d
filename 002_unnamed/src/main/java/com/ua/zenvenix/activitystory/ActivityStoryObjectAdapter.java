package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.activitystory.object.ActivityStoryCommentObjectImpl;
import com.ua.zenvenix.activitystory.object.ActivityStoryWorkoutObjectImpl;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * A story's object (the workout, route, comment ... the story is about). A workout object reads as
 * ActivityStoryWorkoutObjectImpl, a comment as ActivityStoryCommentObjectImpl; no file holds a model
 * class for the other types, so they read as null. One that is set is written by its runtime class.
 */
public class ActivityStoryObjectAdapter implements JsonDeserializer<ActivityStoryObject>, JsonSerializer<ActivityStoryObject> {

    @Override
    public ActivityStoryObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement type = json.getAsJsonObject().get("type");
        if (type != null && "workout".equalsIgnoreCase(type.getAsString())) {
            return context.deserialize(json, ActivityStoryWorkoutObjectImpl.class);
        }
        if (type != null && "comment".equalsIgnoreCase(type.getAsString())) {
            return context.deserialize(json, ActivityStoryCommentObjectImpl.class);
        }
        return null;
    }

    @Override
    public JsonElement serialize(ActivityStoryObject src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
