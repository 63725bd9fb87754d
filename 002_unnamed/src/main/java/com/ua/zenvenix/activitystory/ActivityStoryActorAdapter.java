package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.activitystory.actor.ActivityStoryPageActorImpl;

/**
 * Reads a story's actor by its "type": a user actor for "user". The other actor types (site,
 * brand, page, group) have no model class, so they read as null. Writes an actor by its runtime
 * class.
 */
public class ActivityStoryActorAdapter implements JsonDeserializer<ActivityStoryActor>, JsonSerializer<ActivityStoryActor> {

    @Override
    public ActivityStoryActor deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement type = json.getAsJsonObject().get("type");
        if (type != null && "user".equalsIgnoreCase(type.getAsString())) {
            return context.deserialize(json, ActivityStoryUserActor.class);
        }
        if (type != null && "page".equalsIgnoreCase(type.getAsString())) {
            return context.deserialize(json, ActivityStoryPageActorImpl.class);
        }
        return null;
    }

    @Override
    public JsonElement serialize(ActivityStoryActor src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
