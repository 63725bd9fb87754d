/*
 * Lets Gson read the ActivityStoryGroupLeaderboard interface, which it cannot build by itself, by
 * pointing each read at ActivityStoryGroupLeaderboardImpl, while writes follow the object's
 * runtime class.
 */
package com.ua.zenvenix.activitystory;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the ActivityStoryGroupLeaderboard interface to ActivityStoryGroupLeaderboardImpl when reading, and writes it by its runtime class.
 */
public class ActivityStoryGroupLeaderboardAdapter implements JsonDeserializer<ActivityStoryGroupLeaderboard>, JsonSerializer<ActivityStoryGroupLeaderboard> {

    @Override
    public ActivityStoryGroupLeaderboard deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, ActivityStoryGroupLeaderboardImpl.class);
    }

    @Override
    public JsonElement serialize(ActivityStoryGroupLeaderboard src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing by src.getClass() rather than the interface type keeps Gson from calling
        // this adapter again for the same object and recursing.
        return context.serialize(src, src.getClass());
    }
}
