/*
 * Gson calls this for fields typed as ActivityStoryTarget. Reading picks a concrete class from the
 * JSON's "type" field, and writing defers to the object's own class.
 */
package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.activitystory.target.ActivityStoryGroupTarget;
import com.ua.zenvenix.activitystory.target.ActivityStoryUnknownTarget;

/**
 * Reads a story's target by its "type": a group target for "group", else the unknown target.
 * Writes a target by its runtime class.
 */
public class ActivityStoryTargetAdapter implements JsonDeserializer<ActivityStoryTarget>, JsonSerializer<ActivityStoryTarget> {

    @Override
    public ActivityStoryTarget deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement type = json.getAsJsonObject().get("type");
        // Compared ignoring case, so "Group" also reads as a group target; a missing "type" skips
        // this check and falls through to the unknown target.
        if (type != null && "group".equalsIgnoreCase(type.getAsString())) {
            return context.deserialize(json, ActivityStoryGroupTarget.class);
        }
        return context.deserialize(json, ActivityStoryUnknownTarget.class);
    }

    @Override
    public JsonElement serialize(ActivityStoryTarget src, Type typeOfSrc, JsonSerializationContext context) {
        // The runtime class keeps Gson from calling this serializer again on the same object.
        return context.serialize(src, src.getClass());
    }
}
