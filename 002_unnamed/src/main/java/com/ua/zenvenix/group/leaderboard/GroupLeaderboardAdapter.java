package com.ua.zenvenix.group.leaderboard;

import java.lang.reflect.Type;

import unnamed.JsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Serializes using the leaderboard's runtime class and always reads JSON back as
 * GroupLeaderboardImpl.
 */
public class GroupLeaderboardAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {
        GroupLeaderboard object = (GroupLeaderboard) src;
        // The context must be a JsonContext or the cast throws ClassCastException.
        return ((JsonContext) err).toJsonTree(object.getClass(), object);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext err) {
        return ((JsonContext) err).fromJson(json, GroupLeaderboardImpl.class);
    }

}
