/*
 * Gson adapter for group leaderboards: serialize casts to GroupLeaderboard and delegates under the
 * object's runtime class, and deserialize always returns a GroupLeaderboardImpl whatever type was
 * requested.
 */
package com.ua.zenvenix.group.leaderboard;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GroupLeaderboardAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {
        GroupLeaderboard object = (GroupLeaderboard) src;
        // A value that is not a GroupLeaderboard fails at the cast above with ClassCastException.
        return err.serialize(object, object.getClass());
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext err) {
        return err.deserialize(json, GroupLeaderboardImpl.class);
    }

}
